/*
 * Shows a paged list of notifications from NotificationViewModel and switches a ViewFlipper
 * between the loading, content, empty and error screens. setupUi wires the listeners, observes the
 * view model, attaches the adapter and asks for the first page; every result then comes back
 * through handleResource. Scrolling to the end appends a null footer and requests the next page,
 * starting after the items already loaded, while loadingMore blocks further requests until a
 * success or an error clears it. The notifications list is shared with NotificationAdapter, so
 * every change made here is followed by a notify call.
 */
package ng.verifyme.agent.ui.dashboard.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ViewFlipper
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import ng.verifyme.agent.R
import ng.verifyme.agent.ResourceIds
import ng.verifyme.agent.domain.model.Notification
import ng.verifyme.agent.extensions.showMessage
import ng.verifyme.agent.presentation.state.ResourceState
import ng.verifyme.agent.presentation.viewmodels.notification.NotificationViewModel
import app.resource.Resource

@AndroidEntryPoint
class NotificationFragment : HiltNotificationFragment(), NotificationItemListener {
   companion object {
      /**
       * Number of notifications asked for in each request: the first page, each later page and
       * each retry.
       */
      private const val PAGE_SIZE = 15
   }

   private val viewModel: NotificationViewModel by viewModels()
   /**
    * Raised when scrolling starts a page request; showNotifications or showErrorMessage lowers it.
    */
   private var loadingMore = false

   // A null entry stands for the loading footer at the end of the list
   private val notifications = mutableListOf<Notification?>()

   /**
    * Only SUCCESS with non-null data and ERROR change the screen; any other status is ignored
    * here.
    */
   private fun handleResource(resource: Resource<List<Notification>>) {
      if (resource.status == ResourceState.SUCCESS) {
         resource.data?.let {
            showNotifications(it)
         }
      }
      if (resource.status == ResourceState.ERROR) {
         showErrorMessage()
      }
   }

