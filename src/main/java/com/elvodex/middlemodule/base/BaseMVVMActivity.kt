/*
 * Adds a view model and a data binding to BaseActivity. Both are set only after super.onCreate has
 * inflated mContentView, so subclasses must not read them before that.
 */
package com.elvodex.middlemodule.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseMVVMActivity<V : BaseViewModel, D : ViewDataBinding> : BaseActivity() {
    protected lateinit var viewModel: V
    protected lateinit var dataBinding: D
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        dataBinding =
            DataBindingUtil.bind<ViewDataBinding>(mContentView)!! as D
        dataBinding.setLifecycleOwner(this)
    }

    abstract fun createViewModel(): V
}
