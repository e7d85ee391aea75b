package com.eldatia.ymzl.app.pdu.base;

import cn.net.liantigou.pdu.Pdu;

/**
 * A page's unit: its data lies in the pool under "u." and the unit's name.
 */
public abstract class BaseUnit {

    protected abstract String name();

    /** The unit's data as JSON text, or null when the pool holds none. */
    public String load() {
        return Pdu.dp.get("u." + name());
    }
}
