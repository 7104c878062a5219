package com.elvodex.middlemodule.recycleview.databinding

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * All list changes go through AsyncListDiffer. Each edit submits a fresh copy, because currentList
 * is read-only and the diff needs a new list instance.
 */
abstract class  BaseAdapter<B, V : RecyclerView.ViewHolder> (callback: DiffUtil.ItemCallback<B>)  : RecyclerView.Adapter<V>(){
    private var differ :AsyncListDiffer<B>?=null

    init {
        differ=AsyncListDiffer<B>(this, callback)
    }

    protected fun setDiffer(differ:AsyncListDiffer<B>?){
        this.differ=differ
    }

    protected fun getDiffer() =differ 

    fun addItem(item:B?){
        if (item == null) return
        val list=differ?.currentList?.toMutableList() ?:return
        list.add(item)
        differ?.submitList(list)
    }
    fun submitList(items:List<B>?){
        if (items == null || differ == null) return
        differ?.submitList(ArrayList(items))
    }

    /**
     * An out-of-range index throws IndexOutOfBoundsException.
     */
    fun removeItem(index:Int){
        val list = differ?.currentList?.toMutableList() ?: return
        list.removeAt(index)
        differ?.submitList(list)
    }

    fun clear(){
        // Submitting null empties the list.
        differ?.submitList(null)
    }
 
}
