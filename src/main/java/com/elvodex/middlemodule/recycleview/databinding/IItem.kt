/*
 * Describes a list item by its binding variable id and layout type.
 */
package com.elvodex.middlemodule.recycleview.databinding

interface IItem {
    fun getVariableId():Int
    fun getLayoutType():Int
}
