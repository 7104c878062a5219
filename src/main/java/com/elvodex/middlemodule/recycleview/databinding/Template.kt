package com.elvodex.middlemodule.recycleview.databinding

/**
 * Implementers receive raw string data through bindData.
 */
interface Template{
    val templateID:Int
    fun bindData(data:String)
}
