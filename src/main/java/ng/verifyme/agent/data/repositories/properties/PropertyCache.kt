/*
 * Declares the local store for properties and property names, plus the bookkeeping the repository
 * runs around remote calls: checking whether an id is cached, diffing remote against cached lists,
 * and removing or marking entries.
 */
package ng.verifyme.agent.data.repositories.properties

import io.reactivex.Observable

import ng.verifyme.agent.data.model.property.PropertyEntity
import ng.verifyme.agent.data.model.property.PropertyRequestEntity

interface PropertyCache {
    fun getPropertyNames(): Observable<List<String>>

    fun getProperties(request: PropertyRequestEntity): Observable<List<PropertyEntity>>

    fun isCached(id: Int): Boolean

    /**
     * The returned ids are passed on by the repository as the old property ids paired with a
     * remote result.
     */
    fun diffPropertyIds(
        remoteProperty: List<PropertyEntity>,
        cachedProperty: List<PropertyEntity>
    ): List<Int>

    fun removeProperty(propertyId: Int)

    fun markPropertyVerified(propertyId: Int)

    fun savePropertyNames(names: List<String>)
}
