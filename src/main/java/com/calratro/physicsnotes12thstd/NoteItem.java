/*
 * Pairs a PDF asset path with the label shown for it in the chapter list; both values are stored
 * as given.
 */
package com.calratro.physicsnotes12thstd;

public class NoteItem {

    String filePath;
    String displayName;

    public NoteItem(String filePath, String displayName) {
        this.filePath = filePath;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFilePath() {
        return filePath;
    }
}
