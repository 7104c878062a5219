/*
 * Bundles a parsed PageInfo with its data-mapping and template string maps.
 */
package com.talvinia.cms.page.pojo.proguard

class PageInfoFileCache(var pageInfo: PageInfo, var dataMapping: HashMap<String, String>, var templateMap: HashMap<String, String>)
