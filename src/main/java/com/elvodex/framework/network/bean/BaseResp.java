package com.elvodex.framework.network.bean;

import java.io.Serializable;

/**
 * Base of every response bean.
 */
public class BaseResp implements Serializable {
}
