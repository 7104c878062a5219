/*
 * Lets each card item report its layout resource and variable id.
 */
package pp.elvodex.credit.widget.card.bean

interface ICardStatusItem {
    fun getLayoutID(): Int
    fun getVariableId(): Int
}
