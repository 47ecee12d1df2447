/*
 * Declares a suspending remote call that returns properties for a request entity directly, with no
 * Rx wrapper.
 */
package ng.verifyme.agent.data.repositories.properties

import ng.verifyme.agent.data.model.property.PropertyEntity
import ng.verifyme.agent.data.model.property.PropertyRequestEntity

interface PropertyFlowRemote {
    suspend fun getProperties(request: PropertyRequestEntity): List<PropertyEntity>

}
