/*
 * Describes a reflective call target: its parameter types, whether it runs on the UI thread, and
 * how to call it with a receiver.
 */
package com.talvinia.cms.bridge

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type

interface Invoker {
    @Throws(InvocationTargetException::class, IllegalAccessException::class)
    operator fun invoke(receiver: Any, params: Array<Any>): Any?

    val parameterTypes: Array<Type>

    val isRunOnUIThread: Boolean
}
