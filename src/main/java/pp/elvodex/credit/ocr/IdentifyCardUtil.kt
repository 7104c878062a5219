package pp.elvodex.credit.ocr

object IdentifyCardUtil {
    /**
     * 证件号码校验
     */
    fun isIdCardNumber(text: String): Boolean {
        // matches() needs the whole string to fit. The pattern takes 15 digits, 18 digits, or 17
        // digits and an x or X. Only length and characters are checked.
        return text.matches(Regex("[0-9]{17}[xX]"))
                || text.matches(Regex("[0-9]{15}")) || text.matches(Regex("[0-9]{18}"))
    }
}
