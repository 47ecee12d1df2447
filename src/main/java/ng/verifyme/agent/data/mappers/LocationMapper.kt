/*
 * Converts state and LGA entities into domain State and Lga objects, each carrying just an id and
 * a name; the two methods are independent.
 */
package ng.verifyme.agent.data.mappers

import ng.verifyme.agent.data.model.location.LgaEntity
import ng.verifyme.agent.data.model.location.StateEntity
import ng.verifyme.agent.domain.model.Lga
import ng.verifyme.agent.domain.model.State

class LocationMapper
{
    fun toLgaDomain(type: LgaEntity): Lga
    {
        return Lga(id = type.id, name = type.name)
    }

    fun toStateDomain(type: StateEntity): State
    {
        return State(id = type.id, name = type.name)
    }
}
