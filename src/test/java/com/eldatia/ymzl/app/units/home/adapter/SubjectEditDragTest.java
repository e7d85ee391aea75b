/*
 * Tests reordering subjects with SubjectEditAdapter and ItemDragCallback. A touch on a row's drag
 * handle passes that holder to the start-drag function given to the adapter. Long-press dragging
 * is off and only up or down moves are allowed. onMove moves the subject in the backing list.
 */
package com.eldatia.ymzl.app.units.home.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatia.ymzl.app.R;
import com.eldatia.ymzl.app.TestLists;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubjectEditDragTest {

    @Test
    public void handleStartsDragAndEachStepMovesTheSubject() {
        // The list is a resizable ArrayList. Moving Math from 0 to 2 is expected to give English,
        // History, Math, which is a remove and insert. A swap of 0 and 2 would give History,
        // English, Math.
        List<String> subjects = new ArrayList<>(Arrays.asList("Math", "English", "History"));
        List<RecyclerView.ViewHolder> dragged = new ArrayList<>();
        SubjectEditAdapter adapter = new SubjectEditAdapter(subjects, dragged::add);
        ItemDragCallback callback = new ItemDragCallback(adapter, RuntimeEnvironment.getApplication());
        RecyclerView list = TestLists.show(adapter);
        RecyclerView.ViewHolder math = list.findViewHolderForAdapterPosition(0);

        math.itemView.findViewById(R.id.tv_drag).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(Arrays.asList(math), dragged);
        assertFalse(callback.isLongPressDragEnabled());
        // Up and down are the drag directions. The swipe flags are 0, so rows cannot be swiped.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0),
                callback.getMovementFlags(list, math));

        assertTrue(callback.onMove(list, math, list.findViewHolderForAdapterPosition(2)));
        assertEquals(Arrays.asList("English", "History", "Math"), subjects);
        // The row at 2 rebinds only after a layout pass, and only then shows Math.
        TestLists.layout(list);
        assertEquals("Math", ((TextView) TestLists.row(list, 2).findViewById(R.id.tv_name)).getText().toString());
    }
}
