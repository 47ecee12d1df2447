// Stand-in for ScrollGalleryView's loader type (see ScrollGalleryView.java): draws one gallery
// item large and as a thumbnail.
package com.veinhorn.scrollgalleryview.loader;

import android.content.Context;
import android.widget.ImageView;

public interface MediaLoader {
    void loadMedia(Context context, ImageView imageView);

    void loadThumbnail(Context context, ImageView thumbnailView);
}
