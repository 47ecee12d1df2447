// Stand-in for iText 7's com.itextpdf.io.source.ByteArrayOutputStream (iText is AGPL, not used):
// a plain in-memory output stream.
package com.itextpdf.io.source;

public class ByteArrayOutputStream extends java.io.ByteArrayOutputStream {
}
