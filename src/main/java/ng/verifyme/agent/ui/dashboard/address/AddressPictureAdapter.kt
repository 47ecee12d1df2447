/*
 * Shows a card for each picture path, with a thumbnail loaded through Glide, the file name and a
 * readable size. The caller's list is shared rather than copied, and both a row's remove button
 * and updateList change it in place. Both places cast it to a mutable type, so the list passed in
 * must be mutable. After a removal the adapter notifies the RecyclerView and then calls the
 * listener with no arguments.
 */
package ng.verifyme.agent.ui.dashboard.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import ng.verifyme.agent.R
import ng.verifyme.agent.ResourceIds
import ng.verifyme.agent.extensions.format
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File

class AddressPictureAdapter(
    private val pictures: List<String>,
    private val listener: RemoveListener,
) :
    RecyclerView.Adapter<AddressPictureAdapter.PictureViewHolder>() {

    interface RemoveListener {
        fun onRemove()
    }

    inner class PictureViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private var path: String? = null

        init {
            view.findViewById<AppCompatImageView>(ResourceIds.remove_button)
                .setOnClickListener(::onRemoveClick)
        }

        /**
         * The path is removed by value, not by position, before notifyItemRemoved, so the item
         * count already matches when the row animates out.
         */
        private fun onRemoveClick(view: View) {
            (pictures as MutableCollection<String?>).remove(path)
            notifyItemRemoved(adapterPosition)
            listener.onRemove()
        }

        /**
         * Uses binary units, and KB is whole-number division. For example, 3,000,000 bytes gives
         * 2.86… MB, passed through format(2). 5,000 bytes gives 4 KB, so the result is "4KB".
         * 1,500 bytes gives 1 KB, which is not above 1, so the result is "1500BYTES". Exactly
         * 1,048,576 bytes gives 1.0 MB, which is not above 1, so the result is "1024KB".
         */
        private fun formatSize(fileLength: Long): String {
            val size = fileLength.toDouble()
            val convSizeMb = size / (1024 * 1024)
            val convSizeKb = fileLength / 1024
            if (convSizeMb > 1) {
                return "${convSizeMb.format(2)}MB"
            } else if (convSizeKb > 1) {
                return "${convSizeKb}KB"
            }
            return "${fileLength}BYTES"
        }

        private fun loadPicture(picturePath: String) {
            val file = File(picturePath)
            Glide.with(view.context)
                .load(file)
                .apply(RequestOptions.centerCropTransform())
                .into(view.findViewById<ImageView>(ResourceIds.picture_image))
            view.findViewById<TextView>(ResourceIds.file_name).text = file.name
            view.findViewById<TextView>(ResourceIds.file_size).text = formatSize(file.length())
        }

        /**
         * The path is kept so the remove button knows which entry to delete. Loading happens only
         * for a non-null path.
         */
        fun bind(pictureModel: String?) {
            path = pictureModel
            path?.let {
                loadPicture(it)
            }
        }
    }

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        holder.bind(pictures[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.address_picture_card_item,
            parent,
            false
        )
        return PictureViewHolder(v)
    }

    override fun getItemCount(): Int = pictures.size

    /**
     * pictures stays the caller's own list, so removals keep reaching it: its entries are replaced
     * by list and the rows redrawn.
     */
    fun updateList(list: List<String>) {
        (pictures as MutableList<String>).run {
            // If list is the same object as pictures, clear() empties it first, so addAll adds
            // nothing and the adapter ends up empty.
            clear()
            addAll(list)
        }
        notifyDataSetChanged()
    }
}