   private fun setupFlipperAnimation() {
      val inAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.view_flipper_anim_in)
      requireView().findViewById<ViewFlipper>(ResourceIds.viewFlipper).inAnimation = inAnim
   }

   // True once the list is scrolled to its end while no page is being loaded
   private fun shouldLoadMore(layoutManager: LinearLayoutManager?): Boolean {
      val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
      val totalItemCount = layoutManager?.itemCount ?: 0
      val visibleItemCount = layoutManager?.childCount ?: 0
      // Example: a first visible position of 10, 6 children and 16 items gives 10 + 6 >= 16, so a
      // page loads; with no layout manager every value is 0 and the childCount check returns
      // false.
      return !loadingMore && ((firstVisibleItemPosition + visibleItemCount) >= totalItemCount) &&
              (visibleItemCount > 0)
   }

   private fun showNotifications(notifications: List<Notification>) {
      // The footer is dropped before new items are added, so it never ends up in the middle of the
      // list.
      if (this.notifications.isNotEmpty()) {
         removeLoadingItem()
      }
      // An empty first page shows the empty screen; an empty later page only removes the footer
      // and clears loadingMore.
      if (this.notifications.isEmpty() && notifications.isEmpty()) {
         showEmptyState()
         return
      }
      if (!isContentShown()) {
         showContentState()
      }
      // Items already present (by equality) are skipped, so each stays once and keeps its place.
      notifications.forEach {
         if (!this.notifications.contains(it)) {
            this.notifications.add(it)
         }
      }
      if (notifications.isNotEmpty()) {
         requireView().findViewById<RecyclerView>(ResourceIds.notificationsRecyclerView).adapter?.notifyDataSetChanged()
      }
      loadingMore = false
   }

   private fun showErrorMessage() {
      // With nothing loaded, the full error screen is shown; otherwise the loaded items stay, the
      // footer is removed and the failed page is reported in a message.
      if (notifications.isEmpty()) {
         showErrorState()
      } else {
         removeLoadingItem()
         val message = getString(R.string.error_fetching_more_notifications)
         showMessage(
            this,
            message,
            0,
            ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F)
         )
      }
      loadingMore = false
   }

   private fun setupUi() {
      setupListeners()
      observeViewModel()
      setupAdapter()
      setupFlipperAnimation()
      showLoadingState()
      // The first request is made only after the observer and adapter are in place, so its result
      // has a list and adapter to land in.
      viewModel.fetchNotifications(start = 0, maxResults = PAGE_SIZE)
   }

   private fun setupAdapter() {
      requireView().findViewById<RecyclerView>(ResourceIds.notificationsRecyclerView).apply {
         // The adapter gets this same list instance rather than a copy, so it sees every add and
         // remove made here.
         adapter = NotificationAdapter(this@NotificationFragment.notifications, this@NotificationFragment)
         layoutManager = LinearLayoutManager(requireContext())
      }

   }

   private fun loadMore() {
      addLoadingItem()
      // The offset counts only real items and leaves out the footer just added; with 15 loaded,
      // the next request starts at 15.
      viewModel.fetchNotifications(start = this.notifications.count { it != null }, maxResults = PAGE_SIZE)
   }

   private fun removeLoadingItem() {
      val index = notifications.indexOf(null)
      if (index >= 0) {
         notifications.removeAt(index)
         requireView().findViewById<RecyclerView>(ResourceIds.notificationsRecyclerView).adapter
            ?.notifyItemRemoved(index)
      }
   }

   private fun addLoadingItem() {
      notifications.add(null)
      requireView().findViewById<RecyclerView>(ResourceIds.notificationsRecyclerView).adapter
         ?.notifyItemInserted(notifications.lastIndex)
   }

   private fun setupListeners() {
      requireView().findViewById<MaterialButton>(ResourceIds.retryButton)
         .setOnClickListener { retry() }
      requireView().findViewById<RecyclerView>(ResourceIds.notificationsRecyclerView)
         .addOnScrollListener(createScrollListener())
   }

   private fun observeViewModel() {
      viewModel.notifications.observe(viewLifecycleOwner) {
         handleResource(it)
      }
   }

   /**
    * Retry fetches again from offset 0; items already in the list are skipped by the equality
    * check in showNotifications.
    */
   private fun retry() {
      showLoadingState()
      viewModel.fetchNotifications(start = 0, maxResults = PAGE_SIZE)
   }

   /**
    * The flipper's children are used by index: 0 for empty, 1 for content, 2 for loading and 3 for
    * error.
    */
   private fun showEmptyState() {
      requireView().findViewById<ViewFlipper>(ResourceIds.viewFlipper).displayedChild = 0
   }

   private fun showErrorState() {
      requireView().findViewById<ViewFlipper>(ResourceIds.viewFlipper).displayedChild = 3
   }

   private fun showLoadingState() {
      requireView().findViewById<ViewFlipper>(ResourceIds.viewFlipper).displayedChild = 2
   }

   private fun showContentState() {
      requireView().findViewById<ViewFlipper>(ResourceIds.viewFlipper).displayedChild = 1
   }

   private fun isContentShown(): Boolean {
      return requireView().findViewById<ViewFlipper>(ResourceIds.viewFlipper).displayedChild == 1
   }

   private fun createScrollListener(): RecyclerView.OnScrollListener {
      return object : RecyclerView.OnScrollListener() {
         override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            if (shouldLoadMore(layoutManager)) {
               loadMore()
               // The flag is raised right after loadMore, so later scroll callbacks do not add a
               // second footer or send a second request.
               loadingMore = true
            }
         }
      }
   }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      return inflater.inflate(
         R.layout.notification_fragment, container, false
      )
   }

   override fun onDestroyView() {
      // Detaches the adapter, which holds this fragment as its listener along with the shared
      // list, so the RecyclerView does not keep them past this view.
      requireView().findViewById<RecyclerView>(ResourceIds.notificationsRecyclerView).adapter = null
      super.onDestroyView()
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      setupUi()
   }

   /**
    * The tapped notification is sent as a Serializable under the key "notification", which
    * NotificationDetailsFragment reads back.
    */
   override fun onNotificationClicked(notification: Notification) {
      val args = Bundle().apply {
         putSerializable("notification", notification)
      }
      navigateTo(R.id.action_notification_fragment_to_notificationDetailsFragment, args)
   }

}
