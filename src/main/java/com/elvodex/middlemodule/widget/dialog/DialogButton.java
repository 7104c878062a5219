/*
 * Button styled for dialogs. The constructor applies the text size, minimum height, horizontal
 * padding and background from resources and starts with the default, non-highlighted text color.
 * setTextHighlightEnabled only swaps the text color.
 */
package com.elvodex.middlemodule.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.widget.Button;

import com.elvodex.framework.utils.ResourceUtil;
import com.elvodex.middlemodule.R;

@SuppressLint("AppCompatCustomView")
public class DialogButton extends Button {
    public DialogButton(Context context) {
        super(context);
        // The dimension is already in pixels, so it is passed as PX to avoid a second scaling.
        setTextSize(TypedValue.COMPLEX_UNIT_PX,ResourceUtil.getDimensionPixel(R.dimen.font_size_middle));
        setTextHighlightEnabled(false);
        setMinHeight(ResourceUtil.getDimensionPixel(R.dimen.space_35));
        setBackgroundResource(R.drawable.generic_dialog_btn);
        int value = ResourceUtil.getDimensionPixel(R.dimen.space_10);
        setPadding(value,0,value,0);
    }

    public void setTextHighlightEnabled(boolean highlightEnabled) {
        setTextColor(ResourceUtil.getColor(highlightEnabled
                ? R.color.dialog_button_highlight_text_color
                : R.color.dialog_button_default_text_color));
    }
}
