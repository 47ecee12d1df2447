// Stand-in for iText 7's com.itextpdf.layout.element.Image (iText is AGPL, not used): an image
// element that com.itextpdf.layout.Document adds to the PDF.
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;

public class Image {
    private final ImageData data;

    public Image(ImageData data) {
        this.data = data;
    }

    public ImageData getImageData() {
        return data;
    }
}
