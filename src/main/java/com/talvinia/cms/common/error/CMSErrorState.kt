/*
 * Integer error codes grouped by area in decimal ranges: 32–36 file operations, 48–50 networking,
 * 80–81 context parsing and mapping, 96–98 generation. As compile-time constants they are inlined
 * at use sites and can serve as when branches; new values belong inside their area's range.
 */
package com.talvinia.cms.common.error

object CMSErrorState {

    /**
     * 上下文解析错误
     */
    const val CMSContextParsingError: Int = 80

    /**
     * 映射错误
     */
    const val CMSMappingError: Int = 81

    /**
     * 文件系统大小不足
     */
    const val CMSFileSystemSizeError: Int = 33

    /**
     * 文件创建文件夹错误
     */
    const val CMSFileCreateDirError: Int = 34

    /**
     * 文件备份错误
     */
    const val CMSFileBackupError: Int = 35

    const val CMSFileUpdateDiskError: Int = 32

    /**
     * 文件下载错误
     */
    const val CMSFileDownLoadError: Int = 36

    /**
     * 网络接口错误
     */
    const val CMSNetworkingInterfaceError: Int = 48

    /**
     * 网络响应出错
     */
    const val CMSNetworkingResponseError: Int = 49

    /**
     * 网络请求出错
     */
    const val CMSNetworkingRequestError: Int = 50

    const val CMSGenerationComponentsError: Int = 96;
    /**
     * 生成模块错误
     */
    const val CMSGenerationModuleError: Int = 97;
    /**
     * 生成组件错误
     */
    const val CMSGenerationBlockError: Int = 98;
}
