/*
 * Implements Serializable, so instances can be written by Java object serialization; the timestamp
 * stays a plain string.
 */
package ng.verifyme.agent.domain.model

import java.io.Serializable

data class Notification(
    val id: Int, val title: String, val body: String, val type: String, val timestamp: String
) : Serializable
