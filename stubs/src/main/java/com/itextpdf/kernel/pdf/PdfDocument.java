// Stand-in for iText 7's com.itextpdf.kernel.pdf.PdfDocument (iText is AGPL, not used): ties a
// PdfWriter to the com.itextpdf.layout.Document that fills it.
package com.itextpdf.kernel.pdf;

public class PdfDocument {
    private final PdfWriter writer;

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
    }

    public PdfWriter getWriter() {
        return writer;
    }
}
