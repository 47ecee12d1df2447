package ng.verifyme.agent.domain.model

/**
 * An address gallery response's data: the address's platform photos, description and coordinates.
 */
typealias Data = AddressPlatformData
