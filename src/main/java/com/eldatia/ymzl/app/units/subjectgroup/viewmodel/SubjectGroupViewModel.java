/*
 * Turns the pool's subject group list into beans each time load runs.
 */
package com.eldatia.ymzl.app.units.subjectgroup.viewmodel;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSON;
import com.eldatia.ymzl.app.model.SubjectGroupBean;
import com.eldatia.ymzl.app.pdu.base.ApiStructure;

import java.util.ArrayList;
import java.util.List;

public class SubjectGroupViewModel extends ApiStructure {

    /**
     * Empty until load runs, so reading it early shows no groups.
     */
    public List<SubjectGroupBean> list = new ArrayList<>();

    @Override
    public void load() {
        String groups = Pdu.dp.get("u.subjectgroup.list");
        // A missing key gives an empty list rather than null.
        list = groups == null ? new ArrayList<>() : JSON.parseArray(groups, SubjectGroupBean.class);
    }
}
