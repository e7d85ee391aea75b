/*
 * Checks HomeAdapter against a pool of eleven configured blocks: each row's view type and first
 * text, the advert turning on the main looper's clock, and the point row re-reading its records.
 * Before each test, the method below loads the pool and adds a fragment to a started activity,
 * then builds the adapter from that fragment and shows it through TestLists. The text helper reads
 * each row's first visible text.
 */
package com.eldatia.ymzl.app.units.home.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.liantigou.pdu.Pdu;

import com.eldatia.ymzl.app.R;
import com.eldatia.ymzl.app.TestLists;
import com.eldatia.ymzl.app.pdu.base.BaseUnitFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeAdapterTest {
    private BaseUnitFragment fragment;
    private HomeAdapter adapter;
    private RecyclerView list;

    @Before
    public void showHome() {
        // The pool holds eleven blocks under c.other.block_list, the last with an unknown ID, and
        // the home data under u.home. Under p.user.point_record, point p has a record of 4 against
        // its questiontotal of 8.
        Pdu.dp.load("{'c':{'other':{'block_list':[{'blockID':'blocks_advertising'},{'blockID':'blocks_menu','list':[{'name':'Menu1'}]},"
                + "{'blockID':'blocks_course','list':[{'name':'Course1'}]},{'blockID':'blocks_question_set'},{'blockID':'blocks_point'},"
                + "{'blockID':'blocks_voice'},{'blockID':'blocks_news'},{'blockID':'blocks_special'},"
                + "{'blockID':'blocks_physicalgoods','list':[{'name':'Book1'}]},{'blockID':'blocks_question_volume'},{'blockID':'nonsense'}]}},"
                + "'u':{'home':{'adverts':[{'name':'Ad1'},{'name':'Ad2'}],'question_set':[{'name':'Set1'}],'special':[{'name':'Special1'}],"
                + "'news':[{'name':'News1'}],'point':[{'id':'p','name':'Point1','questiontotal':8}]}},'p':{'user':{'point_record':{'p':4}}}}");
        Activity activity = Robolectric.setupActivity(Activity.class);
        fragment = new BaseUnitFragment();
        // commitNow attaches the fragment at once, before the adapter below is built from it.
        activity.getFragmentManager().beginTransaction().add(fragment, "home").commitNow();
        adapter = new HomeAdapter(fragment, "subject");
        list = TestLists.show(adapter);
    }

    /**
     * Reads a row's first text. For a nested list it takes the tv_desc of that list's first row.
     * Otherwise it takes the row itself if it is a TextView, or else its first child.
     */
    private String text(int row) {
        View view = TestLists.row(list, row);
        if (view instanceof RecyclerView) {
            view = TestLists.row((RecyclerView) view, 0).findViewById(R.id.tv_desc);
        }
        return ((TextView) (view instanceof TextView ? view : ((ViewGroup) view).getChildAt(0))).getText().toString();
    }

    @Test
    public void drawsOneRowPerConfiguredBlock() {
        // Both arrays line up with block_list. Types of -1, with a null text, mark blocks expected
        // to be hidden: voice, question_volume and the unknown ID. The point row at 4 is expected
        // to show 0/8 until refreshPoint, even though the pool already records 4.
        int[] types = {0, 1, 2, 3, 10, -1, 11, 5, 9, -1, -1};
        String[] texts = {"Ad1", "Menu1", "Course1", "Set1", "0/8", null, "News1", "Special1", "Book1", null, null};
        assertEquals(types.length, adapter.getItemCount());
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], adapter.getItemViewType(i));
            if (texts[i] == null) {
                assertEquals(View.GONE, TestLists.row(list, i).getVisibility());
            } else {
                assertEquals(texts[i], text(i));
            }
        }
    }

    @Test
    public void advertsTurnWhileStarted() {
        // idleFor moves the main looper's clock forward and runs what falls due. With two adverts,
        // one turn shows Ad2. Nine paused seconds bring no turn, and a turn after the restart
        // wraps back to Ad1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Ad2", text(0));
        adapter.pauseAdverts();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals("Ad2", text(0));
        adapter.startAdverts();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Ad1", text(0));
    }

    @Test
    public void refreshPointReadsTheRecords() {
        // A second adapter on the same fragment refreshes first. The assertion below is about the
        // shown adapter only.
        new HomeAdapter(fragment, "subject").refreshPoint();
        adapter.refreshPoint();
        // The rows rebind only on the next layout pass, so the refreshed 4/8 shows after this
        // call.
        TestLists.layout(list);
        assertEquals("4/8", text(4));
    }
}
