/*
 * Holds string values shared by Sensors Analytics tracking calls. They are reached through the
 * interface's companion object as SensorsConstant.NAME, with no need to implement the interface.
 */
package com.elvodex.middlemodule.sensorsdata

/**
 * 神策埋点常量
 */
interface SensorsConstant {

    companion object {
        const val ZERO_CODE: String = "0"

        const val ONE_CODE: String = "1"

        const val LOAN_TYPE_FAST: String = "及急贷"

        const val LOAN_TYPE_INSTALLMENT: String = "及分期"

        const val RAISE_LIMIT: String = "提额"

        const val LOAN_TYPE_PREFERRED: String = "及优贷"

        const val LOAN_TYPE_INSTALLMENT_TOP_UP: String = "及分期追加贷"

        const val RELOAN_CODE: String = "reloan"

        const val OPTIONAL_FIELD: String = "选填项"

        const val REQUIRED_FIELD: String = "必填项"

        /**
         * The SECOND_ and THIRD_ pairs repeat the plain codes: each holds the same value as
         * ZERO_CODE or ONE_CODE.
         */
        const val SECOND_ZERO_CODE: String = "0"

        const val SECOND_ONE_CODE: String = "1"

        const val THIRD_ZERO_CODE: String = "0"

        const val THIRD_ONE_CODE: String = "1"

    }
}
