package com.elvodex.middlemodule.account;

import java.io.Serializable;

/**
 * An agreement shown to the user: its name, the URL of its text (content) and its type. Lists of
 * them are kept as JSON.
 */
public class ContractBean implements Serializable {
    private String name;
    private String content;
    private String type;

    public ContractBean() {
    }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }
}
