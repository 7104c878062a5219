/*
 * An Exception subclass that passes only its message to the superclass.
 */
package com.talvinia.cms.download.downloader.exception

class ConfigNotSetException(message: String) : Exception(message)
