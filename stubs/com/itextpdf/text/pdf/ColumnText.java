/*
 * Stand-in for iText 5's com.itextpdf.text API (AGPL, not used here): it hands the PDF work on to
 * OpenPDF (com.lowagie.text), with the members that the app calls.
 */
package com.itextpdf.text.pdf;

import com.lowagie.text.Phrase;

public class ColumnText {

    public static void showTextAligned(PdfContentByte canvas, int alignment, Phrase phrase,
                                       float x, float y, float rotation) {
        com.lowagie.text.pdf.ColumnText.showTextAligned(canvas.content, alignment, phrase, x, y, rotation);
    }
}
