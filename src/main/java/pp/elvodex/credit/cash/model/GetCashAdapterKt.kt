/*
 * Distinct integer item type ids that GetCashAdapter pairs with its row layouts.
 */
package pp.elvodex.credit.cash.model

const val bankCardItemType = 0x1001

const val repaymentPlanItemType=0x1002

const val contractItemType=0x1003
