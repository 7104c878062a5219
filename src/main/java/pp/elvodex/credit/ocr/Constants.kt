/*
 * Holds fixed string keys and values as read-only properties whose getters return literals: keys
 * such as mode and style, a space-separated list of four action words, option codes 0 to 8, and
 * four direction values.
 */
package pp.elvodex.credit.ocr

object Constants {
    val outputType: String
        get() = "outputtype"
    val complexity: String
        get() = "comlexity"
    val notice: String
        get() = "notice"
    val detectList: String
        get() = "detectList"
    val blinkMouthNodYaw: String
        get() = "BLINK MOUTH NOD YAW"
    val optionOne: String
        get() = "1"
    val optionTwo: String
        get() = "2"
    val optionThree: String
        get() = "3"
    val optionZero: String
        get() = "0"
    /**
     * These Alt properties return the same strings as optionOne, optionTwo and optionThree, so
     * comparisons cannot tell them apart.
     */
    val optionOneAlt: String
        get() = "1"
    val optionTwoAlt: String
        get() = "2"
    val optionThreeAlt: String
        get() = "3"
    val optionFour: String
        get() = "4"
    val optionFive: String
        get() = "5"
    val optionSix: String
        get() = "6"
    val optionSeven: String
        get() = "7"
    val optionEight: String
        get() = "8"
    val modeKey: String
        get() = "mode"
    val styleKey: String
        get() = "style"
    val frontToBackValue: String
        get() = "frontToBack"
    val backToFrontValue: String
        get() = "backToFront"
    val frontOnlyValue: String
        get() = "frontOnly"
    val backOnlyValue: String
        get() = "backOnly"
}
