package com.eldatia.ymzl.app.units.home.blocks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONArray;
import com.eldatia.ymzl.app.units.home.model.BlockType;
import com.eldatia.ymzl.app.utils.DisplayUtil;

import java.util.Collections;
import java.util.List;

/**
 * The plain row that the list blocks share: one line per item's name, gone when there is none.
 */
class BlockRow {

    static LinearLayout create(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /** The items of the type that the pool holds at key, none when it holds none. */
    static <T> List<T> read(String key, Class<T> type) {
        JSONArray items = Pdu.dp.getJsonArray(key);
        return items == null ? Collections.emptyList() : items.toJavaList(type);
    }

    /** Shows the items' names in the row and returns whether it shows any. */
    static boolean show(View row, List<BlockType.Item> items) {
        LinearLayout layout = (LinearLayout) row;
        layout.removeAllViews();
        int padding = DisplayUtil.dip2px(row.getContext(), 8);
        for (int i = 0; items != null && i < items.size(); i++) {
            TextView name = new TextView(row.getContext());
            name.setPadding(padding, padding, padding, padding);
            name.setText(items.get(i).name);
            layout.addView(name);
        }
        boolean shows = layout.getChildCount() > 0;
        row.setVisibility(shows ? View.VISIBLE : View.GONE);
        return shows;
    }
}
