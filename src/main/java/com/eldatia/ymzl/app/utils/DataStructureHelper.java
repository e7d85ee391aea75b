package com.eldatia.ymzl.app.utils;

import android.content.Context;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONObject;
import com.eldatia.ymzl.app.model.SubjectGroupBean;

/**
 * The user's own data as the pool holds it.
 */
public class DataStructureHelper {
    private static final DataStructureHelper instance = new DataStructureHelper();

    public static DataStructureHelper getInstance(Context context) {
        return instance;
    }

    /**
     * The subject group that the user chose, as subjectgroup/submit recorded it at
     * p.user.subjectgroup. Before any choice an empty group, which is not free.
     */
    public SubjectGroupBean.ChildBean getUserSubjectGroup() {
        JSONObject group = Pdu.dp.getJsonObject("p.user.subjectgroup");
        return group == null ? new SubjectGroupBean.ChildBean() : group.toJavaObject(SubjectGroupBean.ChildBean.class);
    }
}
