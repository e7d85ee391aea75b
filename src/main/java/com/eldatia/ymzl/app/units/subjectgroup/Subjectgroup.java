package com.eldatia.ymzl.app.units.subjectgroup;

import com.eldatia.ymzl.app.pdu.base.BaseUnit;

/**
 * The subject group pages' unit, u.subjectgroup in the pool.
 */
public class Subjectgroup extends BaseUnit {
    @Override
    protected String name() {
        return "subjectgroup";
    }
}
