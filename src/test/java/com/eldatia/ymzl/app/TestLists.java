package com.eldatia.ymzl.app;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

/**
 * Shows an adapter in a RecyclerView of a started activity and lays it out as a screen would.
 */
public class TestLists {

    public static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        return layout(list);
    }

    /** Lays the list out again, after a change; tall enough for every row. */
    public static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    public static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }
}
