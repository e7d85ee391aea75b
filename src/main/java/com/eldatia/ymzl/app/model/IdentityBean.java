package com.eldatia.ymzl.app.model;

/**
 * One identity of the user's virtual goods (p.user.virtual_goods.identity).
 */
public class IdentityBean {
    public String key;

    public String getKey() {
        return key;
    }
}
