/*
 * Shows a list of image URLs as circle-cropped thumbnails loaded through Glide, one row per URL.
 * The list, a Context for Glide and a click listener are all supplied by the caller. A tap on any
 * row reports the whole list, not the tapped image, to OnPendingImagesListener. getItemCount reads
 * the list size directly, so the caller must notify the adapter if it changes that list.
 */
package ng.verifyme.agent.ui.dashboard.address

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import ng.verifyme.agent.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

internal class ImageAdapter(
  private val addressImageList: ArrayList<String>,
  private val context: Context,
  private val onPendingImages: OnPendingImagesListener
) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
    val itemView =
      LayoutInflater.from(parent.context)
        .inflate(R.layout.layout_pending_address_images_items, parent, false)
    return ImageViewHolder(itemView)
  }

  override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
    val imageUrl = addressImageList[position]
    // Glide is tied to the context given at construction, so loads follow that context's lifecycle
    // rather than the row's view.
    Glide.with(context).load(imageUrl).apply(RequestOptions.circleCropTransform())
        .into(holder.imageView)

    // The listener is set again on every bind and always passes the full list.
    holder.wrapper.setOnClickListener { onPendingImages.onImagesClicked(addressImageList) }
  }

  override fun getItemCount(): Int {
    return addressImageList.size
  }

  /**
   * Both views are found once, when the holder is created, so binding does no view lookups.
   */
  internal inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.address_picture)
    val wrapper: RelativeLayout = view.findViewById(R.id.image_wrap)
  }

  interface OnPendingImagesListener {
    fun onImagesClicked(array: ArrayList<String>)
  }
}
