/*
 * Stand-in for iText 5's com.itextpdf.text API (AGPL, not used here): it hands the PDF work on to
 * OpenPDF (com.lowagie.text), with the members that the app calls.
 */
package com.itextpdf.text;

public class Font extends com.lowagie.text.Font {

    public enum FontFamily {
        /**
         * Only HELVETICA here; iText's FontFamily also has COURIER, TIMES_ROMAN and others.
         */
        HELVETICA(com.lowagie.text.Font.HELVETICA);

        private final int family;

        FontFamily(int family) {
            this.family = family;
        }
    }

    public Font(FontFamily family, float size, int style) {
        super(family.family, size, style);
    }

    public Font(FontFamily family, float size) {
        super(family.family, size);
    }

    Font(com.lowagie.text.Font font) {
        super(font);
    }
}
