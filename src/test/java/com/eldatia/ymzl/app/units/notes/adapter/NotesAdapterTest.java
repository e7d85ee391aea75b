/*
 * Tests NotesAdapter on two notes. A note without a nickname is expected to show as the user's
 * own, with the portrait taken from the pool. A note with a nickname shows that name. Taps come
 * back by position through OnOperateListener.
 */
package com.eldatia.ymzl.app.units.notes.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.liantigou.pdu.Pdu;

import com.eldatia.ymzl.app.R;
import com.eldatia.ymzl.app.TestLists;
import com.eldatia.ymzl.app.units.notes.model.NotesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotesAdapterTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsNotesAndReportsTapsByPosition() {
        // The profile icon in the pool is the portrait expected on a note whose portrait was never
        // set.
        Pdu.dp.load("{'p':{'user':{'profile':{'icon':'file:/me.png'}}}}");
        NotesBean mine = new NotesBean();
        mine.addtime = "12-01";
        mine.content = "Remember the formula";
        mine.question = "Question 1";
        NotesBean theirs = new NotesBean();
        theirs.nickname = "Li";
        assertEquals("file:/me.png", mine.portrait);

        NotesAdapter adapter = new NotesAdapter(RuntimeEnvironment.getApplication());
        adapter.addAll(Arrays.asList(mine, theirs));
        RecyclerView list = TestLists.show(adapter);
        List<String> taps = new ArrayList<>();
        adapter.setOnOperateListener(new NotesAdapter.OnOperateListener() {
            @Override
            public void onDelete(int position) {
                taps.add("delete " + position);
            }

            @Override
            public void onItemClick(int position) {
                taps.add("item " + position);
            }
        });

        View first = TestLists.row(list, 0);
        // mine has no nickname, so its name field is expected to read as the user's own post, not
        // as a name.
        assertEquals("我发表于", text(first, R.id.tv_user_name));
        assertEquals("12-01", text(first, R.id.tv_time));
        assertEquals("Remember the formula", text(first, R.id.tv_content));
        assertEquals("Question 1", text(first, R.id.tv_question_title));
        assertEquals("Li", text(TestLists.row(list, 1), R.id.tv_user_name));

        // The listener was set after the list was shown and is still reached, since it is looked
        // up at tap time. A delete on row 1 and a tap on row 0 are expected in that order.
        TestLists.row(list, 1).findViewById(R.id.linear_delete).performClick();
        first.performClick();
        assertEquals(Arrays.asList("delete 1", "item 0"), taps);
    }
}
