/*
 * Stand-in for iText 5's com.itextpdf.text API (AGPL, not used here): it hands the PDF work on to
 * OpenPDF (com.lowagie.text), with the members that the app calls.
 */
package com.itextpdf.text;

public class Phrase extends com.lowagie.text.Phrase {

    public Phrase(String string) {
        super(string);
    }

    public Phrase(String string, Font font) {
        super(string, font);
    }

    public Phrase(float leading, String string, Font font) {
        super(leading, string, font);
    }
}
