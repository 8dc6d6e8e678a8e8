/*
 * Builds a fresh MainActivity through setup for each test and checks the chapter screen. It checks
 * that the action bar is hidden, that a banner is in its container, and that there are fourteen
 * chapters of two notes each with their shown titles. It checks that a tap on a note starts the
 * PDF viewer with that note's asset path and name, and that back finishes the activity.
 */
package com.calratro.physicsnotes12thstd;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void chapterListOpensTheTappedNoteInTheViewer() {
        assertFalse(activity.getActionBar().isShowing());
        assertTrue(((LinearLayout) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);

        ExpandableListView list = activity.findViewById(R.id.expListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(14, adapter.getGroupCount());
        for (int group = 0; group < 14; group++) {
            assertEquals(2, adapter.getChildrenCount(group));
        }
        // A null convertView makes ChapterAdapter inflate a new row, so the text is read from a
        // fresh view of the platform layout.
        TextView chapter = (TextView) adapter.getGroupView(2, false, null, list);
        assertEquals("Chapter 4: Moving Charges and Magnetism", chapter.getText().toString());
        TextView note = (TextView) adapter.getChildView(2, 1, true, null, list);
        assertEquals("Ch 4 & 5 - Notes 2", note.getText().toString());

        // Expanding comes first: with every group collapsed, flat position 4 would be the fifth
        // chapter rather than a note.
        list.expandGroup(2);
        // Groups 0 to 2, then group 2's children: its second note is the fifth row.
        list.performItemClick(null, 4, 0);
        // getNextStartedActivity takes the intent off Robolectric's queue and gives null when the
        // click started nothing.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViwerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ch4/4.5.notes.part2.pdf", intent.getStringExtra("filePath"));
        assertEquals("Ch 4 & 5 - Notes 2", intent.getStringExtra("fileDisplayName"));
    }

    @Test
    public void backClosesTheChapterList() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
