/*
 * Declares the Rx remote API for property names, property lists and the two verification outcomes,
 * verifying a property or failing it with a reason, each answered by a Single<Boolean>.
 */
package ng.verifyme.agent.data.repositories.properties

import io.reactivex.Observable
import io.reactivex.Single

import ng.verifyme.agent.data.model.property.PropertyEntity
import ng.verifyme.agent.data.model.property.PropertyRequestEntity
import ng.verifyme.agent.data.model.property.PropertyVerificationEntity

interface PropertyRemote {
    fun getPropertyNames(): Observable<List<String>>

    fun getProperties(request: PropertyRequestEntity): Observable<List<PropertyEntity>>


    fun failPropertyVerification(propertyId: Int, reason: String): Single<Boolean>

    fun verifyProperty(propertyVerification: PropertyVerificationEntity): Single<Boolean>

}
