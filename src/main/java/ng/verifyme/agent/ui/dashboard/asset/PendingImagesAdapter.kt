/*
 * Binds a list of image URLs to grid items, each loaded by Glide with a circular crop. Tapping any
 * item passes the whole list, not only the tapped URL, to PendingImagesListener. The adapter keeps
 * a reference to the caller's list, and the item count is that list's size.
 */
package ng.verifyme.agent.ui.dashboard.asset

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ng.verifyme.agent.R

class PendingImagesAdapter(
    private val addressImageList: ArrayList<String>,
    private val context: Context,
    private val onPendingImages: PendingImagesListener,
) : RecyclerView.Adapter<PendingImagesAdapter.ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_pending_address_images_items,
            parent,
            false
        )
        return ImageViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Position indexes the list directly, one item per URL.
        val image = addressImageList[position]

        Glide.with(context)
            .load(image)
            .apply(RequestOptions.circleCropTransform())
            .into(holder.imageView)

        holder.imageWrap.setOnClickListener {
            // Every item sends the same full list, so the receiver cannot tell which image was
            // tapped.
            onPendingImages.onImagesClicked(addressImageList)
        }
    }

    override fun getItemCount(): Int = addressImageList.size

    interface PendingImagesListener {
        fun onImagesClicked(images: ArrayList<String>)
    }

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.address_picture)
        val imageWrap: RelativeLayout = view.findViewById(R.id.image_wrap)
    }
}
