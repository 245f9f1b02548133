/*
 * Stand-in for iText 5's com.itextpdf.text API (AGPL, not used here): it hands the PDF work on to
 * OpenPDF (com.lowagie.text), with the members that the app calls.
 */
package com.itextpdf.text;

public interface Element extends com.lowagie.text.Element {
}
