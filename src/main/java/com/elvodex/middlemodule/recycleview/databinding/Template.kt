/*
 * Supplies a template id and accepts its data as a string.
 */
package com.elvodex.middlemodule.recycleview.databinding

interface Template{
    fun getTemplateID():Int
    fun bindData(data:String)
}
