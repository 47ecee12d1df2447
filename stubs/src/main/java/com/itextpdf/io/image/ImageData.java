// Stand-in for iText 7's com.itextpdf.io.image.ImageData (iText is AGPL, not used): the encoded
// bytes of one image, read by com.itextpdf.layout.element.Image.
package com.itextpdf.io.image;

public class ImageData {
    final byte[] bytes;

    ImageData(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getData() {
        return bytes;
    }
}
