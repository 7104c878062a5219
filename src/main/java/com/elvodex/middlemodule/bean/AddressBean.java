/*
 * Serializable record holding an address entry's name, value and parent strings.
 */
package com.elvodex.middlemodule.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private static final long serialVersionUID = 5644938493905909642L;
    public String name;
    public String value;
    public String parent;

}
