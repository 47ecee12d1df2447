// Stand-in for iText 7's com.itextpdf.kernel.pdf.PdfWriter (iText is AGPL, not used): the stream the
// PDF is written to; the writing itself is handed on to OpenPDF by com.itextpdf.layout.Document.
package com.itextpdf.kernel.pdf;

import java.io.OutputStream;

public class PdfWriter {
    final OutputStream out;

    public PdfWriter(OutputStream out) {
        this.out = out;
    }

    public OutputStream getOutputStream() {
        return out;
    }
}
