/*
 * Gives process-wide access to the Application object and caches it in a private field after the
 * first successful lookup. When nothing is cached, the getter asks the framework's current
 * activity thread for its application by reflection, then stores and returns it. Any lookup
 * failure ends in a NullPointerException; the getter never returns null.
 */
package com.elvodex.framework.utils

import android.app.Application
import java.lang.reflect.InvocationTargetException

object CommonUtil {
    private var cachedApplication: Application? = null
    /**
     * Null is ignored, so a failed lookup can never clear an application that is already cached.
     */
    private fun setApplication(application: Application?) {
        if (application != null) {
            cachedApplication = application
        }
    }

    val application: Application
        get() {
            if (cachedApplication != null) {
                return cachedApplication!!
            }
            try {
                // Falls back to ActivityThread.currentActivityThread().getApplication() via reflection
                val activityThread = Class.forName("android.app.ActivityThread")
                val app =
                    activityThread.getMethod("getApplication").invoke(activityThread.getMethod("currentActivityThread").invoke(null))
                if (app == null) {
                    throw NullPointerException("u should init first")
                } else {
                    setApplication((app as Application))
                    // The field is checked again because it is written indirectly through
                    // setApplication; with a non-null app it is set, so this branch returns.
                    if (cachedApplication != null) {
                        return cachedApplication!!
                    }
                }
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
            // Reached after any caught reflection exception, so callers see one exception type for
            // every failure.
            throw NullPointerException("u should init first")
        }
}
