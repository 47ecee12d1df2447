// Stand-in for ScrollGalleryView's Glide loader ogbe.ozioma.com.glideimageloader.GlideImageLoader
// (served by no registry): loads an image path or URL through Glide.
package ogbe.ozioma.com.glideimageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.veinhorn.scrollgalleryview.loader.MediaLoader;

public class GlideImageLoader implements MediaLoader {
    private final String url;

    public GlideImageLoader(String url) {
        this.url = url;
    }

    @Override
    public void loadMedia(Context context, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
