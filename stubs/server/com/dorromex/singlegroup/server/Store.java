/*
 * Backend stand-in: the in-memory data. Users are maps of the fields the app's LoginBean holds;
 * other records live in named tables. The operator catalogue is read once from a JSON file.
 */
package com.dorromex.singlegroup.server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    public final List<Map<String, Object>> users = new ArrayList<>();
    /** SMS codes sent, by phone. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Records users make, by table name. */
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    /** What only an operator fills: VIP goods, payment methods, gifts, adverts, notices... */
    public final Map<String, Object> catalogue;
    private int lastId = 1000;

    Store(String cataloguePath) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(cataloguePath)), StandardCharsets.UTF_8);
        catalogue = BackendServer.GSON.fromJson(json, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
    }

    public synchronized int nextId() {
        return ++lastId;
    }

    public List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> table = tables.get(name);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(name, table);
        }
        return table;
    }

    /** A catalogue list, e.g. "vip_goods". */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> catalogue(String name) {
        return (List<Map<String, Object>>) catalogue.get(name);
    }

    public Map<String, Object> userByToken(String token) {
        return find(users, "token", token);
    }

    public Map<String, Object> userById(String id) {
        return find(users, "user_id", id);
    }

    public static Map<String, Object> find(List<Map<String, Object>> rows, String field, Object value) {
        if (value == null) {
            return null;
        }
        for (Map<String, Object> row : rows) {
            if (String.valueOf(value).equals(String.valueOf(row.get(field)))) {
                return row;
            }
        }
        return null;
    }

    /** Rows of page p (1-based) at the given page size. */
    public static <T> List<T> page(List<T> rows, int p, int size) {
        int from = Math.max(0, (p - 1) * size);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }
}
