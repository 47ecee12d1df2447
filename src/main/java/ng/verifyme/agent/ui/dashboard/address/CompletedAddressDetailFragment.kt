/*
 * Shows a read-only detail screen for one completed address job, built from an AddressView stored
 * in the fragment's arguments under "selected_address_view". onCreateView inflates the layout,
 * then onViewCreated runs initialize, which shows the bottom navigation, fills the text fields and
 * status card, and wires the back button. If the argument is missing, bindAddress does nothing and
 * the views keep their layout contents. The view getters look up views on every access, so they
 * are valid only between view creation and destruction.
 */
package ng.verifyme.agent.ui.dashboard.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ng.verifyme.agent.R
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.extensions.bindStatus
import ng.verifyme.agent.presentation.models.address.AddressView

class CompletedAddressDetailFragment : HiltCompletedAddressDetailFragment() {

    // The layout's views, looked up by id.
    private val addressText: android.widget.TextView get() = requireView().findViewById(R.id.addressText)
    private val assignedAtText: android.widget.TextView get() = requireView().findViewById(R.id.assignedAtText)
    private val backButton: android.widget.ImageView get() = requireView().findViewById(R.id.backButton)
    private val commentText: android.widget.TextView get() = requireView().findViewById(R.id.commentText)
    private val completedAtText: android.widget.TextView get() = requireView().findViewById(R.id.completedAtText)
    private val nameText: android.widget.TextView get() = requireView().findViewById(R.id.nameText)
    private val phoneText: android.widget.TextView get() = requireView().findViewById(R.id.phoneText)
    private val status_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.status_group)
    private val status_value: android.widget.TextView get() = requireView().findViewById(R.id.status_value)

  override fun onCreateView(inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?): View? {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_completed_address_detail,
      container,
      false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initialize()
  }

  private fun setupListeners() {
    // Back goes through the base class's navigation command instead of popping the fragment
    // manager directly.
    backButton.setOnClickListener { executeNavCommand(NavigationAction.NavigateUp) }
  }

  private fun bindAddress() {
    // The key must match the one the sender used when it built the arguments bundle; any other key
    // yields null and nothing is bound.
    arguments?.getParcelable<AddressView>("selected_address_view")?.let {
      // First and last names are capitalized separately and joined with one space.
      nameText.text = "${it.firstname.capitalize()} ${it.lastname.capitalize()}"
      phoneText.text = it.phone
      addressText.text = it.formattedAddress.capitalize()
      assignedAtText.text = it.assignedAt
      completedAtText.text = it.completedAt
      commentText.text = it.comment
      // The status card and its label are handed over together, so bindStatus can set both from
      // subStatus.
      status_group.bindStatus(it.subStatus, status_value)
    }
  }

  private fun initialize() {
    showBottomNav()
    bindAddress()
    setupListeners()
  }
}
