package com.eldatia.ymzl.app.model;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * A point of a point tree: questions done (exercise) of questiontotal, its children, and whether
 * they are folded away.
 */
public class PointItemBean {
    public String id;
    public String name;
    public int exercise;
    public int questiontotal;
    /** 1 when the point may be tried without a purchase. */
    public int free;
    /** 1 when the point is had by sharing. */
    public int share;
    public boolean fold;
    public List<PointItemBean> child;

    public boolean isFree() {
        return free == 1;
    }

    public boolean needShare() {
        return share == 1;
    }

    /**
     * Sets the item's and its children's done counts from the user's records, p.user.point_record
     * (point id → questions done).
     */
    public void buildRecord(PointItemBean item) {
        JSONObject record = Pdu.dp.getJsonObject("p.user.point_record");
        item.exercise = record == null ? 0 : record.getIntValue(item.id);
        if (item.child != null) {
            for (PointItemBean child : item.child) {
                buildRecord(child);
            }
        }
    }

    public String buildDesc() {
        return "已做" + exercise + "题 / 共" + questiontotal + "题";
    }
}
