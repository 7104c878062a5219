/*
 * Models a CMS page description that fastjson binds from JSON, each annotated property to the key
 * named in its @JSONField. A PageInfo holds one Page, user feature strings and a data-source map,
 * and the Page holds its modules, their order string, and its layout and style maps. MappingEntity
 * describes a named url with header, body and mapping maps plus per-field MapRule entries, and it
 * overrides equality so two entities can be compared by content.
 */
package com.talvinia.cms.page.pojo.proguard

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField

class PageInfo {
    @JSONField(name = "page")
    var page: Page? = null
    @JSONField(name = "userFeatures")
    var userFeatures: HashMap<String, String>? = null
    @JSONField(name = "dataSourceMapping")
    var dataSourceMapping: HashMap<String, String>? = null

    class Page {
        @JSONField(name = "pageId")
        var pageId = -1
        @JSONField(name = "version")
        var version = -1

        @JSONField(name = "modules")
        var modules: List<ModuleInfo>? = null

        @JSONField(name = "modulesOrder")
        var modulesOrder: String? = null

        @JSONField(name = "layout")
        var layout: HashMap<String, String>? = null
        @JSONField(name = "style")
        var style: HashMap<String, String>? = null

        @JSONField(name = "source")
        var source: String? = null
        var pageCode: String? = null

        class ModuleInfo {
            @JSONField(name = "moduleId")
            var moduleId = -1
            @JSONField(name = "version")
            var version = -1

            @JSONField(name = "data")
            var data: List<Map<String, Any>>? = null

            @JSONField(name = "templet")
            var templet: String? = null

            @JSONField(name = "extend")
            var extend: JSONObject? = null
            /**
             * Plain int that stays 0 when the key is missing from the JSON.
             */
            @JSONField(name = "ignoreDataCache")
            var ignoreDataCache = 0

            @JSONField(name = "widthHeightRatio")
            var widthHeightRatio: String? = null

            @JSONField(name = "margin")
            var margin: String? = null

            @JSONField(name = "header")
            var header: JSONObject? = null
            @JSONField(name = "tail")
            var tail: JSONObject? = null
        }
    }

    class MappingEntity {
        @JSONField(name = "version")
        var version = -1

        @JSONField(name = "name")
        var name: String? = null
        @JSONField(name = "url")
        var url: String? = null
        @JSONField(name = "header")
        var header: HashMap<String, String>? = null
        @JSONField(name = "body")
        var body: HashMap<String, Any>? = null
        @JSONField(name = "mapping")
        var mapping: HashMap<String, String>? = null
        @JSONField(name = "mapRule")
        var mapRule: HashMap<String, MapRule>? = null

        /**
         * Compares version, name, url, header, body and mapRule by value; mapping is left out, so
         * entities that differ only in mapping are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires the exact same runtime class, so null or any other type returns false
            // before the cast below.
            if (javaClass != other?.javaClass) return false

            other as MappingEntity

            if (version != other.version) return false
            if (name != other.name) return false
            if (url != other.url) return false
            if (header != other.header) return false
            return if (body != other.body) false else mapRule == other.mapRule
        }

        /**
         * Folds version, name, url, header and body with factor 31, with null counting as 0;
         * mapRule is not mixed in, and equal entities still hash alike. Example: version 1 with
         * all else null gives 31, 961, 29791, then 923521.
         */
        override fun hashCode(): Int {
            var result = version
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (header?.hashCode() ?: 0)
            result = 31 * result + (body?.hashCode() ?: 0)
            return result
        }
    }

    class MapRule {
        @JSONField(name = "required")
        var required = 0
    }
}
