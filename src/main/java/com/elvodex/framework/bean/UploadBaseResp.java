/*
 * A read-only holder: with no setters, status and code stay 0 and content stays null unless the
 * private fields are filled from outside, so callers must type-check content.
 */
package com.elvodex.framework.bean;

/**
 * The envelope of an upload response: status 0 is success; content is the payload (a JSON
 * object or a string) and code the business code passed on to the callback.
 */
public class UploadBaseResp {
    private int status;
    private int code;
    private Object content;

    public int getStatus() { return status; }

    public int getCode() { return code; }

    public Object getContent() { return content; }
}
