// Stand-in for ScrollGalleryView's URL image loader (see ScrollGalleryView.java); hands the
// loading on to Glide.
package com.veinhorn.scrollgalleryview.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader implements MediaLoader {
    private final String url;

    public GlideImageLoader(String url) {
        this.url = url;
    }

    @Override
    public void loadMedia(Context context, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, ImageView thumbnailView) {
        Glide.with(context).load(url).centerCrop().into(thumbnailView);
    }
}
