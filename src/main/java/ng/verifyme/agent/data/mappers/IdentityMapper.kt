/*
 * Builds the identity lookup request entity from the domain request, passing ID type, number,
 * names, phone and date of birth through unchanged.
 */
package ng.verifyme.agent.data.mappers

import ng.verifyme.agent.data.model.identity.IdentityRequestEntity
import ng.verifyme.agent.domain.model.IdentityRequest

class IdentityMapper
{
    // Every field keeps its name.
    fun toEntity(type: IdentityRequest): IdentityRequestEntity
    {
        return IdentityRequestEntity(
            idType = type.idType,
            idNumber = type.idNumber,
            firstname = type.firstname,
            lastname = type.lastname,
            phone = type.phone,
            dob = type.dob
        )
    }
}
