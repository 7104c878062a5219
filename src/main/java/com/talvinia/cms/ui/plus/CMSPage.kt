/*
 * Lifecycle and refresh callbacks that a CMS page host forwards to an implementation.
 */
package com.talvinia.cms.ui.plus

interface CMSPage {

    fun onRefresh()

    fun onCreate()

    fun onPause()

    fun onResume()

    fun onDestroy()

}
