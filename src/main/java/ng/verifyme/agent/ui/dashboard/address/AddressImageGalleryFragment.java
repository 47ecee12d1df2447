/*
 * Activity that shows a swipeable image gallery. onCreate sets the layout and then calls
 * initViews. initViews reads the URL list stored under the "AddressPlatform" intent extra and
 * turns each URL into a Glide-loaded MediaInfo for the ScrollGalleryView. Tapping the image view
 * goes back, and going back clears the built items.
 */
package ng.verifyme.agent.ui.dashboard.address;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.veinhorn.scrollgalleryview.MediaInfo;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;
import com.veinhorn.scrollgalleryview.loader.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import ng.verifyme.agent.R;


public class AddressImageGalleryFragment extends FragmentActivity {

    private ImageView imageView;
    private ScrollGalleryView scrollGalleryView;
    private List<MediaInfo> galleryItems;
    private ArrayList<String> imageUrls;

    private void setupViews() {
        imageView = findViewById(R.id.appCompatImageView);
        imageView.setOnClickListener(view -> onBackPressed());
        // The size is only an initial capacity; with three URLs the list starts empty and the loop
        // fills it in URL order.
        galleryItems = new ArrayList<>(imageUrls.size());
        for (String imageUrl : imageUrls) {
            galleryItems.add(
                    MediaInfo.mediaLoader(new GlideImageLoader(imageUrl))
            );
        }
        scrollGalleryView = findViewById(R.id.scroll_gallery_view);
        scrollGalleryView
                .setFragmentManager(getSupportFragmentManager())
                .setThumbnailSize(100)
                .setZoom(true)
                .addMedia(galleryItems);
    }

    private void initViews() {
        // Must come first: setupViews reads imageUrls, which stays null until this call sets it.
        readArguments();
        setupViews();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the superclass has handled the back press, emptying the list that was handed
        // to the gallery.
        galleryItems.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_address_gallery_layout);
        initViews();
    }

    private void readArguments() {
        imageUrls = getIntent().getExtras().getStringArrayList("AddressPlatform");
    }
}
