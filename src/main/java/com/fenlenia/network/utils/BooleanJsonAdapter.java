/*
 * Maps Booleans to and from the numbers 1 and 0 in JSON, for use with Gson. It writes true as 1
 * and false as 0. On reading, only a value equal to 1 gives true.
 */
package com.fenlenia.network.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BooleanJsonAdapter implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

    @Override
    public JsonElement serialize(Boolean value, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(value ? 1 : 0);
    }

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // A value such as 2 gives false. Any value that cannot be read as an int makes
            // getAsInt throw, and the catch turns that into false as well.
            return json.getAsInt() == 1;
        } catch (Exception e) {
            return false;
        }
    }
}
