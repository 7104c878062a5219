package com.elvodex.middlemodule.privacy.bean;

/**
 * One permission the app asks for, as the privacy dialog lists it: its name and why it is needed.
 */
public class PermissionBean {
    private String name;
    private String description;

    public PermissionBean(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
