/*
 * Holds a parsed layout: several optional top-level Element trees plus a nested style map, each
 * bound to the same-named JSON key. Element is a recursive node whose childNodes form the tree,
 * and LayoutLoader fills in decoded innerHTML and missing ids after parsing. isNewTemplate only
 * reads script_ext_4.
 */
package com.talvinia.cms.loader

import com.alibaba.fastjson.annotation.JSONField

class LayoutModel {
    @JSONField(name = "body")
    var body: Element? = null
    @JSONField(name = "script")
    var script: Element? = null
    @JSONField(name = "script_ext_4")
    var script_ext_4: Element? = null
    @JSONField(name = "title")
    var title: Element? = null
    @JSONField(name = "align")
    var align: Element? = null
    @JSONField(name = "description")
    var description: Element? = null
    @JSONField(name = "type")
    var type: Element? = null

    @JSONField(name = "style")
    var style: Map<String, Map<String, String>>? = null

    class Element : Cloneable {
        @JSONField(name = "id")
        var id: String? = null
        @JSONField(name = "tag")
        var tag: String? = null
        @JSONField(name = "attrib")
        var attrib: Map<String, String>? = null
        @JSONField(name = "attribStyle")
        var attribStyle: Map<String, String>? = null
        @JSONField(name = "innerHTML")
        var innerHTML: String? = null
        @JSONField(name = "className")
        var className: String? = null
        @JSONField(name = "childNodes")
        var childNodes: MutableList<Element>? = null
        @JSONField(name = "directives")
        var directives: Map<String, Map<String, String>>? = null
        @JSONField(name = "events")
        var events: Map<String, String>? = null
        @JSONField(name = "onclick")
        var onclick: String? = null
        @JSONField(name = "dataset")
        var dataset: Map<String, String>? = null
        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Any {
            val element = super.clone() as Element
            val childList = ArrayList<Element>()
            element.childNodes?.forEach {
                childList.add(it.clone() as Element)
            }
            // A null childNodes on the original becomes an empty list on the copy.
            element.childNodes = childList

            return element
        }
    }

    /**
     * A missing script_ext_4 makes the safe call yield null, which isNullOrEmpty treats as empty,
     * so the result is false; it is true only for a non-empty innerHTML.
     */
    fun isNewTemplate(): Boolean {
        return !script_ext_4?.innerHTML.isNullOrEmpty()
    }
}
