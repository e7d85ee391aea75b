package cn.net.liantigou.pdu;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the maker's SDK (not served), with only what the app calls. Pdu.dp is the data
 * pool: one JSON tree addressed by dotted paths such as "p.user.profile.icon". Pdu.api reaches the
 * maker's server, here its stand-in PduServer.
 */
public class Pdu {
    public static final DataPool dp = new DataPool();

    /** Calls the server; throws when the call fails. */
    public static String api(String api, String jsonParams) {
        return PduServer.call(api, jsonParams);
    }

    public static class DataPool {
        private JSONObject root = new JSONObject();

        /** From now on the pool holds this data (a JSON object of the server's data). */
        public void load(String json) {
            root = JSON.parseObject(json);
        }

        /** Puts the value at a dotted path, making the objects on the way. */
        public void set(String path, Object value) {
            String[] keys = path.split("\\.");
            JSONObject node = root;
            for (int i = 0; i < keys.length - 1; i++) {
                if (node.getJSONObject(keys[i]) == null) {
                    node.put(keys[i], new JSONObject());
                }
                node = node.getJSONObject(keys[i]);
            }
            node.put(keys[keys.length - 1], value);
        }

        private Object find(String path) {
            Object node = root;
            for (String key : path.split("\\.")) {
                if (!(node instanceof JSONObject)) {
                    return null;
                }
                node = ((JSONObject) node).get(key);
            }
            return node;
        }

        /** The value at the path as text: JSON text for objects and arrays, null when absent. */
        public String get(String path) {
            Object value = find(path);
            return value == null || value instanceof String ? (String) value : JSON.toJSONString(value);
        }

        public JSONObject getJsonObject(String path) {
            Object value = find(path);
            return value instanceof JSONObject ? (JSONObject) value : null;
        }

        public JSONArray getJsonArray(String path) {
            Object value = find(path);
            return value instanceof JSONArray ? (JSONArray) value : null;
        }
    }
}
