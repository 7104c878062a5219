/*
 * Application-aware view model whose onLoad and onUnload hooks are empty, for subclasses to
 * override.
 */
package com.elvodex.middlemodule.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    open fun onLoad() {

    }

    open fun onUnload() {

    }

}
