package com.elvodex.middlemodule.recycleview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter of TypeBaseBean rows. Each item type is registered with its layout and
 * view holder class; a row's getItemType() picks them.
 */
public class SimpleBaseRecycleViewAdapter extends RecyclerView.Adapter<MultiTypeViewHolder<?>> {

    private final SparseIntArray layouts = new SparseIntArray();
    private final SparseArray<Class<? extends MultiTypeViewHolder<?>>> holders = new SparseArray<>();
    private final List<TypeBaseBean> data = new ArrayList<>();

    /**
     * Rows of itemType are inflated from layoutId and shown by holderClass, created through its
     * (View) constructor.
     */
    public void addItemType(int itemType, int layoutId, Class<? extends MultiTypeViewHolder<?>> holderClass) {
        layouts.put(itemType, layoutId);
        holders.put(itemType, holderClass);
    }

    public void setViewType(int itemType, int layoutId, Class<? extends MultiTypeViewHolder<?>> holderClass) {
        addItemType(itemType, layoutId, holderClass);
    }

    /**
     * Replaces the rows with a copy of list (null: none) and redraws.
     */
    public void setData(List<? extends TypeBaseBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<? extends TypeBaseBean> list) {
        setData(list);
    }

    public void setNewInstance(List<? extends TypeBaseBean> list) {
        setData(list);
    }

    public List<TypeBaseBean> getData() {
        return data;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @NonNull
    @Override
    public MultiTypeViewHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class<? extends MultiTypeViewHolder<?>> holderClass = holders.get(viewType);
        if (holderClass == null) {
            throw new IllegalStateException("No view holder registered for item type " + viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        try {
            Constructor<? extends MultiTypeViewHolder<?>> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull MultiTypeViewHolder<?> holder, int position) {
        ((MultiTypeViewHolder<TypeBaseBean>) holder).showData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
