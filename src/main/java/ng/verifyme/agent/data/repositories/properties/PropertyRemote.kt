package ng.verifyme.agent.data.repositories.properties

import i9.k_2
import i9.q_2

import ng.verifyme.agent.data.model.property.PropertyEntity
import ng.verifyme.agent.data.model.property.PropertyRequestEntity
import ng.verifyme.agent.data.model.property.PropertyVerificationEntity

interface PropertyRemote {
    fun getPropertyNames(): k_2<List<String>>

    fun getProperties(request: PropertyRequestEntity): k_2<List<PropertyEntity>>


    /**
     * The repository follows this by removing the property from the cache.
     */
    fun failPropertyVerification(propertyId: Int, reason: String): q_2<Boolean>

    fun verifyProperty(propertyVerification: PropertyVerificationEntity): q_2<Boolean>

}
