// Stand-in for iText 7's com.itextpdf.io.image.ImageDataFactory (iText is AGPL, not used): wraps
// encoded image bytes (PNG, JPEG, ...) for com.itextpdf.layout.element.Image.
package com.itextpdf.io.image;

public final class ImageDataFactory {
    private ImageDataFactory() {
    }

    public static ImageData create(byte[] bytes) {
        return new ImageData(bytes);
    }
}
