package com.calratro.physicsnotes12thstd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Shows the chapters as groups, in the order of the list, and each chapter's notes, looked up by
 * its title, as children.
 */
public class ChapterAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> chapters;
    private HashMap<String, List<NoteItem>> notesByChapter;

    public ChapterAdapter(Context context, List<String> chapters, HashMap<String, List<NoteItem>> notesByChapter) {
        this.context = context;
        this.chapters = chapters;
        this.notesByChapter = notesByChapter;
    }

    @Override
    public int getGroupCount() {
        return chapters.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return notesByChapter.get(chapters.get(groupPosition)).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return chapters.get(groupPosition);
    }

    @Override
    public NoteItem getChild(int groupPosition, int childPosition) {
        return notesByChapter.get(chapters.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_expandable_list_item_1, getGroup(groupPosition), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_list_item_1, getChild(groupPosition, childPosition).getDisplayName(), convertView, parent);
    }

    // A row of the given platform layout, reused when the list hands one back, showing the text.
    private View row(int layout, String text, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Notes open on a tap, so every child row must be selectable.
        return true;
    }
}
