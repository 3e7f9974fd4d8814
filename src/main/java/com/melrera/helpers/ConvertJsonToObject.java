/*
 * Converts objects to and from JSON text through one static Gson instance with default settings,
 * shared by both methods.
 */
package com.melrera.helpers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ConvertJsonToObject {

    private static Gson gson = new GsonBuilder().create();

    public static final <T> String toJSON(T object){
        return gson.toJson(object);
    }
    public static final <T> T getFromJSON(String json, Class<T> clazz){
        return gson.fromJson(json, clazz);
    }
}
