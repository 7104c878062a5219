package pp.elvodex.credit.ocr.viewmodel

/**
 * Top-level constants, referenced without any class qualifier.
 */
const val STATE_TWO = 2
const val STATE_THREE = 3
