/*
 * Lists the agent's past payouts page by page with endless scrolling, and opens a detail screen
 * when one is tapped. The fragment owns the payouts list, which it hands to the adapter. Each page
 * is requested from PayoutHistoryViewModel with an offset and MAX_REQUEST_COUNT, and results come
 * back through the observed LiveData into handleResource. A ViewFlipper switches between empty,
 * list, loading and error states; while paging, a null row at the end shows progress. The
 * loadingMore flag stops the scroll listener from starting another request while one is pending.
 */
package ng.verifyme.agent.ui.more.payout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ViewFlipper
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import app.resource.Resource
import ng.verifyme.agent.presentation.viewmodels.payout.PayoutHistoryViewModel
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.extensions.showSnackbar
import ng.verifyme.agent.presentation.models.payout.PayoutHistoryView
import ng.verifyme.agent.presentation.state.ResourceState

@AndroidEntryPoint
class PayoutHistoryFragment : PayoutHistoryFragmentBase(), PayoutHistoryAdapter.OnPayoutClickListener {

    private val viewModel by viewModels<PayoutHistoryViewModel>()
    // A null entry stands for the loading row at the end of the list.
    private val payouts = mutableListOf<PayoutHistoryView?>()
    /**
     * Set by the scroll listener right after a page is requested, and cleared in showPayouts and
     * showError; while it is true, shouldLoadMore returns false.
     */
    private var loadingMore = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.payout_history_fragment, container, false)
    }

    override fun onDestroyView() {
        // Clears the adapter before super.onDestroyView, while requireView can still return the
        // view.
        requireView().findViewById<RecyclerView>(R.id.payoutHistoryRecyclerView).adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showBottomNav()
        setClickListeners()
        // Registered before the first fetch below and tied to viewLifecycleOwner, so delivery
        // stops once the view is destroyed.
        observePayouts()
        setUpDivider()
        setUpRecyclerView()
        setUpFlipperAnimation()
        showLoadingView()
        // The first page starts at offset 0, with the loading child shown until a result arrives.
        viewModel.fetchPayouts(0, MAX_REQUEST_COUNT)
    }

    override fun onPayoutClick(payoutHistoryView: PayoutHistoryView) {
        val bundle = Bundle().apply { putParcelable("SELECTED_PAYOUT", payoutHistoryView) }
        navigateTo(R.id.action_payoutHistoryFragment_to_PayoutHistoryDetailFragment, bundle)
    }

    private fun observePayouts(){
        viewModel.getPayoutHistory().observe(viewLifecycleOwner, Observer {
            handleResource(it)
        })
    }

    private fun setUpFlipperAnimation(){
        val inAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.view_flipper_anim_in)
        requireView().findViewById<ViewFlipper>(R.id.flipper).inAnimation = inAnimation
    }

    private fun setUpDivider(){
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val divider = AppCompatResources.getDrawable(requireContext(), R.drawable.list_divider_line)
        divider?.let {
            dividerItemDecoration.setDrawable(it)
        }
        requireView().findViewById<RecyclerView>(R.id.payoutHistoryRecyclerView).addItemDecoration(dividerItemDecoration)
    }

    // True once the end of the list is visible and no page is being loaded.
    private fun shouldLoadMore(layoutManager: LinearLayoutManager?): Boolean {
        val visibleCount = layoutManager?.childCount ?: 0
        val count = layoutManager?.itemCount ?: 0
        val firstVisible = layoutManager?.findFirstVisibleItemPosition() ?: 0
        // Example: with 15 items and 7 rows visible from position 8, 7 + 8 = 15 is not below 15,
        // so a page is loaded. When the first visible position is 0, as in a list short enough to
        // fit on screen, no page is loaded.
        if (loadingMore || ((visibleCount + firstVisible) < count) || firstVisible <= 0) return false
        return true
    }

    private fun showPayouts(newPayouts: List<PayoutHistoryView>) {
        // The trailing loading row is dropped before new items are appended so that it never sits
        // between real rows.
        if(payouts.isNotEmpty()){
            removeLoadingItem()
        }
        // An empty first page shows the empty child; an empty later page leaves the current list
        // unchanged.
        if(payouts.isEmpty() && newPayouts.isEmpty()){
            showEmptyView()
            return
        }
        if(!isShowingList()) showListView()
        // remove then add works by equality, so a payout already present, for example after a
        // retry refetches offset 0, is moved to the end instead of duplicated.
        newPayouts.forEach {
            payouts.remove(it)
            payouts.add(it)
        }
        if(newPayouts.isNotEmpty()) {
            val adapter = requireView().findViewById<RecyclerView>(R.id.payoutHistoryRecyclerView).adapter
            adapter?.notifyDataSetChanged()
        }
        loadingMore = false
    }

    private fun showError(){
        // With nothing loaded yet, the error child with its retry button is shown. A failure while
        // paging keeps the list, drops the loading row and reports the failure in a snackbar;
        // clearing loadingMore lets the next scroll try again.
        if(payouts.isEmpty()){
            showErrorView()
        }else {
            removeLoadingItem()
            loadingMore = false
            val message = "Error fetching more payout history"
            val color = ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F)
            showSnackbar(this,message,Snackbar.LENGTH_LONG, color)
        }
    }

    private fun setUpRecyclerView(){
        // The adapter gets this same mutable list, so the add, remove and notify calls in this
        // fragment are what keep it in sync.
        val adapter = PayoutHistoryAdapter(payouts, this)
        requireView().findViewById<RecyclerView>(R.id.payoutHistoryRecyclerView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.payoutHistoryRecyclerView).layoutManager = LinearLayoutManager(requireContext())
    }
    private fun loadNextPage() {
        addLoadingItem()
        // Taken after the loading row is added, so size minus one is the number of real items:
        // with 15 payouts the list holds 16 entries and the next request starts at 15.
        val minStartAt =  payouts.size - 1
        viewModel.fetchPayouts(minStartAt, MAX_REQUEST_COUNT)
    }

    private fun removeLoadingItem(){
        val removed = payouts.remove(null)
        val adapter = requireView().findViewById<RecyclerView>(R.id.payoutHistoryRecyclerView).adapter
        // After removal the size equals the index the loading row had at the end, so that position
        // is reported removed; nothing is notified if no null was present.
        if (removed) adapter?.notifyItemRemoved(payouts.size)
    }

    private fun addLoadingItem(){
        payouts.add(null)
        val adapter = requireView().findViewById<RecyclerView>(R.id.payoutHistoryRecyclerView).adapter
        // The null row is appended, so its position is the new last index.
        adapter?.notifyItemInserted(payouts.lastIndex)
    }

    private fun handleResource(resource : Resource<List<PayoutHistoryView>>) {
        // Any other status is ignored here, and a success without data changes nothing.
        if(resource.status == ResourceState.SUCCESS){
            resource.data?.let { showPayouts(it) }
        }
        if (resource.status == ResourceState.ERROR) {
            showError()
        }
    }

    private fun retry(){
        showLoadingView()
        // Restarts from offset 0; items already in the list are kept, and equal ones are moved
        // rather than duplicated by showPayouts.
        viewModel.fetchPayouts(0, MAX_REQUEST_COUNT)
    }

    private fun setClickListeners(){
        requireView().findViewById<MaterialButton>(R.id.btnRetry).setOnClickListener {
            retry()
        }
        val onScrollListener = createScrollListener()
        requireView().findViewById<RecyclerView>(R.id.payoutHistoryRecyclerView).addOnScrollListener(onScrollListener)
        requireView().findViewById<AppCompatImageView>(R.id.backButton).setOnClickListener {
            executeNavCommand(NavigationAction.NavigateUp)
        }
    }

    private fun createScrollListener() : RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                with(recyclerView){
                    val itemManager = layoutManager as LinearLayoutManager?
                    if(shouldLoadMore(itemManager)){
                        loadNextPage()
                        // Set right after the request so later onScrolled calls, which can arrive
                        // before any result, do not ask for the same page again.
                        loadingMore = true
                    }
                }
            }
        }
    }

    private fun showEmptyView(){
        // The flipper children are chosen by index (0 empty, 1 list, 2 loading, 3 error), which
        // must match their order in the layout.
        requireView().findViewById<ViewFlipper>(R.id.flipper).displayedChild = 0
    }

    private fun showListView(){
        requireView().findViewById<ViewFlipper>(R.id.flipper).displayedChild = 1
    }

    private fun showLoadingView(){
        requireView().findViewById<ViewFlipper>(R.id.flipper).displayedChild = 2
    }

    private fun showErrorView(){
        requireView().findViewById<ViewFlipper>(R.id.flipper).displayedChild = 3
    }

    private fun isShowingList() = requireView().findViewById<ViewFlipper>(R.id.flipper).displayedChild == 1

    companion object{
        /**
         * Page size sent with every request, both for the first page and for each later one.
         */
        private const val MAX_REQUEST_COUNT = 15
    }
}
