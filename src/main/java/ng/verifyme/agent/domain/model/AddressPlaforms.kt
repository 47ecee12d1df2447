/*
 * Serializable record holding three photo strings and an optional description and coordinates.
 */
package ng.verifyme.agent.domain.model

import java.io.Serializable

data class AddressPlaforms(
    val id: Int,
    val photo1: String,
    val photo2: String,
    val photo3: String,
    val description: String?,
    val longitude: String?,
    val lattitude: String?,

    ): Serializable
