/*
 * Shows a six-character verification code in six separate TextViews that mirror what is typed into
 * one EditText. A TextWatcher on that EditText splits the current text into per-box strings after
 * each change, writes them to the boxes and then notifies an optional InputListener. Callers read
 * the value through text, reset it with clear and register the listener with setListener.
 */
package pp.elvodex.credit.widget

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.sybetro.jmstore.R

class SmsVerificationCodeView(mContext: Context, attrs: AttributeSet) :
    RelativeLayout(mContext, attrs) {
    /**
     * This EditText holds the real input. The six boxes only display copies of its characters.
     */
    val editText: EditText
    private val mTvCode1: TextView
    private val mTvCode2: TextView
    private val mTvCode3: TextView
    private val mTvCode4: TextView
    private val mTvCode5: TextView
    private val mTvCode6: TextView
    /**
     * Each of text1 to text6 holds one character or is empty. The watcher keeps them in step with
     * editText.
     */
    private var text1 = ""
    private var text2 = ""
    private var text3 = ""
    private var text4 = ""
    private var text5 = ""
    private var text6 = ""
    private var mListener: InputListener? = null
    /**
     * Reads live from editText rather than from the per-box strings, so it also returns any
     * characters beyond the sixth.
     */
    val text: String
        get() = editText.text.toString()

    init {
        val view = LayoutInflater.from(mContext).inflate(R.layout.view_verification_code_input, this)
        editText = view.findViewById(R.id.ev_input)
        mTvCode1 = view.findViewById(R.id.tv_code_1)
        mTvCode2 = view.findViewById(R.id.tv_code_2)
        mTvCode3 = view.findViewById(R.id.tv_code_3)
        mTvCode4 = view.findViewById(R.id.tv_code_4)
        mTvCode5 = view.findViewById(R.id.tv_code_5)
        mTvCode6 = view.findViewById(R.id.tv_code_6)

        // Loads the font from assets once per view and applies it to all six boxes.
        // createFromAsset throws if the asset file is missing.
        val typeface = Typeface.createFromAsset(context.assets, "font/DIN-Alternate-Bold.ttf")
        mTvCode1.typeface = typeface
        mTvCode2.typeface = typeface
        mTvCode3.typeface = typeface
        mTvCode4.typeface = typeface
        mTvCode5.typeface = typeface
        mTvCode6.typeface = typeface
        setInput()
    }

    private fun setInput() {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                val inputText = editable.toString()

                // Each branch fills boxes 1 to n from positions 0 to n-1 and blanks the rest. For
                // example, "42" gives text1 = "4", text2 = "2" and four empty boxes. A length
                // above 6 matches no branch, so the boxes keep their previous contents.
                when (inputText.length) {
                    0 -> {
                        text1 = ""
                        text2 = ""
                        text3 = ""
                        text4 = ""
                        text5 = ""
                        text6 = ""
                        setText()
                    }

                    1 -> {
                        text1 = inputText.substring(0, 1)
                        text2 = ""
                        text3 = ""
                        text4 = ""
                        text5 = ""
                        text6 = ""
                        setText()
                    }

                    2 -> {
                        text1 = inputText.substring(0, 1)
                        text2 = inputText.substring(1, 2)
                        text3 = ""
                        text4 = ""
                        text5 = ""
                        text6 = ""
                        setText()
                    }

                    3 -> {
                        text1 = inputText.substring(0, 1)
                        text2 = inputText.substring(1, 2)
                        text3 = inputText.substring(2, 3)
                        text4 = ""
                        text5 = ""
                        text6 = ""
                        setText()
                    }

                    4 -> {
                        text1 = inputText.substring(0, 1)
                        text2 = inputText.substring(1, 2)
                        text3 = inputText.substring(2, 3)
                        text4 = inputText.substring(3, 4)
                        text5 = ""
                        text6 = ""
                        setText()
                    }

                    5 -> {
                        text1 = inputText.substring(0, 1)
                        text2 = inputText.substring(1, 2)
                        text3 = inputText.substring(2, 3)
                        text4 = inputText.substring(3, 4)
                        text5 = inputText.substring(4, 5)
                        text6 = ""
                        setText()
                    }

                    6 -> {
                        text1 = inputText.substring(0, 1)
                        text2 = inputText.substring(1, 2)
                        text3 = inputText.substring(2, 3)
                        text4 = inputText.substring(3, 4)
                        text5 = inputText.substring(4, 5)
                        text6 = inputText.substring(5, 6)
                        setText()
                    }
                }
                // Fires after every change, whatever the length, including the empty text set by
                // clear.
                if (mListener != null) {
                    mListener!!.afterTextChanged()
                }
            }
        })
    }

    /**
     * Writes all six boxes together, so boxes beyond the current length are blanked as well as
     * filled ones updated.
     */
    private fun setText() {
        mTvCode1.text = text1
        mTvCode2.text = text2
        mTvCode3.text = text3
        mTvCode4.text = text4
        mTvCode5.text = text5
        mTvCode6.text = text6
    }

    fun clear() {
        // Setting empty text runs the watcher's length-0 branch, which blanks every box and
        // notifies the listener.
        editText.setText("")
    }

    fun setListener(listener: InputListener) {
        mListener = listener
    }

    /**
     * Takes no arguments, so a listener reads the current value through text.
     */
    interface InputListener {
        fun afterTextChanged()
    }
}
