/*
 * Stand-in for iText 5's com.itextpdf.text API (AGPL, not used here): it hands the PDF work on to
 * OpenPDF (com.lowagie.text), with the members that the app calls.
 */
package com.itextpdf.text.pdf;

public class PdfContentByte {

    final com.lowagie.text.pdf.PdfContentByte content;

    /**
     * Package-private, unlike iText 5's public constructor.
     */
    PdfContentByte(com.lowagie.text.pdf.PdfContentByte content) {
        this.content = content;
    }

    public void saveState() {
        content.saveState();
    }

    public void restoreState() {
        content.restoreState();
    }

    public void setGState(PdfGState gstate) {
        content.setGState(gstate);
    }
}
