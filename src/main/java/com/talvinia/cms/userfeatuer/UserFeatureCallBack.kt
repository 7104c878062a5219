/*
 * Callback that delivers a map of string feature values to its implementer.
 */
package com.talvinia.cms.userfeatuer

import java.util.HashMap

public interface UserFeatureCallBack {
    fun onFeaturesReceived(features:HashMap<String,String>)
}
