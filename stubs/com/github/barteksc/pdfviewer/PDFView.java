// A small replacement for the PDF viewer library, which isn't served here: it reads a PDF from the
// app's assets with Apache PDFBox and shows its pages one under another, rendered by PDFBox.
// Rendering goes through java.awt images, so it runs on the JVM (and under Robolectric).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {

    private final GestureDetector gestureDetector;
    private PDDocument document;
    private PDFRenderer renderer;
    private Bitmap[] pages;
    private float pageWidth;
    private float pageHeight;
    private boolean fitWidth;
    private int currentPage;
    private OnPageChangeListener pageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only vertical drags move the pages, through scrollBy, unlike the library, whose fling,
        // pinch-zoom and double-tap gestures have no counterpart here.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollBy(0, Math.round(distanceY));
                return true;
            }
        });
    }

    /** A display setting that this replacement does not act on. */
    public void useBestQuality(boolean on) {
    }

    /** Starts the configuration of the asset at the given path. */
    public Configurator fromAsset(String assetPath) {
        return new Configurator(assetPath);
    }

    /** Fits the pages to the view's width. */
    public void fitToWidth() {
        fitWidth = true;
        pages = new Bitmap[pages.length];
        invalidate();
    }

    /** The height of a page on screen, in pixels. */
    private float pageHeightOnScreen() {
        return fitWidth ? pageHeight * getWidth() / pageWidth : pageHeight;
    }

    /**
     * Reads, measures and reports to both listeners on the calling thread before returning, unlike
     * the library, which decodes in a background task and reports later. A failed read is only
     * logged and leaves the view empty.
     */
    private void load(Configurator configurator) {
        try (InputStream in = getContext().getAssets().open(configurator.assetPath)) {
            document = Loader.loadPDF(in.readAllBytes(), configurator.password);
        } catch (IOException e) {
            Log.e("PDFView", "Cannot load " + configurator.assetPath, e);
            return;
        }
        renderer = new PDFRenderer(document);
        int count = document.getNumberOfPages();
        pages = new Bitmap[count];
        PDRectangle size = document.getPage(0).getMediaBox();
        pageWidth = size.getWidth();
        pageHeight = size.getHeight();
        currentPage = Math.min(configurator.firstPage, count - 1);
        pageChangeListener = configurator.pageChangeListener;
        if (configurator.renderListener != null) {
            configurator.renderListener.onInitiallyRendered(count, pageWidth, pageHeight);
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(currentPage, count);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (document != null) {
            pages = new Bitmap[pages.length];
            scrollTo(0, Math.round(currentPage * pageHeightOnScreen()));
        }
    }

    /** Keeps the scroll within the pages. */
    @Override
    public void scrollTo(int x, int y) {
        int bottom = document == null ? 0
                : Math.round(pages.length * pageHeightOnScreen()) - getHeight();
        super.scrollTo(0, Math.max(0, Math.min(y, bottom)));
    }

    /** The page under the middle of the view becomes the current one. */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        float height = pageHeightOnScreen();
        if (document == null || height <= 0) {
            return;
        }
        int page = Math.min((int) ((t + getHeight() / 2f) / height), pages.length - 1);
        if (page != currentPage) {
            currentPage = page;
            if (pageChangeListener != null) {
                pageChangeListener.onPageChanged(page, pages.length);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Renders pages with PDFBox on the UI thread as they first come into view and keeps them as
     * whole-page bitmaps, unlike the library, which renders in a background thread.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = pageHeightOnScreen();
        if (document == null || height <= 0) {
            return;
        }
        int first = (int) (getScrollY() / height);
        int last = Math.min((int) ((getScrollY() + getHeight()) / height), pages.length - 1);
        for (int i = first; i <= last; i++) {
            if (pages[i] == null) {
                pages[i] = render(i, height / pageHeight);
            }
            if (pages[i] != null) {
                canvas.drawBitmap(pages[i], 0, i * height, null);
            }
        }
    }

    private Bitmap render(int page, float scale) {
        try {
            BufferedImage image = renderer.renderImage(page, scale);
            int width = image.getWidth();
            int height = image.getHeight();
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (IOException e) {
            Log.e("PDFView", "Cannot render page " + page, e);
            return null;
        }
    }

    /** What to load and who hears of it; load() loads. */
    public class Configurator {

        private final String assetPath;
        private String password;
        private int firstPage;
        private OnRenderListener renderListener;
        private OnPageChangeListener pageChangeListener;

        Configurator(String assetPath) {
            this.assetPath = assetPath;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator defaultPage(int page) {
            firstPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChangeListener = listener;
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            renderListener = listener;
            return this;
        }

        // The switches below are display settings that this replacement does not act on.
        public Configurator enableSwipe(boolean on) {
            return this;
        }

        public Configurator swipeHorizontal(boolean on) {
            return this;
        }

        public Configurator enableDoubletap(boolean on) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean on) {
            return this;
        }

        public Configurator enableAntialiasing(boolean on) {
            return this;
        }

        /** Loads the document and reports it to the listeners. */
        public void load() {
            PDFView.this.load(this);
        }
    }
}
