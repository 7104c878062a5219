package com.talvinia.cms.bridge

/**
 * Both methods take non-null data, so callers must pass a value rather than null.
 */
interface JSCallback {
    /**
     * Invokes the JS callback function.
     *
     * @param data The data passed to the callback function.
     */
    operator fun invoke(data: Any)

    /**
     * Invokes the JS callback function and keeps it alive for later calls.
     *
     * @param data The data passed to the callback function.
     */
    fun invokeAndKeepAlive(data: Any)

}
