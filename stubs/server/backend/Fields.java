/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * The body of a request. The app's beans spell one key differently from screen to screen
 * (teamId/teamid, memberId/memberid), so a key is found by its exact name first and then
 * ignoring case.
 */
final class Fields {

    private final JsonObject body;

    Fields(JsonObject body) {
        this.body = body != null ? body : new JsonObject();
    }

    /** A required text: missing, null or empty gives 402. */
    String text(String key) throws Failure {
        String value = optText(key);
        if (value.equals("")) {
            throw Failure.missing(key);
        }
        return value;
    }

    /** A text that may be left out; "" when it is. */
    String optText(String key) throws Failure {
        JsonElement element = find(key);
        if (element == null || element.isJsonNull()) {
            return "";
        }
        if (!element.isJsonPrimitive()) {
            throw Failure.wrong(key);
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            // Gson writes an int field as 2; a String that went through Object as "2.0"
            String text = primitive.getAsString();
            return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
        }
        return primitive.getAsString().trim();
    }

    /** A whole number sent as a number or as its text; fallback when left out, 401 when not a number. */
    int number(String key, int fallback) throws Failure {
        String text = optText(key);
        if (text.equals("")) {
            return fallback;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw Failure.wrong(key);
        }
    }

    /** A list that may be left out; empty when it is, 401 when not a list. */
    JsonArray array(String key) throws Failure {
        JsonElement element = find(key);
        if (element == null || element.isJsonNull()) {
            return new JsonArray();
        }
        if (!element.isJsonArray()) {
            throw Failure.wrong(key);
        }
        return element.getAsJsonArray();
    }

    /** A nested object read as fields; empty when left out, 401 when not an object. */
    Fields object(String key) throws Failure {
        JsonElement element = find(key);
        if (element == null || element.isJsonNull()) {
            return new Fields(null);
        }
        if (!element.isJsonObject()) {
            throw Failure.wrong(key);
        }
        return new Fields(element.getAsJsonObject());
    }

    private JsonElement find(String key) {
        JsonElement element = body.get(key);
        if (element != null) {
            return element;
        }
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(key)) {
                return entry.getValue();
            }
        }
        return null;
    }
}
