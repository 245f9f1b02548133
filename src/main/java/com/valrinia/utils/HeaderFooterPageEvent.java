/*
 * iText page event that draws text straight onto each page's content layer. Coordinates are PDF
 * units measured from the bottom-left corner, and ALIGN_CENTER centres each phrase on its x value
 * with no rotation. onStartPage draws a title at y 800; onEndPage draws a blue underlined link
 * paragraph and the page number on a line at y 30.
 */
package com.valrinia.utils;

import com.itextpdf.text.Anchor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * HeaderFooterPageEvent adds a header and a footer to each page of a PDF.
 */

public class HeaderFooterPageEvent extends PdfPageEventHelper {
    /**
     * Adds the header at the start of each page.
     */
    @Override
    public void onStartPage(final PdfWriter writer, final Document document) {
        // Centred on x 500 at baseline y 800, so on shorter pages the title may fall outside the
        // visible area.
        ColumnText.showTextAligned(writer.getDirectContent(),
                Element.ALIGN_CENTER, new Phrase(
                        "Audible Short Stories Android App"), 500, 800, 0);

    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        // Any exception while building the footer is printed and swallowed; the page keeps
        // whatever was drawn before it, and document generation continues.
        try {
            Paragraph p = new Paragraph();
            p.add(new Phrase("Audible Short Stories App "));
            Font font = FontFactory.getFont("Arial", 12, Font.UNDERLINE);
            // RGB (0, 0, 255) gives blue underlined link text.
            font.setColor(0, 0, 255);
            Anchor link = new Anchor("https://app-link.example/stories", font);
            link.setReference(String.format("https://app-link.example/stories",""));
            p.add(link);

            ColumnText.showTextAligned(writer.getDirectContent(),
                    Element.ALIGN_CENTER,p, 180, 30, 0);


            // During onEndPage getPageNumber returns the page just finished, so the third page
            // shows "page 3".
            ColumnText.showTextAligned(writer.getDirectContent(),
                    Element.ALIGN_CENTER, new Phrase("page "
                            + writer.getPageNumber()), 550, 30, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
