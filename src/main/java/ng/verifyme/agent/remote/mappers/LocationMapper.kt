/*
 * Converts state and LGA records from three GraphQL queries into id and name entities. In mapState
 * and mapLga, toInt throws on a non-numeric id.
 */
package ng.verifyme.agent.remote.mappers

import ng.verifyme.agent.data.model.location.LgaEntity
import ng.verifyme.agent.data.model.location.StateEntity
import ng.verifyme.agent.remote.FetchFilterableLgasForAgentQuery
import ng.verifyme.agent.remote.LgasQuery
import ng.verifyme.agent.remote.StatesQuery

class LocationMapper {

    fun mapState(type: StatesQuery.State): StateEntity {
        return StateEntity(type.id.toInt(), type.name)
    }

    fun mapLga(type: LgasQuery.Lga): LgaEntity {
        return LgaEntity(type.id.toInt(), type.name)
    }

    /**
     * Unlike mapLga, id and name may be null here: a null id becomes Integer.MIN_VALUE rather than
     * 0, and a null name becomes "".
     */
    fun mapFilterableLga(type: FetchFilterableLgasForAgentQuery.FetchFilterableLgasForAgent): LgaEntity {
        return LgaEntity(type.id?.toInt()?:Integer.MIN_VALUE, type.name?:"")
    }

}
