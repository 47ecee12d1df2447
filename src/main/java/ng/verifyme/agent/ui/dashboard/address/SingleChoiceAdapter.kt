/*
 * Provides a generic RecyclerView adapter that shows items as cards and keeps at most one of them
 * highlighted. Subclasses fill each row in bindItem and must call setItem for taps to report the
 * row's item. The adapter remembers the highlighted card, its label and the adapter position.
 * Tapping a row, or a subclass calling select(), notifies the listener and restyles the row
 * through selectCard and selectLabel, which are handed the previous selection as well. On
 * rebinding, recycled rows are reset unless they sit at the stored position.
 */
package ng.verifyme.agent.ui.dashboard.address

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import androidx.appcompat.content.res.AppCompatResources
import ng.verifyme.agent.R
import ng.verifyme.agent.ResourceIds
import ng.verifyme.agent.extensions.selectCard
import ng.verifyme.agent.extensions.selectLabel

abstract class SingleChoiceAdapter<T>(
    private val items: List<T>,
    private val listener: ChoiceListener<T>
) : RecyclerView.Adapter<SingleChoiceAdapter<T>.ChoiceViewHolder>() {

    /**
     * These three fields start null, meaning nothing has been selected yet; select() and the
     * selected-position branch of onBindViewHolder replace them together.
     */
    private var selectedCard: MaterialCardView? = null
    private var selectedLabel: TextView? = null
    private var selectedPosition: Int? = null

    inner class ChoiceViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private var item: T? = null

        init {
            view.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            select()
        }

        /**
         * The listener is called only if setItem has run on this holder. The previous card and
         * label are passed with the new ones before the stored references are overwritten.
         */
        fun select() {
            val mView = view as MaterialCardView
            item?.let {
                listener.onItemSelected(it)
            }
            selectCard(mView, selectedCard)
            mView.findViewById<AppCompatTextView>(ResourceIds.item_label).let {
                selectLabel(it, selectedLabel)
            }
            selectedCard = mView
            selectedLabel = mView.findViewById<AppCompatTextView>(ResourceIds.item_label)
            selectedPosition = bindingAdapterPosition
        }

        fun setItem(item: T) {
            this.item = item
        }
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        // Holders are recycled, so any row other than the stored position is reset to the default
        // style. The row at that position is highlighted again and becomes the tracked card and
        // label.
        if (selectedPosition == null || selectedPosition != position) {
            resetItemStyle(holder)
        } else {
            (holder.view as MaterialCardView).let {
                selectCard(it, selectedCard)
                selectedCard = it
            }
            holder.view.findViewById<AppCompatTextView>(ResourceIds.item_label).let {
                selectLabel(it, selectedLabel)
                selectedLabel = it
            }
        }
        // bindItem runs after the styling above, so a subclass that calls select() here, as the
        // address filter sheet does, has the last word on the highlight.
        bindItem(holder, items[position])
    }

    abstract fun bindItem(holder: ChoiceViewHolder, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.single_choice_card_item,
            parent,
            false
        )
        return ChoiceViewHolder(v)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The default look is a grey stroke, black label text and an ellipse drawable in the label's
     * right compound slot. The drawable is set only if it loads.
     */
    private fun resetItemStyle(holder: ChoiceViewHolder) {
        (holder.view as MaterialCardView).let {
            it.strokeColor = ContextCompat.getColor(it.context, R.color.color_grey_1A424242)
        }
        holder.view.findViewById<AppCompatTextView>(ResourceIds.item_label)?.let {
            it.setTextColor(Color.BLACK)
        }
        val circle = AppCompatResources.getDrawable(
            (holder.view as MaterialCardView).context,
            R.drawable.ic_ellipse_icon
        )
        circle?.let {
            holder.view.findViewById<AppCompatTextView>(ResourceIds.item_label)
                ?.setCompoundDrawablesWithIntrinsicBounds(null, null, circle, null)
        }
    }

    interface ChoiceListener<T> {
        fun onItemSelected(item: T)
    }
}
