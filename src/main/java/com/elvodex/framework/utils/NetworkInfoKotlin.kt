/*
 * Carries whether a network refresh succeeded; flag is declared in the class body, so equals,
 * hashCode and copy ignore it.
 */
package com.elvodex.framework.utils

/**
 * 网络信息
 *
 */
data class NetworkInfoKotlin(
    //刷新成功
    var refreshSuccess : Boolean = false
){
    var flag = false
}
