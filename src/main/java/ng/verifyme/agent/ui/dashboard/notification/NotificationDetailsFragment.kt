/*
 * Shows the title and body of one notification passed in the fragment arguments, with a back
 * button that navigates up. onViewCreated calls setupViews, which wires the listener and then
 * binds the text, so both run only after the view exists.
 */
package ng.verifyme.agent.ui.dashboard.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import ng.verifyme.agent.BaseFragment
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.ResourceIds
import ng.verifyme.agent.domain.model.Notification

class NotificationDetailsFragment : BaseFragment() {
   private var notification: Notification? = null
   private fun setupViews() {
      setupListeners()
      bindNotification()
   }

   private fun setupListeners() {
      requireView().findViewById<AppCompatImageView>(ResourceIds.backButton).setOnClickListener {
         executeNavCommand(NavigationAction.NavigateUp)
      }
   }

   private fun bindNotification() {
      // Reads the Serializable stored under "notification" by
      // NotificationFragment.onNotificationClicked; if the argument is absent, both text views are
      // set to null.
      notification = arguments?.getSerializable("notification") as Notification?
      requireView().findViewById<TextView>(ResourceIds.titleText).text =
         notification?.title
      requireView().findViewById<TextView>(ResourceIds.bodyText).text =
         notification?.body
   }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      return inflater.inflate(
         R.layout.notification_details_fragment, container, false
      )
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      setupViews()
   }

   override fun onDestroyView() {
      super.onDestroyView()
   }
}
