/*
 * Single-method callback interface that is handed the Toast involved in a bad-token event.
 */
package com.elvodex.middlemodule.utils;

import android.widget.Toast;

import androidx.annotation.NonNull;

public interface BadTokenListener {
    void onBadToken(@NonNull Toast toast);
}
