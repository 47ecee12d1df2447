/*
 * Callbacks a filter sheet uses to report an Lga choice, an applied filter or a reset.
 */
package ng.verifyme.agent.ui.dashboard.address

import ng.verifyme.agent.domain.model.Lga
import ng.verifyme.agent.extensions.AddressFilter

interface FilterListener {
  fun onLgaSelected(lga: Lga?)
  fun onFilterApplied(filter: AddressFilter)
  fun onFilterCleared()
}
