package cn.net.liantigou.pdu;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the maker's server, which can't be had. It answers the app's one API call from the
 * pool's own data: subjectgroup/submit {"sg_key": key} looks the key up among the subject groups
 * at u.subjectgroup.list (at any depth of "child"), records that group as the user's choice at
 * p.user.subjectgroup and answers it. An unknown call or key fails.
 */
class PduServer {

    static String call(String api, String jsonParams) {
        if (!"subjectgroup/submit".equals(api)) {
            throw new IllegalArgumentException("Unknown API " + api);
        }
        String key = JSON.parseObject(jsonParams).getString("sg_key");
        JSONObject group = find(Pdu.dp.getJsonArray("u.subjectgroup.list"), key);
        if (group == null) {
            throw new IllegalArgumentException("No subject group " + key);
        }
        Pdu.dp.set("p.user.subjectgroup", group);
        return group.toJSONString();
    }

    private static JSONObject find(JSONArray groups, String key) {
        for (int i = 0; groups != null && i < groups.size(); i++) {
            JSONObject group = groups.getJSONObject(i);
            JSONObject found = key.equals(group.getString("key")) ? group : find(group.getJSONArray("child"), key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
