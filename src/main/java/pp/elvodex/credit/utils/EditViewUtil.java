/*
 * Attaches text watchers to EditText fields that regroup typed characters with spaces, switch the
 * font to bold once text is entered, and run an optional callback after each change. Each
 * formatting watch method installs a watcher whose onTextChanged strips spaces, reformats through
 * one of the three format methods, writes the result back with setText and places the cursor with
 * setCursorSafely. Because setText fires onTextChanged again, a static flag per format marks the
 * write-back so the nested call returns at once. Each flag is shared by every field that uses that
 * format. The format methods are pure and can be called on their own.
 */
package pp.elvodex.credit.utils;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.elvodex.framework.utils.StringUtil;

public class EditViewUtil {

    /**
     * Set just before a watcher's own setText and cleared by the nested onTextChanged that this
     * setText triggers; the two flags below work the same way for their formats.
     */
    private static boolean phoneFormatting = false;
    private static boolean sixEightFourFormatting = false;
    private static boolean fourGroupFormatting = false;

    //此处是输入框 检测是否有价值
    public static void watchInput(EditText editText) {
        watchInput(editText, null);
    }

    /**
     * Runs onInputNotEmpty after every text change, whether the text is empty or not; setting the
     * focus listener replaces any focus listener the field already had.
     */
    public static void watchInput(final EditText editText, final Runnable onInputNotEmpty) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                String content = editText.getText().toString();
                if(StringUtil.isEmpty(content))return;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean flag = s.length() > 0;
                if (onInputNotEmpty != null) {
                    onInputNotEmpty.run();
                }
            }
        });
    }


    public static void watchPhoneFormat(EditText editText) {
        watchPhoneFormat(editText, null);
    }

    //加粗字体
    public static void applyBoldOnInput(final EditText editText) {

        // Starts from normal weight so an empty field is not bold; onTextChanged then switches to
        // BOLD whenever the text is non-empty and back to NORMAL when it is cleared.
        editText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    editText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    editText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

    //6-8-4输入加空格
    public static void watchSixEightFourFormat(final EditText editText, final Runnable onInputNotEmpty) {

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                String content = editText.getText().toString();
                if(StringUtil.isEmpty(content))return;

            }
        });

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reached by the nested call that setText below makes before the outer call
                // finishes; clearing the flag here lets the next real keystroke be formatted.
                if (sixEightFourFormatting) {
                    // 取消掉正在格式化的自身
                    sixEightFourFormatting = false;
                    return;
                }

                sixEightFourFormatting = true;
                String tel_text = formatSixEightFourGroups(s);
                editText.setText(tel_text);
                // The cursor always goes to the end: after typing the 15th character of
                // 123456789012345 the field shows "123456 78901234 5" with the cursor after the 5,
                // and 0 is the fallback if setSelection fails.
                setCursorSafely(editText, tel_text.length(), 0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }


            @Override
            public void afterTextChanged(Editable s) {
                boolean flag = s.length() > 0;
                if (onInputNotEmpty != null) {
                    onInputNotEmpty.run();
                }

            }

        });
    }


    /**
     * Groups the text as 3-4-4 and, unlike the other formatters, keeps the cursor near the edit
     * instead of moving it to the end.
     */
    public static void watchPhoneFormat(final EditText editText, final Runnable onInputNotEmpty) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                String content = editText.getText().toString();
                if(StringUtil.isEmpty(content))return;

            }
        });

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (phoneFormatting) {
                    // 取消掉正在格式化的自身
                    phoneFormatting = false;
                    return;
                }

                phoneFormatting = true;
                // For example 13812345678 becomes "138 1234 5678", with separators at indexes 3
                // and 8.
                String tel_text = formatThreeFourGroups(s);
                editText.setText(tel_text);
                // 光标位置需跳过插入的分隔空格
                if (before == 1) {
                    // A single character was deleted at start; when it was the first digit of a
                    // group (index 4 or 9 in the formatted text) the cursor also steps back over
                    // the space, so deleting index 4 of "138 1234 5678" leaves the cursor at 3.
                    if (start != 9 && start != 4) {
                        setCursorSafely(editText, start - count, tel_text.length());
                    } else {
                        setCursorSafely(editText, start - count - 1, tel_text.length());
                    }
                } else {
                    if (count == 1) {
                        // A character typed at index 3 or 8 lands after a space that the formatter
                        // inserts, so the cursor moves one further: typing the 4th digit after
                        // "138" gives "138 1" with the cursor at 5.
                        if (start == 3 || start == 8) {
                            setCursorSafely(editText, start + count + 1, tel_text.length());
                        } else {
                            setCursorSafely(editText, start + count, tel_text.length());
                        }

                    } else {
                        // Pastes and multi-character replacements send the cursor to the end.
                        setCursorSafely(editText, tel_text.length(), 0);
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }


            @Override
            public void afterTextChanged(Editable s) {
                boolean flag = s.length() > 0;
                if (onInputNotEmpty != null) {
                    onInputNotEmpty.run();
                }

            }

        });
    }

    /**
     * Groups the text in fours with the cursor always at the end, so 1234567890123456 shows as
     * "1234 5678 9012 3456".
     */
    public static void watchFourGroupFormat(final EditText editText, final Runnable onInputNotEmpty) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                String content = editText.getText().toString();
                if(StringUtil.isEmpty(content))return;

            }
        });

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (fourGroupFormatting) {
                    // 取消掉正在格式化的自身
                    fourGroupFormatting = false;
                    return;
                }

                fourGroupFormatting = true;
                String tel_text = formatFourGroups(s);
                editText.setText(tel_text);
                setCursorSafely(editText, tel_text.length(), 0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }


            @Override
            public void afterTextChanged(Editable s) {
                boolean flag = s.length() > 0;
                if (onInputNotEmpty != null) {
                    onInputNotEmpty.run();
                }

            }

        });
    }

    /**
     * setSelection throws for a position outside 0..length; the catch then places the cursor at
     * defaultLength, which callers pass as either the text length or 0.
     */
    public static void setCursorSafely(EditText editText, int start, int defaultLength) {
        try {
            editText.setSelection(start);
        } catch (Exception e) {
            Log.getStackTraceString(e);
            editText.setSelection(defaultLength);
        }
    }

    public static String formatThreeFourGroups(CharSequence s) {
        String string = "";
        // Spaces already present are removed first, so running the field's own formatted output
        // through this method gives the same result.
        String tel = s.toString().replace(" ", "");
        int group = 4;
        int i = 0;
        if (3 < tel.length()) {
            string += tel.substring(0, 3) + " ";
            i = 3;
        }
        // The strict < leaves the last group without a trailing space: 11 digits give "138 1234
        // 5678", and 3 digits stay "138".
        while (i + group < tel.length()) {
            string += tel.substring(i, i + group) + " ";
            i = i + group;
        }
        string += tel.substring(i, tel.length());
        return string;
    }

    public static String formatSixEightFourGroups(CharSequence s) {
        String string = "";
        String val = s.toString().replace(" ", "");
        int i = 0;
        // Each group is cut only when more characters follow it, so 18 characters give "123456
        // 78901234 5678" with no trailing space, and anything past 18 stays in one final unsplit
        // tail.
        if (6 < val.length()) {
            string += val.substring(0, 6) + " ";
            i = 6;
        }
        if (8 + 6 < val.length()) {
            string += val.substring(6, 8 + 6) + " ";
            i = 14;
        }
        if (4 + 14 < val.length()) {
            string += val.substring(14, 4 + 14) + " ";
            i = 18;
        }
        string += val.substring(i, val.length());

        return string;
    }

    public static String formatFourGroups(CharSequence s) {
        String string = "";
        String val = s.toString().replace(" ", "");
        int group = 4;
        int i = 0;
        while (i + group < val.length()) {
            string += val.substring(i, i + group) + " ";
            i = i + group;
        }
        string += val.substring(i, val.length());
        return string;
    }
}
