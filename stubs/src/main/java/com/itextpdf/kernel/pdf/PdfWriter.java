// Stand-in for iText 7's com.itextpdf.kernel.pdf.PdfWriter (iText is AGPL, not used): the file the
// PDF is written to; the writing itself is handed on to OpenPDF by com.itextpdf.layout.Document.
package com.itextpdf.kernel.pdf;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class PdfWriter {
    final OutputStream out;

    public PdfWriter(File file) throws FileNotFoundException {
        this.out = new FileOutputStream(file);
    }

    public OutputStream getOutputStream() {
        return out;
    }
}
