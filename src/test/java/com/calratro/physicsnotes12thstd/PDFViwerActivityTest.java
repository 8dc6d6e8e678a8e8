/*
 * Opens the viewer with the third chapter's first notes file and its display name as extras. It
 * then checks three things: that the title carries that name with the one-based page and the page
 * count and follows scrolling, that a banner is present, and that back finishes the activity.
 */
package com.calratro.physicsnotes12thstd;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PDFViwerActivityTest {

    private final PDFViwerActivity activity = Robolectric.buildActivity(PDFViwerActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), PDFViwerActivity.class)
                    .putExtra("filePath", "ch3/3.notes.part1.pdf")
                    .putExtra("fileDisplayName", "Ch 3 - Notes 1"))
            .setup().visible().get();

    @Test
    public void titleFollowsThePageBeingRead() {
        // Runs the work that was posted to the main looper during start-up before the title is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ch 3 - Notes 1, Page 1/2", activity.getTitle().toString());
        assertTrue(((LinearLayout) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);

        View pdfView = activity.findViewById(R.id.pdfView);
        // PDFView.scrollTo clamps the offset to the last screenful, so MAX_VALUE lands on the last
        // page. The page under the view's middle becomes current, which gives 2/2.
        pdfView.scrollTo(0, Integer.MAX_VALUE);
        assertEquals("Ch 3 - Notes 1, Page 2/2", activity.getTitle().toString());
        pdfView.scrollTo(0, 0);
        assertEquals("Ch 3 - Notes 1, Page 1/2", activity.getTitle().toString());
    }

    @Test
    public void backClosesTheViewer() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
