/*
 * Holds the news screen's top-bar title and its tag categories, which load() fills from Pdu.dp
 * strings (categories parsed as a JSON array), and exposes the most recently loaded object through
 * a static accessor.
 */
package com.eldatia.ymzl.app.units.news.viewmodel;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSON;
import com.eldatia.ymzl.app.pdu.base.ApiStructure;

import java.io.Serializable;
import java.util.List;

public class NewsViewModel extends ApiStructure {

    private static NewsViewModel instance;

    /**
     * Returns null until some instance's load() has run, and the most recently loaded instance
     * after that.
     */
    public static NewsViewModel getInstance() {
        return instance;
    }

    @Override
    public void load() {
        title = Pdu.dp.get("u.news.topbar.title");
        categories = JSON.parseArray(Pdu.dp.get("p.news_tag"), Category.class);
        instance = this;
    }

    public String title;
    public List<Category> categories;

    public static class Category implements Serializable {
        public String name;
        public String id;
    }
}
