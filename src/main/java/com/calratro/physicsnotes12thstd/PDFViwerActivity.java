package com.calratro.physicsnotes12thstd;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.h.d;
import com.github.barteksc.pdfviewer.h.g;

/**
 * Shows one notes PDF named by the "filePath" extra and keeps the title bar in step with the page
 * being read.
 */
public class PDFViwerActivity extends AppCompatActivity implements d, g {

    private AdView bannerAd;
    private PDFView pdfView;
    private String fileDisplayName = "";
    private String filePath = "";
    private int currentPage = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfviwer);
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

        // Getting intent data
        filePath = getIntent().getExtras().getString("filePath");
        // Setting title
        fileDisplayName = getIntent().getExtras().getString("fileDisplayName");
        // Both extras must be supplied by the caller. With no extras at all, getExtras() returns
        // null and the reads above throw.
        setTitle(fileDisplayName);
        // Load the PDF and configure the viewer
        pdfView = findViewById(R.id.pdfView);
        pdfView.Z(true);
        // After a rotation the activity is rebuilt, so reopen at the page that was being read.
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("currentPage");
        }

        PDFView.Configurator configurator = pdfView.C(filePath);

        configurator.j(true);
        configurator.o(false);
        configurator.i(true);
        configurator.f(currentPage);
        configurator.l(this);
        configurator.m(this);
        configurator.g(false);
        configurator.n("YOUR_PDF_PASSWORD");
        configurator.h(true);

        configurator.k();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentPage", currentPage);
    }

    // onDestroy handler of ad
    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    /*
     * Viewer callback; adjusts the PDF view.
     * */
    @Override
    public void h(int count, float width, float height) {
        pdfView.B();
    }

    /*
     * Stores the current page and shows the page number in the title bar.
     * */
    @Override
    public void k(int page, int pageCount) {
        // Keeps the last page reported by the viewer.
        currentPage = page;
        // page is zero-based, so page 0 of 12 shows as "Page 1/12".
        setTitle(String.format("%s, Page %s/%s", fileDisplayName, page + 1, pageCount));
    }
}
