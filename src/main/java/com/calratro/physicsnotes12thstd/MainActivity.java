/*
 * Home list of physics notes. initData fills an ordered list of chapter titles and a map from each
 * title to its note items, and both are passed to ChapterAdapter to back an expandable list.
 * Tapping a note resolves it through the title key and opens PDFViwerActivity with the note's
 * asset path and display name as extras. A banner ad is added to its container and loaded on
 * creation, then destroyed with the activity.
 */
package com.calratro.physicsnotes12thstd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Created and loaded in onCreate, released in onDestroy.
     */
    private AdView bannerAd;
    /**
     * Group order of the expandable list; index i here is the groupPosition the list reports for
     * that chapter.
     */
    private List<String> chapters;
    /**
     * Keyed by the exact chapter title strings, so titles must stay unique or a later put replaces
     * an earlier chapter's notes.
     */
    private HashMap<String, List<NoteItem>> notesByChapter; // Notes per chapter
    /**
     * Bound to the adapter in onCreate; its listeners index into chapters and notesByChapter.
     */
    private ExpandableListView expandableList;
    private ChapterAdapter adapter;

    /**
     * Calls finish after the default back handling completes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();

        /**
         *  Start Facebook Audience Banner AD
         */
        // Replace with your actual placement ID
        String placementId = "YOUR_BANNER_PLACEMENT_ID";
        // Initialize the banner ad
        bannerAd = new AdView(this, placementId, AdSize.BANNER_HEIGHT_50);
        // Find the banner container layout
        LinearLayout banner_container = this.findViewById(R.id.banner_container);
        // Add the banner ad view to the container
        banner_container.addView(bannerAd);
        // Load the banner ad
        bannerAd.loadAd();
        /**
         *  End Facebook Audience Banner AD
         */

        expandableList = findViewById(R.id.expListView);

        // Preparing List data
        initData();

        // setting list adapter
        adapter = new ChapterAdapter(this, chapters, notesByChapter);
        // chapters and notesByChapter must already be filled by initData here, because the adapter
        // is built from them.
        expandableList.setAdapter(adapter);

        // The group listeners add no behaviour of their own; the group click listener returns
        // false, so the list keeps its default expand and collapse on tap.
        expandableList.setOnGroupClickListener(new GroupClickListener());
        expandableList.setOnGroupExpandListener(new GroupExpandListener());
        expandableList.setOnGroupCollapseListener(new GroupCollapseListener());
        expandableList.setOnChildClickListener(new ChildClickListener());
    }

    // onDestroy handler of ad
    @Override
    protected void onDestroy() {
        // Releases the banner before the activity's own teardown.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    // Preparing the list data
    private void initData() {

        // initializing chapter list and notes map
        chapters = new ArrayList<>();
        // Rebuilt from scratch on each call, so the data comes only from the literal lists below
        // and never from saved state.
        notesByChapter = new HashMap<>();
        /**
         *  chapters added
         */
        chapters.add("Chapter 1 & 2: Electric Charges and Fields, Electrostatic Potential and Capacitance");
        chapters.add("Chapter 3: Current Electricity");
        chapters.add("Chapter 4: Moving Charges and Magnetism");
        chapters.add("Chapter 5: Magnetism and Matter");
        chapters.add("Chapter 6: Electromagnetic Induction");
        chapters.add("Chapter 7: Alternating Current");
        chapters.add("Chapter 8: Electromagnetic Waves");
        chapters.add("Chapter 9: Ray Optics and Optical Instruments");
        chapters.add("Chapter 10: Wave Optics");
        chapters.add("Chapter 11: Dual Nature of Radiation and Matter");
        chapters.add("Chapter 12: Atoms");
        chapters.add("Chapter 13: Nuclei");
        chapters.add("Chapter 14: Semiconductor Electronics: Materials, Devices Simple Circuits");
        chapters.add("Chapter 15: Communication System");

        /**
         *  chapter wise notes file added
         */
        // Adding child data
        List<NoteItem> chapter1And2 = new ArrayList<>();
        // Each NoteItem pairs an asset path, later opened by the PDF viewer, with the label shown
        // in the list.
        chapter1And2.add(new NoteItem("ch1/1.2.notes.part1.pdf", "Ch 1 & 2 - Notes 1"));
        chapter1And2.add(new NoteItem("ch1/1.2.notes.part2.pdf", "Ch 1 & 2 - Notes 2"));

        List<NoteItem> chapter3 = new ArrayList<>();
        chapter3.add(new NoteItem("ch3/3.notes.part1.pdf", "Ch 3 - Notes 1"));
        chapter3.add(new NoteItem("ch3/3.notes.part2.pdf", "Ch 3 - Notes 2"));

        List<NoteItem> chapter4 = new ArrayList<>();
        chapter4.add(new NoteItem("ch4/4.notes.part1.pdf", "Ch 4 - Notes 1"));
        // Some second parts cover two chapters, so the same asset path is listed under both;
        // chapters 4 and 5 both list ch4/4.5.notes.part2.pdf.
        chapter4.add(new NoteItem("ch4/4.5.notes.part2.pdf", "Ch 4 & 5 - Notes 2"));

        List<NoteItem> chapter5 = new ArrayList<>();
        chapter5.add(new NoteItem("ch5/5.notes.part1.pdf", "Ch 5 - Notes 1"));
        chapter5.add(new NoteItem("ch4/4.5.notes.part2.pdf", "Ch 4 & 5 - Notes 2"));

        List<NoteItem> chapter6 = new ArrayList<>();
        chapter6.add(new NoteItem("ch6/6.notes.part1.pdf", "Ch 6 - Notes 1"));
        chapter6.add(new NoteItem("ch6/6.7.notes.part2.pdf", "Ch 6 & 7 - Notes 2"));

        List<NoteItem> chapter7 = new ArrayList<>();
        chapter7.add(new NoteItem("ch7/7.notes.part1.pdf", "Ch 7 - Notes 1"));
        chapter7.add(new NoteItem("ch6/6.7.notes.part2.pdf", "Ch 6 & 7 - Notes 2"));

        List<NoteItem> chapter8 = new ArrayList<>();
        chapter8.add(new NoteItem("ch8/8.notes.part1.pdf", "Ch 8 - Notes 1"));
        chapter8.add(new NoteItem("ch8/8.notes.part2.pdf", "Ch 8 - Notes 2"));

        List<NoteItem> chapter9 = new ArrayList<>();
        chapter9.add(new NoteItem("ch9/9.notes.part1.pdf", "Ch 9 - Notes 1"));
        chapter9.add(new NoteItem("ch9/9.10.notes.part2.pdf", "Ch 9 & 10 - Notes 2"));

        List<NoteItem> chapter10 = new ArrayList<>();
        chapter10.add(new NoteItem("ch10/10.notes.part1.pdf", "Ch 10 - Notes 1"));
        chapter10.add(new NoteItem("ch9/9.10.notes.part2.pdf", "Ch 9 & 10 - Notes 2"));

        List<NoteItem> chapter11 = new ArrayList<>();
        chapter11.add(new NoteItem("ch11/11.notes.part1.pdf", "Ch 11 - Notes 1"));
        chapter11.add(new NoteItem("ch11/11.notes.part2.pdf", "Ch 11 - Notes 2"));

        List<NoteItem> chapter12 = new ArrayList<>();
        chapter12.add(new NoteItem("ch12/12.notes.part1.pdf", "Ch 12 - Notes 1"));
        chapter12.add(new NoteItem("ch12/12.13.notes.part2.pdf", "Ch 12 & 13 - Notes 2"));

        List<NoteItem> chapter13 = new ArrayList<>();
        chapter13.add(new NoteItem("ch13/13.notes.part1.pdf", "Ch 13 - Notes 1"));
        chapter13.add(new NoteItem("ch12/12.13.notes.part2.pdf", "Ch 12 & 13 - Notes 2"));

        List<NoteItem> chapter14 = new ArrayList<>();
        chapter14.add(new NoteItem("ch14/14.notes.part1.pdf", "Ch 14 - Notes 1"));
        chapter14.add(new NoteItem("ch14/14.notes.part2.pdf", "Ch 14 - Notes 2"));

        List<NoteItem> chapter15 = new ArrayList<>();
        chapter15.add(new NoteItem("ch15/15.notes.part1.pdf", "Ch 15 - Notes 1"));
        chapter15.add(new NoteItem("ch15/15.notes.part2.pdf", "Ch 15 - Notes 2"));

        // Positions here must match the add order above. Index 0 is the combined chapters 1 and 2,
        // so index k maps to chapter k + 2 for k from 1 to 13; for example, index 13 is chapter
        // 15.
        notesByChapter.put(chapters.get(0), chapter1And2);
        notesByChapter.put(chapters.get(1), chapter3);
        notesByChapter.put(chapters.get(2), chapter4);
        notesByChapter.put(chapters.get(3), chapter5);
        notesByChapter.put(chapters.get(4), chapter6);
        notesByChapter.put(chapters.get(5), chapter7);
        notesByChapter.put(chapters.get(6), chapter8);
        notesByChapter.put(chapters.get(7), chapter9);
        notesByChapter.put(chapters.get(8), chapter10);
        notesByChapter.put(chapters.get(9), chapter11);
        notesByChapter.put(chapters.get(10), chapter12);
        notesByChapter.put(chapters.get(11), chapter13);
        notesByChapter.put(chapters.get(12), chapter14);
        notesByChapter.put(chapters.get(13), chapter15);
    }

    /*
     * Called when the user clicks on a child item.
     *
     * */
    class ChildClickListener implements ExpandableListView.OnChildClickListener {

        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            Intent intent = new Intent();

            // The lookup goes from group position to title, then to the note list, then to the
            // child. For groupPosition 3 and childPosition 1 it yields the Chapter 5 title, then
            // ch4/4.5.notes.part2.pdf.
            intent.setClass(getApplicationContext(), PDFViwerActivity.class).putExtra("filePath", notesByChapter.get(chapters.get(groupPosition)).get(childPosition).getFilePath());
            // Both extras go on the same intent, and PDFViwerActivity reads them under these exact
            // keys, filePath and fileDisplayName.
            intent.setClass(getApplicationContext(), PDFViwerActivity.class).putExtra("fileDisplayName", notesByChapter.get(chapters.get(groupPosition)).get(childPosition).getDisplayName());

            startActivity(intent);
            // Returning false reports the click as not handled, so the list's default child-click
            // handling still runs.
            return false;
        }

    }

    /*
     * Called when the user collapses a group in the expandable list.
     *
     * */
    class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

        @Override
        public void onGroupCollapse(int groupPosition) {
        }

    }

    /*
     * Called when the user expands a group in the expandable list.
     *
     * */
    class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

        @Override
        public void onGroupExpand(int groupPosition) {
        }

    }

    /*
     * Called when the user clicks on a group in the expandable list.
     *
     * */
    class GroupClickListener implements ExpandableListView.OnGroupClickListener {

        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            // False lets ExpandableListView toggle the group itself; returning true would stop
            // groups from expanding on tap.
            return false;
        }

    }

}
