/*
 * Abstract base for bridge modules that holds only a nullable module name.
 */
package com.talvinia.cms.bridge

abstract class CMSModule {

    var mModuleName: String? = null
}
