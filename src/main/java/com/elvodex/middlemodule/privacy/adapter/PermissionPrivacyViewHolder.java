package com.elvodex.middlemodule.privacy.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvodex.middlemodule.privacy.bean.PermissionBean;

/**
 * Row of the privacy dialog's permission list: the permission's name over its description.
 */
public class PermissionPrivacyViewHolder extends RecyclerView.ViewHolder {

    private final TextView nameView;
    private final TextView descriptionView;

    private PermissionPrivacyViewHolder(@NonNull LinearLayout itemView, TextView nameView, TextView descriptionView) {
        super(itemView);
        this.nameView = nameView;
        this.descriptionView = descriptionView;
    }

    static PermissionPrivacyViewHolder create(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(parent, 10);
        row.setPadding(0, padding, 0, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView name = new TextView(parent.getContext());
        name.setTextColor(Color.parseColor("#333333"));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        row.addView(name);

        TextView description = new TextView(parent.getContext());
        description.setTextColor(Color.parseColor("#999999"));
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        description.setPadding(0, dp(parent, 4), 0, 0);
        row.addView(description);
        return new PermissionPrivacyViewHolder(row, name, description);
    }

    private static int dp(ViewGroup parent, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                parent.getResources().getDisplayMetrics());
    }

    void bind(PermissionBean bean) {
        nameView.setText(bean.getName());
        descriptionView.setText(bean.getDescription());
    }
}
