/*
 * Drives a six-box verification-code panel inside an existing view tree: one EditText takes the
 * typed characters and a TextWatcher copies each of the first six into its own TextView, calling
 * onCodeComplete when the length is exactly six. show() makes the root visible, focuses the input,
 * toggles the soft keyboard after a delay and starts a 60-second countdown. While the countdown
 * runs, the resend area is disabled and grey; when the countdown view reports finish, it turns
 * blue and clickable. hide() clears the input and stops the countdown, and every view is looked up
 * once, in the constructor.
 */
package pp.elvodex.credit.cash.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sybetro.jmstore.R;
import com.elvodex.framework.utils.DoubleClickUtil;
import com.elvodex.middlemodule.widget.MessageCountDownView;

public class VerifyCodeViewManagerPanel {

    private Activity activity;
    /**
     * The six boxes are only display targets; the TextWatcher on codeInput clears and refills them
     * on every text change.
     */
    private TextView digitText1, digitText2, digitText3, digitText4, digitText5, digitText6;
    private EditText codeInput;
    private View rootView, countdownContainer;
    private TextView countdownText1, countdownText2, contentText;
    private MessageCountDownView countDownView;
    private InputMethodManager inputMethodManager;
    /**
     * May be null; each callback site checks it, so events that happen before setListener are
     * dropped.
     */
    private OnVerifyPanListen listener;

    /**
     * initViews runs at once; with a null rootView no view is looked up and every view field stays
     * null.
     */
    public VerifyCodeViewManagerPanel(View rootView, Activity activity) {
        this.rootView = rootView;
        this.activity = activity;
        initViews();
    }

    public void setListener(OnVerifyPanListen listener) {
        this.listener = listener;
    }

    /**
     * onResendClick fires before the countdown restarts; onCodeComplete receives the full
     * six-character text of codeInput.
     */
    public interface OnVerifyPanListen {

        void onResendClick();

        void onCodeComplete(String code);
    }

    public void show() {
        if (rootView != null) {

            rootView.setVisibility(View.VISIBLE);
            // requestFocus does nothing on a view that cannot take focus, so focusability is set
            // first.
            codeInput.setFocusable(true);
            codeInput.requestFocus();
            showKeyboard();// 显示键盘

        }
        // Runs even when rootView is null, and restarts from 60 on each call, so calling show
        // twice resets the timer.
        startCountdown();
    }


    /**
     * 启动倒计时
     */
    public void startCountdown() {
        if (countdownContainer != null) {
            // The resend area goes to its disabled grey state before the timer begins, so it
            // cannot be tapped mid-countdown.
            updateCountdownState(false);
        }
        // 使用 MessageCountDownView 控制倒计时
        if (countDownView != null) {
            // Each start resets to 60; with the format set in initViews the view shows values like
            // 59s and goes blank at 0.
            countDownView.setStartTime(60);
            countDownView.startCountdown();
        }
    }

