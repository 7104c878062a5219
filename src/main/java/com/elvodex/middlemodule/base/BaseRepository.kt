/*
 * Empty common parent type for repositories that declares no members.
 */
package com.elvodex.middlemodule.base

abstract class BaseRepository {
}
