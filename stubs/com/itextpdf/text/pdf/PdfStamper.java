/*
 * Stand-in for iText 5's com.itextpdf.text API (AGPL, not used here): it hands the PDF work on to
 * OpenPDF (com.lowagie.text), with the members that the app calls.
 */
package com.itextpdf.text.pdf;

import java.io.IOException;
import java.io.OutputStream;

public class PdfStamper {

    private final com.lowagie.text.pdf.PdfStamper stamper;

    public PdfStamper(PdfReader reader, OutputStream os) throws IOException {
        stamper = new com.lowagie.text.pdf.PdfStamper(reader, os);
    }

    /**
     * A new wrapper per call; iText 5 reuses one.
     */
    public PdfContentByte getUnderContent(int pageNum) {
        return new PdfContentByte(stamper.getUnderContent(pageNum));
    }

    public PdfContentByte getOverContent(int pageNum) {
        return new PdfContentByte(stamper.getOverContent(pageNum));
    }

    public void close() throws IOException {
        stamper.close();
    }
}
