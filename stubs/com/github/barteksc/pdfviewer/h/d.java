// Part of a small replacement for the PDF viewer library, which isn't served here (see PDFView).
package com.github.barteksc.pdfviewer.h;

/** Hears that a document has loaded. */
public interface d {

    /** The page count and the size, in points, of the document's pages. */
    void h(int count, float width, float height);
}
