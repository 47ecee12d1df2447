// Stand-in for ScrollGalleryView's com.veinhorn.scrollgalleryview.loader.MediaLoader (the library
// is served by no registry): loads one gallery item into an ImageView.
package com.veinhorn.scrollgalleryview.loader;

import android.content.Context;
import android.widget.ImageView;

public interface MediaLoader {
    void loadMedia(Context context, ImageView imageView);
}
