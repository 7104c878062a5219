package com.elvodex.middlemodule.recycleview.databinding

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * All list changes go through AsyncListDiffer. Each edit submits a fresh copy of the list last
 * submitted, because currentList is read-only and the diff needs a new list instance.
 */
abstract class  BaseAdapter<B, V : RecyclerView.ViewHolder> (callback: DiffUtil.ItemCallback<B>)  : RecyclerView.Adapter<V>(){
    private var differ :AsyncListDiffer<B>?=null
    /** The list last handed to the differ: its diff may still run while currentList is older. */
    private var latestList :List<B>?=null

    init {
        differ=AsyncListDiffer<B>(this, callback)
    }

    protected fun setDiffer(differ:AsyncListDiffer<B>?){
        this.differ=differ
        latestList=null
    }

    protected fun getDiffer() =differ 

    fun addItem(item:B?){
        if (item == null) return
        val list=(latestList ?: differ?.currentList)?.toMutableList() ?:return
        list.add(item)
        latestList=list
        differ?.submitList(list)
    }
    fun submitList(items:List<B>?){
        if (items == null || differ == null) return
        latestList=ArrayList(items)
        differ?.submitList(latestList)
    }

    /**
     * An out-of-range index throws IndexOutOfBoundsException.
     */
    fun removeItem(index:Int){
        val list = (latestList ?: differ?.currentList)?.toMutableList() ?: return
        list.removeAt(index)
        latestList = list
        differ?.submitList(list)
    }

    fun clear(){
        // Submitting null empties the list.
        latestList = null
        differ?.submitList(null)
    }
 
}
