/*
 * Wraps a list of tracking entries as a GraphQL input object whose single field, details, is
 * always written.
 */
package ng.verifyme.agent.remote.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

@Suppress("unused")
data class TrackerRequest(
  val details: List<AgentTrackingRequest>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeList("details") { listItemWriter ->
      for (item in details) {
        // Each entry writes itself through its own marshaller, in list order, and an empty list is
        // sent as an empty array.
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}
