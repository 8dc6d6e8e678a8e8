// Part of a small replacement for the PDF viewer library, which isn't served here (see PDFView).
package com.github.barteksc.pdfviewer.listener;

/** Hears that a document has loaded. */
public interface OnRenderListener {

    /** The page count and the size, in points, of the document's pages. */
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
