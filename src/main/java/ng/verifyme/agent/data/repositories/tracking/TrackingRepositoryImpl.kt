/*
 * A class that holds a tracking mapper and a TrackingRemote in private late-initialised fields and
 * declares no methods.
 */
package ng.verifyme.agent.data.repositories.tracking

import ng.verifyme.agent.data.mappers.TrackingMapper

class TrackingRepositoryImpl {
  private lateinit var _trackingMapper: TrackingMapper
  private lateinit var _trackingRemote: TrackingRemote
}
