package com.elvodex.middlemodule.privacy.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvodex.middlemodule.privacy.bean.PermissionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the permissions in the privacy dialog.
 */
public class PermissionPrivacyAdapter extends RecyclerView.Adapter<PermissionPrivacyViewHolder> {

    private final List<PermissionBean> data = new ArrayList<>();

    /**
     * Replaces the list; null empties it.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<PermissionBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PermissionPrivacyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return PermissionPrivacyViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionPrivacyViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
