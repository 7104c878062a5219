/*
 * Callback pair that receives cached AB test values first, then fresh ones.
 */
package com.talvinia.cms.abtest

import com.talvinia.cms.abtest.pojo.ABTestResult

/**
 * ABTest 初始化监听器
 */
interface ABTestInitListener {

    fun onInit(abTestCache: ABTestResult)

    fun onUpdate(newABTestResult: ABTestResult)

}
