package ody.soa.search.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the profile-search stand-in: tells whether a profile document meets a search condition
 * tree (a field comparison, and child conditions joined by must / should / must_not).
 */
class ProfileMatcher {

    private final String compareName;
    private final String fieldName;
    private final String childrenName;

    ProfileMatcher(String compareName, String fieldName, String childrenName) {
        this.compareName = compareName;
        this.fieldName = fieldName;
        this.childrenName = childrenName;
    }

    boolean matches(JsonObject doc, JsonObject condition) {
        if (condition == null) {
            return true;
        }
        JsonObject compare = condition.getAsJsonObject(compareName);
        if (compare != null && compare.has(fieldName) && !compare(doc, compare)) {
            return false;
        }
        JsonArray children = condition.getAsJsonArray(childrenName);
        if (children == null || children.size() == 0) {
            return true;
        }
        String relation = condition.has("searchRelation") ? condition.get("searchRelation").getAsString() : "must";
        int matched = 0;
        for (JsonElement child : children) {
            if (matches(doc, child.getAsJsonObject())) {
                matched++;
            }
        }
        switch (relation) {
            case "should":
                return matched > 0;
            case "must_not":
                return matched == 0;
            default:
                return matched == children.size();
        }
    }

    private boolean compare(JsonObject doc, JsonObject compare) {
        List<String> actual = values(doc.get(compare.get(fieldName).getAsString()));
        String operator = compare.has("searchCompare") ? compare.get("searchCompare").getAsString() : "et";
        List<String> expected = compare.has("values") ? values(compare.get("values")) : values(compare.get("value"));
        switch (operator) {
            case "is_null":
                return actual.isEmpty();
            case "is_not_null":
                return !actual.isEmpty();
            case "not_et":
            case "not_in":
                return actual.stream().noneMatch(expected::contains);
            case "lt":
            case "gt":
            case "lt_et":
            case "gt_et":
            case "between":
                return actual.stream().anyMatch(value -> inRange(value, operator, compare));
            default:
                return actual.stream().anyMatch(expected::contains);
        }
    }

    private static boolean inRange(String value, String operator, JsonObject compare) {
        double number = Double.parseDouble(value);
        if ("between".equals(operator)) {
            return number >= compare.get("minValue").getAsDouble() && number <= compare.get("maxValue").getAsDouble();
        }
        double bound = compare.get("value").getAsDouble();
        switch (operator) {
            case "lt":
                return number < bound;
            case "gt":
                return number > bound;
            case "lt_et":
                return number <= bound;
            default:
                return number >= bound;
        }
    }

    private static List<String> values(JsonElement element) {
        List<String> values = new ArrayList<>();
        if (element == null || element.isJsonNull()) {
            return values;
        }
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                values.addAll(values(item));
            }
        } else {
            String text = element.getAsString();
            values.add(element.getAsJsonPrimitive().isNumber() ? stripZero(text) : text);
        }
        return values;
    }

    private static String stripZero(String number) {
        return number.endsWith(".0") ? number.substring(0, number.length() - 2) : number;
    }
}
