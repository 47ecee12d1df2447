// Stand-in for ScrollGalleryView (com.veinhorn.scrollgalleryview:library), which no registry
// serves: the image gallery of the two gallery activities. A large image on top and a scrolling
// strip of thumbnails below; a tapped thumbnail shows its image on top. Images load through each
// item's MediaLoader.
package com.veinhorn.scrollgalleryview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class ScrollGalleryView extends LinearLayout {
    private final ImageView mainImage;
    private final LinearLayout thumbnails;
    private final List<MediaInfo> media = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int thumbnailSize = 100;
    private boolean zoom;

    public ScrollGalleryView(Context context) {
        this(context, null);
    }

    public ScrollGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mainImage = new ImageView(context);
        mainImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mainImage, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        HorizontalScrollView strip = new HorizontalScrollView(context);
        thumbnails = new LinearLayout(context);
        thumbnails.setOrientation(HORIZONTAL);
        strip.addView(thumbnails);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The host's fragment manager; this gallery draws its own views, so it is only kept. */
    public ScrollGalleryView setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** Side of each thumbnail, in dp. */
    public ScrollGalleryView setThumbnailSize(int sizeDp) {
        this.thumbnailSize = sizeDp;
        return this;
    }

    /** Whether the large image may be zoomed; the large image is shown fitted either way. */
    public ScrollGalleryView setZoom(boolean zoom) {
        this.zoom = zoom;
        return this;
    }

    /** Appends the items in order; the first one added is shown large. */
    public ScrollGalleryView addMedia(List<MediaInfo> items) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, thumbnailSize,
                getResources().getDisplayMetrics());
        for (final MediaInfo item : items) {
            if (media.isEmpty()) {
                item.getLoader().loadMedia(getContext(), mainImage);
            }
            media.add(item);
            ImageView thumbnail = new ImageView(getContext());
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbnail.setOnClickListener(v -> item.getLoader().loadMedia(getContext(), mainImage));
            thumbnails.addView(thumbnail, new LayoutParams(px, px));
            item.getLoader().loadThumbnail(getContext(), thumbnail);
        }
        return this;
    }
}
