package com.calratro.physicsnotes12thstd;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

/**
 * Shows one notes PDF named by the "filePath" extra and keeps the title bar in step with the page
 * being read.
 */
public class PDFViwerActivity extends AppCompatActivity implements OnRenderListener, OnPageChangeListener {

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
        pdfView.useBestQuality(true);
        // After a rotation the activity is rebuilt, so reopen at the page that was being read.
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("currentPage");
        }

        PDFView.Configurator configurator = pdfView.fromAsset(filePath);

        configurator.enableSwipe(true);
        configurator.swipeHorizontal(false);
        configurator.enableDoubletap(true);
        configurator.defaultPage(currentPage);
        configurator.onPageChange(this);
        configurator.onRender(this);
        configurator.enableAnnotationRendering(false);
        configurator.password("YOUR_PDF_PASSWORD");
        configurator.enableAntialiasing(true);

        configurator.load();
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
    public void onInitiallyRendered(int count, float width, float height) {
        pdfView.fitToWidth();
    }

    /*
     * Stores the current page and shows the page number in the title bar.
     * */
    @Override
    public void onPageChanged(int page, int pageCount) {
        // Keeps the last page reported by the viewer.
        currentPage = page;
        // page is zero-based, so page 0 of 12 shows as "Page 1/12".
        setTitle(String.format("%s, Page %s/%s", fileDisplayName, page + 1, pageCount));
    }
}
