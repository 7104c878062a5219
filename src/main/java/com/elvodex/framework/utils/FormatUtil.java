package com.elvodex.framework.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

/**
 * Text formatting for the HTTP layer's logs.
 */
public class FormatUtil {

    /** Indented JSON; text that is not JSON comes back as it is. */
    public static String formatJson(String json) {
        try {
            return new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json));
        } catch (Exception e) {
            return json;
        }
    }
}
