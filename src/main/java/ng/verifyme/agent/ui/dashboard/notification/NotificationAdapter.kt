/*
 * Adapts a shared list of nullable notifications to a RecyclerView: each non-null entry becomes a
 * notification card and each null entry becomes a progress-loader row. getItemViewType picks the
 * row kind from the entry, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills cards through NotificationViewHolder. The adapter holds the list by reference, so its
 * owner changes it and must call the adapter's notify methods itself. Tapping a card hands its
 * notification to the NotificationItemListener.
 */
package ng.verifyme.agent.ui.dashboard.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ng.verifyme.agent.R
import ng.verifyme.agent.ResourceIds
import ng.verifyme.agent.domain.model.Notification
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class NotificationAdapter(
   private val notifications: List<Notification?>,
   private val listener: NotificationItemListener
) : RecyclerView.Adapter<ViewHolder>() {
   /**
    * Keeps the last bound notification and fills the card views from it; holders are reused across
    * positions, so every bind overwrites all text fields, the icon and the click listener.
    */
   inner class NotificationViewHolder(view: View) : ViewHolder(view) {
      private var notification: Notification? = null

      /**
       * Any type string other than the three listed falls back to the announcement icon.
       */
      private fun iconForType(type: String): Int =
         when (type) {
            "approve_address" -> R.drawable.ic_approved_icon
            "reject_address" -> R.drawable.ic_rejected_icon
            "account_approved" -> R.drawable.ic_activated_icon
            else -> R.drawable.ic_announcement_icon
         }

      /**
       * Null entries get view type 2 and so reach the loader holder instead; a null passed here
       * would leave the views as an earlier bind set them.
       */
      fun bind(notification: Notification?) {
         this.notification = notification
         this.notification?.let {
            render(it)
         }
      }

      private fun render(notification: Notification) {
         itemView.findViewById<TextView>(ResourceIds.titleText).text = notification.title
         itemView.findViewById<TextView>(ResourceIds.bodyText).text = notification.body
         itemView.findViewById<TextView>(ResourceIds.titleText).text = notification.title
         itemView.findViewById<TextView>(ResourceIds.timestampText).text = notification.timestamp
         // The type-based drawable from iconForType is set as the default placeholder of this
         // Glide request, and the result is centre-cropped into the icon view.
         Glide.with(itemView.context)
            .applyDefaultRequestOptions(RequestOptions().placeholder(iconForType(notification.type)))
            .load("")
            .apply(RequestOptions.centerCropTransform())
            .into(itemView.findViewById<ImageView>(ResourceIds.iconImage))
         // The click lambda captures the notification given to render, so a reused holder reports
         // the item it was last bound to.
         itemView.findViewById<ConstraintLayout>(ResourceIds.notificationCard).setOnClickListener {
            listener.onNotificationClicked(notification)
         }

      }
   }

   private inner class LoaderViewHolder(itemView: View) : ViewHolder(itemView)

   override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      if (holder is NotificationViewHolder) {
         holder.bind(notifications[position])
      } else if (holder is LoaderViewHolder) {
         bindLoadingItem()
      }
   }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      // View type 1 gets a card; every other type, in practice 2 for null entries, gets the loader
      // layout.
      return if (viewType == 1) NotificationViewHolder(
         LayoutInflater.from(parent.context).inflate(
            R.layout.notification_card_item, parent, false
         )
      )
      else LoaderViewHolder(
         LayoutInflater.from(parent.context).inflate(R.layout.progress_loader, parent, false)
      )
   }

   override fun getItemCount(): Int {
      return notifications.size
   }

   // Null entries are the loading footer
   override fun getItemViewType(position: Int): Int {
      return if (notifications[position] == null) 2
      else 1
   }

   private fun bindLoadingItem() {

   }
}
