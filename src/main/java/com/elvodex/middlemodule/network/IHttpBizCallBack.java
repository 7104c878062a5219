package com.elvodex.middlemodule.network;

import com.elvodex.framework.network.IHttpCallBack;

/**
 * The callback of a business request: onSuccess with the parsed response (whose own status the
 * caller reads), onFailure with the message and code of a failed request.
 */
public abstract class IHttpBizCallBack<T> extends IHttpCallBack<T> {
}
