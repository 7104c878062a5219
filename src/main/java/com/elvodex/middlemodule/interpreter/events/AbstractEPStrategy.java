package com.elvodex.middlemodule.interpreter.events;

import com.google.gson.JsonObject;

/**
 * Base of the handlers of the calls a web page makes through the JS bridge.
 */
public abstract class AbstractEPStrategy {

    /**
     * One call from a page: the name of the page's JS function that takes the answer, and the
     * call's arguments as JSON.
     */
    public static class ProtocolJsonData {
        public String callback;
        public JsonObject data;
    }
}
