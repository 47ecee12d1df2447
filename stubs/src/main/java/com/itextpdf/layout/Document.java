// Stand-in for iText 7's com.itextpdf.layout.Document (iText is AGPL, not used): lays images out
// one after the other on A4 pages; the PDF itself is written by OpenPDF (com.github.librepdf).
package com.itextpdf.layout;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.Image;
import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;

import java.io.IOException;

public class Document {
    private final com.lowagie.text.Document document = new com.lowagie.text.Document(PageSize.A4);

    public Document(PdfDocument pdfDocument) {
        com.lowagie.text.pdf.PdfWriter.getInstance(document, pdfDocument.getWriter().getOutputStream());
        document.open();
    }

    public Document add(Image image) {
        try {
            com.lowagie.text.Image pdfImage = com.lowagie.text.Image.getInstance(image.getImageData().getData());
            float width = document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin();
            float height = document.getPageSize().getHeight() - document.topMargin() - document.bottomMargin();
            if (pdfImage.getWidth() > width || pdfImage.getHeight() > height) {
                pdfImage.scaleToFit(width, height);
            }
            document.add(pdfImage);
        } catch (IOException | DocumentException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public void close() {
        document.close();
    }
}
