// Part of a small replacement for the PDF viewer library, which isn't served here (see PDFView).
package com.github.barteksc.pdfviewer.listener;

/** Hears that another page has become the current one. */
public interface OnPageChangeListener {

    /** The current page, zero-based, and the page count. */
    void onPageChanged(int page, int pageCount);
}
