/*
 * Fits Apollo's ResponseFieldMapper interface: it hands the reader to Address's companion invoke,
 * which turns an address object into an Address value.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FetchAgentDashboardDetailsQueryAddressMapper : ResponseFieldMapper<FetchAgentDashboardDetailsQuery.Address> {
  override fun map(responseReader: ResponseReader): FetchAgentDashboardDetailsQuery.Address {
    return FetchAgentDashboardDetailsQuery.Address(responseReader)
  }
}
