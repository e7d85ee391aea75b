/*
 * Tests BlockPointItemAdapter and PointItemAdapter on one four-item tree (Leaf, Free, Shared, and
 * Parent with child Kid) under purchase states that user() loads into the pool. The tests expect
 * progress text and stars, lock and exercise buttons following the purchase rules, and nested
 * child lists. They also cover folding, click reports from both levels, and a refresh that reads
 * purchase state and records from the pool again. Each test shows an adapter through TestLists,
 * and later checks call TestLists.layout so rows rebind.
 */
package com.eldatia.ymzl.app.units.home.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSON;
import com.eldatia.ymzl.app.R;
import com.eldatia.ymzl.app.TestLists;
import com.eldatia.ymzl.app.model.PointItemBean;
import com.eldatia.ymzl.app.units.point.adapter.PointItemAdapter;
import com.eldatia.ymzl.app.widget.StarBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PointTreesTest {
    /**
     * Listener calls, in the order they arrive, for the fold-and-click test.
     */
    private final List<String> clicks = new ArrayList<>();

    /** The user chose a group of this usability and owns the identity; the tree is Leaf, Free, Shared, Parent(Kid). */
    private static List<PointItemBean> user(String usability, String identity) {
        // associated_no is always VG, so an identity key of VG means the group is owned and any
        // other key means it is not. The records give Parent (p) 3 and Kid (k) 1.
        Pdu.dp.load("{'p':{'user':{'subjectgroup':{'usability':'" + usability + "','associated_no':'VG'},"
                + "'virtual_goods':{'identity':[{'key':'" + identity + "'}]},'point_record':{'p':3,'k':1}}}}");
        // Leaf starts with 6 of 30 done, and its id l has no record in the pool. Free and Shared
        // have neither id nor totals.
        return JSON.parseArray("[{'id':'l','name':'Leaf','exercise':6,'questiontotal':30},{'name':'Free','free':1},"
                + "{'name':'Shared','share':1},{'id':'p','name':'Parent','child':[{'id':'k','name':'Kid'}]}]", PointItemBean.class);
    }

    private static int visibility(RecyclerView list, int row, int id) {
        return TestLists.row(list, row).findViewById(id).getVisibility();
    }

    @Test
    public void blockTreeShowsProgressStarsLocksAndChildren() {
        List<PointItemBean> points = user("paid", "other");
        BlockPointItemAdapter adapter = new BlockPointItemAdapter(RuntimeEnvironment.getApplication());
        adapter.addAll(points);
        RecyclerView list = TestLists.show(adapter);

        View leaf = TestLists.row(list, 0);
        assertEquals("Leaf", ((TextView) leaf.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("6/30", ((TextView) leaf.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(1f, ((StarBar) leaf.findViewById(R.id.starBar)).getStarMark(), 0.001f);
        // A paid group that is not owned locks plain Leaf, while Free keeps its exercise button.
        // Parent shows neither lock nor exercise button and carries its child list instead.
        assertEquals(View.VISIBLE, visibility(list, 0, R.id.btn_lock));
        assertEquals(View.VISIBLE, visibility(list, 1, R.id.btn_exercise));
        assertEquals(View.GONE, visibility(list, 3, R.id.btn_lock));
        assertEquals(View.GONE, visibility(list, 3, R.id.btn_exercise));
        RecyclerView kids = TestLists.row(list, 3).findViewById(R.id.rv);
        assertEquals("Kid", ((TextView) TestLists.row(kids, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void pointTreeShowsDescriptionAndLocks() {
        List<PointItemBean> points = user("paid", "other");
        PointItemAdapter adapter = new PointItemAdapter(RuntimeEnvironment.getApplication());
        adapter.addAll(points);
        RecyclerView list = TestLists.show(adapter);

        // PointItemAdapter is expected to write the done and total counts into a sentence, unlike
        // the 6/30 of the block adapter.
        assertEquals("已做6题 / 共30题", ((TextView) TestLists.row(list, 0).findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(View.VISIBLE, visibility(list, 0, R.id.btn_lock));
        assertEquals(View.VISIBLE, visibility(list, 1, R.id.btn_exercise));
        assertEquals(View.GONE, visibility(list, 3, R.id.btn_exercise));
        // Parent's nested list holds one item, Kid.
        assertEquals(1, ((RecyclerView) TestLists.row(list, 3).findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void purchaseRulesDecideTheLocks() {
        // With a free group, needBuy is false and Leaf gets its exercise button. The Shared row is
        // still expected to show a lock.
        List<PointItemBean> points = user("free", "other");
        BlockPointItemAdapter free = new BlockPointItemAdapter(RuntimeEnvironment.getApplication());
        free.addAll(points);
        assertFalse(free.needBuy);
        RecyclerView list = TestLists.show(free);
        assertEquals(View.VISIBLE, visibility(list, 0, R.id.btn_exercise));
        assertEquals(View.VISIBLE, visibility(list, 2, R.id.btn_lock));

        // Identity VG matches associated_no, so hasBuy is set and Shared gets its exercise button.
        points = user("paid", "VG");
        PointItemAdapter bought = new PointItemAdapter(RuntimeEnvironment.getApplication());
        bought.addAll(points);
        assertTrue(bought.hasBuy);
        assertEquals(View.VISIBLE, visibility(TestLists.show(bought), 2, R.id.btn_exercise));

        // The new pool drops virtual_goods. getSgBuyInfo reads the purchase state again, so the
        // flags follow the pool rather than staying as they were at addAll.
        Pdu.dp.load("{'p':{'user':{'subjectgroup':{'usability':'paid','associated_no':'VG'}}}}");
        bought.getSgBuyInfo();
        assertTrue(bought.needBuy);
        assertFalse(bought.hasBuy);
    }

    @Test
    public void foldsAndReportsClicksFromEveryLevel() {
        List<PointItemBean> points = user("paid", "other");
        BlockPointItemAdapter adapter = new BlockPointItemAdapter(RuntimeEnvironment.getApplication());
        adapter.addAll(points);
        adapter.setOnOperationListener(new BlockPointItemAdapter.OnOperationListener() {
            @Override
            public void onItemClick(PointItemBean bean) {
                clicks.add("item " + bean.name);
            }

            @Override
            public void onExrciseClick(PointItemBean bean) {
                clicks.add("exercise " + bean.name);
            }
        });
        RecyclerView list = TestLists.show(adapter);

        // Four clicks yield three reports: Leaf's linear_fold reports an item click, and Free's
        // btn_exercise reports an exercise. Leaf's img_fold adds nothing. Kid's linear_fold,
        // inside the nested list, reports through the same listener.
        TestLists.row(list, 0).findViewById(R.id.linear_fold).performClick();
        TestLists.row(list, 1).findViewById(R.id.btn_exercise).performClick();
        TestLists.row(list, 0).findViewById(R.id.img_fold).performClick();
        RecyclerView kids = TestLists.row(list, 3).findViewById(R.id.rv);
        TestLists.row(kids, 0).findViewById(R.id.linear_fold).performClick();
        assertEquals(List.of("item Leaf", "exercise Free", "item Kid"), clicks);

        // On Parent, linear_fold sets the bean's fold flag and hides the child list after a
        // re-layout; img_fold then shows the list again.
        TestLists.row(list, 3).findViewById(R.id.linear_fold).performClick();
        assertTrue(points.get(3).fold);
        assertEquals(View.GONE, visibility(TestLists.layout(list), 3, R.id.rv));
        TestLists.row(list, 3).findViewById(R.id.img_fold).performClick();
        assertEquals(View.VISIBLE, visibility(TestLists.layout(list), 3, R.id.rv));
    }

    @Test
    public void refreshReadsPurchaseAndRecordsAgain() {
        List<PointItemBean> points = user("paid", "other");
        BlockPointItemAdapter adapter = new BlockPointItemAdapter(RuntimeEnvironment.getApplication());
        adapter.addAll(points);
        RecyclerView list = TestLists.show(adapter);

        // The return value is dropped: the adapter keeps the first list while the pool now has the
        // owned state. refresh sets each item's exercise from point_record. Leaf's id l has no
        // record, so its 6 drops to 0; Parent gets 3 and Kid 1. Shared gains its exercise button.
        user("paid", "VG");
        adapter.refresh();
        assertEquals(0, points.get(0).exercise);
        assertEquals(3, points.get(3).exercise);
        assertEquals(1, points.get(3).child.get(0).exercise);
        assertEquals(View.VISIBLE, visibility(TestLists.layout(list), 2, R.id.btn_exercise));
    }
}
