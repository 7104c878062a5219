/*
 * Displays a diffed list of mixed items, each choosing its own row layout through data binding.
 * getItemViewType returns the item's layout type, onCreateViewHolder inflates that value as a
 * layout resource, and onBindViewHolder sets the item into the binding variable it names. Both ids
 * of each item must therefore match its layout.
 */
package com.elvodex.middlemodule.recycleview.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class MultiTypeAsyncAdapter<T : IItem>(callback: DiffUtil.ItemCallback<T>) : BaseAdapter<T, MultiTypeAsyncAdapter.ItemViewHolder>(callback) {
    private var binding: ViewDataBinding? = null

    fun setBinding(binding: ViewDataBinding?) {
        this.binding = binding
    }

    fun getBinding() = binding

    /**
     * This overwrites binding on every new holder, so getBinding returns only the most recently
     * inflated row's binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ItemViewHolder {
        val viewHolder: ItemViewHolder = ItemViewHolder.create(parent, i)
        binding = viewHolder.binding

        return viewHolder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, i: Int) {
        // Reads the differ's currentList, the list whose changes were last dispatched to the
        // adapter, so positions line up with what RecyclerView was told.
        val item = getDiffer()?.currentList?.get(i)
        holder.bind(item!!)
    }

    class ItemViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: IItem) {
            binding.setVariable(item.getVariableId(), item)
            //刷新mutiley 任何改变
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup, i: Int): ItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                val binding: ViewDataBinding = DataBindingUtil.inflate(layoutInflater, i, parent, false)
                return ItemViewHolder(binding)
            }
        }
    }

    /**
     * Requires a non-null differ; counts and positions both come from currentList, the list the
     * differ last applied.
     */
    override fun getItemCount() = getDiffer()!!.currentList.size

    override fun getItemViewType(position: Int) = getDiffer()?.currentList!!.get(position).getLayoutType()

}
