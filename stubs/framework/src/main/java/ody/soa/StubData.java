package ody.soa;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import ody.soa.util.DeepCopier;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Part of the remote-service stand-ins: the data they answer from, read once from the classpath
 * file stub-data.json (products, brands, categories, domains, CMS pages, profile documents).
 */
public class StubData {

    private static StubData instance;

    private final JsonObject root;

    private StubData(JsonObject root) {
        this.root = root;
    }

    public static synchronized StubData get() {
        if (instance == null) {
            try (Reader reader = new InputStreamReader(StubData.class.getResourceAsStream("/stub-data.json"), StandardCharsets.UTF_8)) {
                instance = new StubData(JsonParser.parseReader(reader).getAsJsonObject());
            } catch (Exception e) {
                throw new IllegalStateException("cannot read stub-data.json", e);
            }
        }
        return instance;
    }

    public List<JsonObject> find(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray array = root.getAsJsonArray(table);
        for (JsonElement element : array) {
            if (filter.test(element.getAsJsonObject())) {
                rows.add(element.getAsJsonObject());
            }
        }
        return rows;
    }

    public <T> List<T> find(String table, Predicate<JsonObject> filter, Class<T> rowClass) {
        return DeepCopier.copy(find(table, filter), rowClass);
    }

    public static <T> List<T> page(List<T> rows, Integer start, Integer count) {
        int from = Math.min(start == null ? 0 : Math.max(start, 0), rows.size());
        int to = count == null ? rows.size() : Math.min(from + Math.max(count, 0), rows.size());
        return rows.subList(from, to);
    }

    public static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * Whether nothing is asked, or the field holds what is asked.
     */
    public static boolean same(Object asked, JsonObject row, String field) {
        return asked == null || asked.toString().equals(text(row, field));
    }

    /**
     * Whether the field holds the keyword, in any case; an empty keyword matches every row.
     */
    public static boolean contains(JsonObject row, String field, String keyword) {
        String value = text(row, field);
        return keyword == null || keyword.isEmpty() || value != null && value.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    /**
     * Whether a product's name holds the keyword or its code is the keyword, in any case.
     */
    public static boolean nameOrCode(JsonObject row, String keyword) {
        return contains(row, "productName", keyword) || keyword.equalsIgnoreCase(text(row, "code"));
    }

    /**
     * Whether the request's list field is absent or holds the row's value.
     */
    public static boolean listed(JsonObject request, String field, String value) {
        JsonElement list = request.get(field);
        if (list == null || list.isJsonNull()) {
            return true;
        }
        for (JsonElement element : list.getAsJsonArray()) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a product's category has the name asked for (in any case); no name matches every product.
     */
    public boolean inCategory(JsonObject product, String categoryName) {
        return categoryName == null || categoryName.isEmpty() || !find("categories", row -> text(row, "id").equals(text(product, "categoryId"))
                && contains(row, "name", categoryName)).isEmpty();
    }
}
