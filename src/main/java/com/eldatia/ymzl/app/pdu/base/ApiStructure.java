package com.eldatia.ymzl.app.pdu.base;

/**
 * A view model that reads its fields from the pool in load().
 */
public abstract class ApiStructure {
    public abstract void load();
}