    private void showKeyboard() {
        // The service is stored in the field that the delayed Runnable reads, so the lookup must
        // come before the post.
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && codeInput != null) {
            // The toggle is posted 200 ms later on codeInput's queue, after show() has asked for
            // focus.
            codeInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }, 200);
        }
    }

    public void hide() {
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
        if (codeInput != null) {
            // Clearing the text fires the TextWatcher with length 0, which blanks all six boxes so
            // the next show starts empty.
            codeInput.setText("");
        }
        // 停止 MessageCountDownView 倒计时
        if (countDownView != null) {
            countDownView.stopCountdown();
        }
    }

    public boolean isShowing() {
        // Only the root's visibility counts; a null root reads as not showing.
        return rootView != null && rootView.getVisibility() == View.VISIBLE;
    }

    /**
     * 更新倒计时状态
     *
     * @param isCompleted 是否已完成倒计时
     */
    private void updateCountdownState(boolean isCompleted) {
        // true re-enables resend, turns the label, bracket and timer blue and leaves only 重新获取;
        // false disables the container and greys all three, putting an opening bracket on the
        // label and a closing one in countdownText2 around the timer's seconds.
        if (isCompleted) {
            // 倒计时完成时，启用重新发送按钮
            countdownContainer.setEnabled(true);
            countdownText1.setTextColor(Color.parseColor("#3080FE"));
            countdownText2.setTextColor(Color.parseColor("#3080FE"));
            countDownView.setTextColor(Color.parseColor("#3080FE"));
            countDownView.setText("");
            countdownText1.setText("重新获取");
            countdownText2.setText("");
        } else {
            // 倒计时进行中，禁用重新发送按钮
            countdownContainer.setEnabled(false);
            countdownText1.setTextColor(Color.parseColor("#9B9B9B"));
            countdownText2.setTextColor(Color.parseColor("#9B9B9B"));
            countDownView.setTextColor(Color.parseColor("#9B9B9B"));
            countdownText1.setText("重新获取(");
            countdownText2.setText(")");
        }
    }

    public void setContent(String content) {
        // contentText exists only if initViews ran with a non-null root.
        contentText.setText(content);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        if (rootView != null) {
            contentText = rootView.findViewById(R.id.verifycode_content);
            digitText1 = rootView.findViewById(R.id.verifycode_view_1);
            digitText2 = rootView.findViewById(R.id.verifycode_view_2);
            digitText3 = rootView.findViewById(R.id.verifycode_view_3);
            digitText4 = rootView.findViewById(R.id.verifycode_view_4);
            digitText5 = rootView.findViewById(R.id.verifycode_view_5);
            digitText6 = rootView.findViewById(R.id.verifycode_view_6);
            countDownView = rootView.findViewById(R.id.verifycode_view_countdown);
            codeInput = rootView.findViewById(R.id.verifycode_eidttext);
            countdownText1 = rootView.findViewById(R.id.verifycode_countdown_view_1);
            countdownText2 = rootView.findViewById(R.id.verifycode_countdown_view_2);
            countdownContainer = rootView.findViewById(R.id.verifycode_countdown_view);
            // A value of 42 renders as 42s; at 0 the text is empty, matching the blank set in
            // updateCountdownState(true).
            countDownView.setOnTextChangeListen(new MessageCountDownView.OnTextChangeListen() {
                @Override
                public String getTextFormat(long seconds) {
                    if (seconds > 0) {
                        return seconds + "s";
                    }
                    return "";
                }
            });
            // 设置 MessageCountDownView 监听器
            countDownView.setCountDownListener(new MessageCountDownView.OnCountDownListener() {
                @Override
                public void onCountDownFinish() {
                    // 倒计时完成后更新状态
                    updateCountdownState(true);
                }
            });
            
            // 设置重新发送按钮监听器
            countdownContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks rejected by DoubleClickUtil's isSingleClick are dropped before any
                    // resend request or timer restart.
                    if (!DoubleClickUtil.getInstance().isSingleClick())
                        return;

                    if (listener != null) {
                        listener.onResendClick();
                    }
                    // 重新开始倒计时
                    startCountdown();
                }
            });
            
            codeInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    int length = charSequence.length();

                    // All boxes are blanked first so deleted characters vanish; the loop then
                    // fills only positions that still exist.
                    digitText1.setText("");
                    digitText2.setText("");
                    digitText3.setText("");
                    digitText4.setText("");
                    digitText5.setText("");
                    digitText6.setText("");

                    if (length > 0) {
                        // For "1234" boxes one to four get 1, 2, 3 and 4 and boxes five and six
                        // stay blank; characters past the sixth match no branch and are not shown.
                        for (int index = 0; index < length; index++) {
                            if (index == 0) {
                                digitText1.setText(charSequence.toString().substring(0, 1));
                            } else if (index == 1) {
                                digitText2.setText(charSequence.toString().substring(1, 2));
                            } else if (index == 2) {
                                digitText3.setText(charSequence.toString().substring(2, 3));
                            } else if (index == 3) {
                                digitText4.setText(charSequence.toString().substring(3, 4));
                            } else if (index == 4) {
                                digitText5.setText(charSequence.toString().substring(4, 5));
                            } else if (index == 5) {
                                digitText6.setText(charSequence.toString().substring(5, 6));
                            }
                        }
                    }

                    // An exact match: a seventh character does not fire, but deleting and retyping
                    // the sixth fires again with the new code.
                    if (length == 6) {
                        if (listener != null) {
                            listener.onCodeComplete(charSequence.toString());
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }

            });
        }
    }


}
