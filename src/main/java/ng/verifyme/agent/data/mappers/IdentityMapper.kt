package ng.verifyme.agent.data.mappers

import ng.verifyme.agent.data.model.identity.IdentityRequestEntity
import ng.verifyme.agent.domain.model.IdentityRequest

class IdentityMapper
{
    // idType becomes idTypeId and phone becomes phoneNumber. Names, id number and dob keep their
    // names.
    fun toEntity(type: IdentityRequest): IdentityRequestEntity
    {
        return IdentityRequestEntity(
            idTypeId = type.idType,
            idNumber = type.idNumber,
            firstname = type.firstname,
            lastname = type.lastname,
            phoneNumber = type.phone,
            dob = type.dob
        )
    }
}
