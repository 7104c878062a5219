/*
 * Property delegate that holds its value only through a SoftReference, so the collector may clear
 * it under memory pressure and later reads return null.
 */
package com.elvodex.middlemodule.delegate

import java.lang.ref.SoftReference
import kotlin.reflect.KProperty

class Soft<T : Any?>(initializer: () -> T?) {

    // Without an initializer the delegate starts out holding null
    constructor() : this({ null })

    /**
     * The initializer runs once, eagerly, when the delegate is built, not on first read.
     */
    private var reference = SoftReference(initializer())

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference.get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = SoftReference(value)
    }
}
