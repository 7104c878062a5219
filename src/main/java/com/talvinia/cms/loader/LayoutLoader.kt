/*
 * Parses layout JSON into a LayoutModel with fastjson, then walks the body, script, script_ext_4
 * and type element trees in place, decoding each innerHTML and giving child nodes without an id a
 * random one; title, align and description are left as parsed.
 */
package com.talvinia.cms.loader

import com.alibaba.fastjson.JSON
import com.talvinia.cms.common.decode
import com.talvinia.cms.util.UuidUtil

class LayoutLoader {

    fun loadFromJsonContent(content: String): LayoutModel? {
        val layoutModel = JSON.parseObject(content, LayoutModel::class.java)
        preDecodeInnerHtmlValue(layoutModel)

        return layoutModel
    }

    private fun preDecodeInnerHtmlValue(layoutModel: LayoutModel?) {
        layoutModel?.body?.let { preDecodeInnerHtmlValue(it) }
        layoutModel?.script?.let { preDecodeInnerHtmlValue(it) }
        layoutModel?.script_ext_4?.let { preDecodeInnerHtmlValue(it) }
        layoutModel?.type?.let { preDecodeInnerHtmlValue(it) }
    }

    /**
     * Children are visited only when the parent's innerHTML is non-null, so a node with null
     * innerHTML leaves its whole subtree undecoded and without generated ids.
     */
    private fun preDecodeInnerHtmlValue(element: LayoutModel.Element) {
        element.innerHTML?.let {
            element.innerHTML = it.decode

            element.childNodes?.let { childNodes ->
                childNodes.forEach { subElement ->
                    subElement.id ?: run { subElement.id = UuidUtil.randomUuid() }
                    preDecodeInnerHtmlValue(subElement)
                }
            }
        }
    }


    fun loadStyle(content: String): Map<String, Map<String, String>> {
        // A top-level JSON value that is not an object fails this cast with ClassCastException;
        // inner value types are not checked here.
        return JSON.parse(content) as MutableMap<String, MutableMap<String, String>>
    }
}
