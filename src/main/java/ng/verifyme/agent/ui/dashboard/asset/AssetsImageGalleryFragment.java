/*
 * Activity showing a scrollable, zoomable image gallery built from file paths passed in the
 * launching intent. onCreate sets the layout, then initViews loads the path list before
 * initGallery turns each path into a Glide-backed MediaInfo and adds them all to the
 * ScrollGalleryView with thumbnail size 100. The back image triggers the same back handling as the
 * system back action.
 */
package ng.verifyme.agent.ui.dashboard.asset;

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

public class AssetsImageGalleryFragment extends FragmentActivity {
    private ScrollGalleryView scrollGalleryView;
    private List<MediaInfo> imageItems;
    private ArrayList<String> imagePaths;


    private void initGallery() {
        backImageView = findViewById(R.id.appCompatImageView);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Capacity matches the path count because exactly one media entry is added per path.
        imageItems = new ArrayList<>(imagePaths.size());
        for(String path: imagePaths) {
            imageItems.add(
                    MediaInfo.mediaLoader(new GlideImageLoader(path))
            );
        }
        scrollGalleryView = findViewById(R.id.scroll_gallery_view);
        scrollGalleryView
                .setFragmentManager(getSupportFragmentManager())
                .setThumbnailSize(100)
                .setZoom(true)
                .addMedia(imageItems);
    }

    private void initViews(){
        // Order matters: initGallery reads imagePaths, which stays null until this call fills it.
        loadImagePaths();
        initGallery();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the back action has been handled, dropping the loaded media entries.
        imageItems.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_address_gallery_layout);
        initViews();
    }

    private ImageView backImageView;

    /**
     * Requires the launching intent to carry extras holding a string list under the key
     * "AddressPlatform".
     */
    private void loadImagePaths() { imagePaths = getIntent().getExtras().getStringArrayList("AddressPlatform"); }
}
