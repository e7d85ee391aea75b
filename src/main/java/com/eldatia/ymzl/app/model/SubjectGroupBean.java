package com.eldatia.ymzl.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * A subject group and its child groups; a child's own children are the exams to choose from.
 */
public class SubjectGroupBean {
    public String name;
    public List<ChildBean> child;

    public static class ChildBean implements Serializable {
        public String key;
        public String name;
        /** "free" when the group needs no purchase. */
        public String usability;
        /** The identity key that a purchase of this group gives. */
        public String associated_no;
        public List<ChildBean> child;
    }
}
