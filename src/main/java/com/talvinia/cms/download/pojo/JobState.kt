/*
 * Lists the states a template download job can be in.
 */
package com.talvinia.cms.download.pojo

/**
 * @Description: 任务状态枚举
 */
enum class JobState {
    INIT,
    WAITING,
    DOWNLOADING,
    FINISH,
    FAIL_ONCE,
    ERROR;
}
