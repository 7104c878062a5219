/*
 * Number helpers for repayment plans, built on FormatUtil parsing that falls back to zero.
 */
package pp.elvodex.credit.utils

class RepaymentPlanUtil {
    companion object {

        const val TYPE_TWO = 2
        const val TYPE_THREE = 3

        fun toPercent(value: String): String {
            return (FormatUtil.parseFloatOrDefault(value, 5, 0.0f) * 100).toString()
        }

        fun roundDownToHundred(text: String): Int {
            val i = FormatUtil.parseIntOrDefault(text, 0);
            // Truncates toward zero to a multiple of 100: 1250 gives 1200, and -150 gives -100.
            return (i - i % 100)
        }


    }

}
