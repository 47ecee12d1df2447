package ng.verifyme.agent.data.model.tracking

import ng.verifyme.agent.cache.models.LocationCoords

/**
 * The coordinate a tracked entry was recorded at: the app's latitude/longitude pair.
 */
typealias Coordinates = LocationCoords
