/*
 * Mutable holder for one multipart form field: a name and a string value, plus a RequestBody for
 * parts that carry content such as a file.
 */
package com.elvodex.framework.network;

import okhttp3.RequestBody;

/**
 * 模拟form表单提交
 */
public class HttpFormDataParams {
    private String name;
    private String value;
    /**
     * Stays null unless given through the three-argument constructor or setBody.
     */
    private RequestBody body;

    public HttpFormDataParams(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public HttpFormDataParams(String name, String value, RequestBody body) {
        this.name = name;
        this.value = value;
        this.body = body;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public RequestBody getBody() {
        return body;
    }

    public void setBody(RequestBody body) {
        this.body = body;
    }
}
