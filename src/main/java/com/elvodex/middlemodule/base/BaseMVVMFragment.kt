/*
 * Gives fragments a view model and a data binding: onCreate fills viewModel first, then
 * onCreateView binds the root view from the parent class and calls initView, so subclasses can use
 * both there. Views looked up by id are cached until the view is destroyed.
 */
package com.elvodex.middlemodule.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseMVVMFragment<V : BaseViewModel, D : ViewDataBinding> : BaseFragment() {

    protected lateinit var viewModel: V
    protected lateinit var dataBinding: D

    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        // Throws if there is no root view or it cannot be bound.
        dataBinding = rootView?.let { DataBindingUtil.bind<D>(it) }!!
        // Lets bound LiveData expressions update with this fragment's lifecycle.
        dataBinding.lifecycleOwner = this
        initView()
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
    }

    abstract fun createViewModel(): V

    abstract fun initView()

    override fun initViews(view: View?) {

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so they must not outlive it.
        clearViewCache()
    }

    /**
     * 获取view，并存入缓存中，如果缓存有取缓存，如果没有，查找并存入缓存
     */
    open fun findViewCached(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view: View? = viewCache!![viewId]
        // A cached null also lands here, so an id not found is looked up again on each call.
        if (view == null) {
            view = getView()
            if (view == null) {
                return null
            }
            view = view.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view

    }

    /**
     * 重置view的缓存
     */
    open fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

}
