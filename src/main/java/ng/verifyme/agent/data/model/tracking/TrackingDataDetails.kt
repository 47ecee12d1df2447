/*
 * Wraps a list of Details records into one object.
 */
package ng.verifyme.agent.data.model.tracking

data class TrackingDataDetails(
    val details: List<Details>
)
