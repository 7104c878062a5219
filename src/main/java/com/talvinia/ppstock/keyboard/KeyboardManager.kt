/*
 * Wraps the system InputMethodManager for one activity. The constructor makes a click on the root
 * view hide the keyboard, and bindEditText sets a field's input type. showKeyboard focuses a field
 * before asking for the soft keyboard. The bind methods return the manager, so calls can be
 * chained.
 */
package com.talvinia.ppstock.keyboard

import android.app.Activity
import android.content.Context
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Plain replacement for the separate input-keyboard module: the bound fields take the system
 * keyboard in the bound type (1 = digits), and a tap on the root view hides it.
 */
class KeyboardManager(private val activity: Activity, private val rootView: View) {

    init {
        // setOnClickListener replaces any click listener already set on the root view.
        rootView.setOnClickListener { hideKeyboard() }
    }

    fun bindEditText(editText: EditText, type: Int): KeyboardManager {
        // Type 1 maps to the phone input class and any other value to plain text.
        editText.inputType = if (type == TYPE_NUMBER) InputType.TYPE_CLASS_PHONE else InputType.TYPE_CLASS_TEXT
        return this
    }

    /** Binds a field again without changing the keyboard its type gave it. */
    fun bindEditText(editText: EditText): KeyboardManager = this

    fun addHideView(editText: EditText, type: Int): KeyboardManager = bindEditText(editText, type)

    fun showKeyboard(editText: EditText) {
        editText.requestFocus()
        // The field takes focus first, because showSoftInput works on the focused view.
        inputMethodManager().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard() {
        // Uses the root view's window token, so whichever field in that window has the keyboard
        // open loses it.
        inputMethodManager().hideSoftInputFromWindow(rootView.windowToken, 0)
    }

    private fun inputMethodManager() =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    companion object {
        const val TYPE_NUMBER = 1
    }
}
