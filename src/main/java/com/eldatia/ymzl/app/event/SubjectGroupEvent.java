package com.eldatia.ymzl.app.event;

/**
 * Posted when the user's subject group changed.
 */
public class SubjectGroupEvent {
    public final boolean changed;

    public SubjectGroupEvent(boolean changed) {
        this.changed = changed;
    }
}
