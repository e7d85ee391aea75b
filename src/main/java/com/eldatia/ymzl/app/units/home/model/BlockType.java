package com.eldatia.ymzl.app.units.home.model;

import java.util.List;

/**
 * One entry of the home page's block list (c.other.block_list): the block to draw and, for blocks
 * whose items are given in place (menu, course, physical goods), those items.
 */
public class BlockType {
    public String blockID;
    public List<Item> list;

    /** An item that a block shows. */
    public static class Item {
        public String name;
    }
}
