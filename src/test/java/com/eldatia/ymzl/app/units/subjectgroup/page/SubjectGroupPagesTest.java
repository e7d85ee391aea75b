/*
 * Tests the two subject-group pages on a pool of two groups. SubjectGroupActivity lists groups
 * with nested children. Tapping a child starts SubjectGroupChildActivity for result 101, with the
 * child in the data extra. Tapping an exam there goes through the stub server and stores the
 * choice, posts a sticky SubjectGroupEvent, and finishes with RESULT_OK; that result then finishes
 * the first page. An unknown key is expected to leave the page open with a toast.
 */
package com.eldatia.ymzl.app.units.subjectgroup.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.liantigou.pdu.Pdu;

import com.eldatia.ymzl.app.R;
import com.eldatia.ymzl.app.TestLists;
import com.eldatia.ymzl.app.event.SubjectGroupEvent;
import com.eldatia.ymzl.app.model.SubjectGroupBean;
import com.eldatia.ymzl.app.utils.DataStructureHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubjectGroupPagesTest {

    @Before
    public void fillPool() {
        // Civil service holds National (key cs), which holds Aptitude (cs1, free) and Essay (cs2,
        // paid, VG2). Teachers holds Primary, which has an empty child list.
        Pdu.dp.load("{'u':{'subjectgroup':{'list':["
                + "{'name':'Civil service','child':[{'key':'cs','name':'National','child':["
                + "{'key':'cs1','name':'Aptitude','usability':'free'},"
                + "{'key':'cs2','name':'Essay','usability':'paid','associated_no':'VG2'}]}]},"
                + "{'name':'Teachers','child':[{'key':'t','name':'Primary','child':[]}]}]}}}");
        // Sticky events outlive a test on the default EventBus. The failure test expects none, so
        // they are cleared first.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void userPicksGroupThenExamAndBothPagesClose() {
        SubjectGroupActivity groups = Robolectric.setupActivity(SubjectGroupActivity.class);
        RecyclerView list = TestLists.layout(groups.findViewById(R.id.recyclerView));
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView children = TestLists.row(list, 0).findViewById(R.id.rv);
        // A row of the nested list is itself a TextView.
        assertEquals("National", ((TextView) TestLists.row(children, 0)).getText().toString());

        TestLists.row(children, 0).performClick();
        ShadowActivity.IntentForResult next = shadowOf(groups).getNextStartedActivityForResult();
        assertEquals(101, next.requestCode);
        assertEquals("cs", ((SubjectGroupBean.ChildBean) next.intent.getSerializableExtra("data")).key);

        SubjectGroupChildActivity exams = Robolectric.buildActivity(SubjectGroupChildActivity.class, next.intent).setup().get();
        assertEquals("考试选择", ((TextView) exams.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView examList = TestLists.layout(exams.findViewById(R.id.recyclerView));
        assertEquals("Essay", ((TextView) TestLists.row(examList, 1)).getText().toString());
        TestLists.row(examList, 1).performClick();

        // The server found cs2 two levels down and wrote it to p.user.subjectgroup. The choice
        // read back carries its usability and associated_no.
        SubjectGroupBean.ChildBean chosen = DataStructureHelper.getInstance(exams).getUserSubjectGroup();
        assertEquals("cs2", chosen.key);
        assertEquals("paid", chosen.usability);
        assertEquals("VG2", chosen.associated_no);
        assertTrue(EventBus.getDefault().getStickyEvent(SubjectGroupEvent.class).changed);
        assertEquals(Activity.RESULT_OK, shadowOf(exams).getResultCode());
        assertTrue(exams.isFinishing());

        // Hands the child page's RESULT_OK back to the group page, which is expected to finish.
        shadowOf(groups).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(groups.isFinishing());
    }

    @Test
    public void repeatedUnitDataAddsNoRowsAndCloseFinishes() {
        SubjectGroupActivity groups = Robolectric.setupActivity(SubjectGroupActivity.class);
        // Feeding the unit data again must keep 2 rows, not 4.
        groups.onConstructUnitData(false, null);
        assertEquals(2, groups.getAdapter().getItemCount());

        groups.findViewById(R.id.img_close).performClick();
        assertTrue(groups.isFinishing());
    }

    @Test
    public void failedSubmitKeepsPageAndChoice() {
        // The only exam has key gone, which is absent from the pool. The stub server throws No
        // subject group gone, and the toast is expected to show that message.
        SubjectGroupBean.ChildBean unknown = new SubjectGroupBean.ChildBean();
        unknown.key = "gone";
        SubjectGroupBean.ChildBean group = new SubjectGroupBean.ChildBean();
        group.child = java.util.Collections.singletonList(unknown);
        Intent intent = new Intent().putExtra("data", group);
        SubjectGroupChildActivity exams = Robolectric.buildActivity(SubjectGroupChildActivity.class, intent).setup().get();

        TestLists.row(TestLists.layout(exams.findViewById(R.id.recyclerView)), 0).performClick();

        assertFalse(exams.isFinishing());
        assertEquals("No subject group gone", ShadowToast.getTextOfLatestToast());
        // A failed submit writes nothing to p.user.subjectgroup, so the choice read back has no
        // key.
        assertNull(DataStructureHelper.getInstance(exams).getUserSubjectGroup().key);
        assertNull(EventBus.getDefault().getStickyEvent(SubjectGroupEvent.class));
    }
}
