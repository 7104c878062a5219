/*
 * Property delegate that holds its value through a WeakReference, so the value can be collected
 * once nothing else references it strongly, and reads then return null.
 */
package com.elvodex.middlemodule.delegate

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

class Weak<T : Any?>(initializer: () -> T?) {
    // Without an initializer the delegate starts out holding null
    constructor() : this({ null })

    /**
     * The initializer is evaluated at construction, not lazily.
     */
    private var reference = WeakReference(initializer())

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference.get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Each assignment wraps the value in a new reference.
        reference = WeakReference(value)
    }
}
