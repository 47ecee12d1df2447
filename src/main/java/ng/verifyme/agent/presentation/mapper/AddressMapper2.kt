package ng.verifyme.agent.presentation.mapper

/**
 * The screens' address mapper, handed to AddressViewModel and MapViewModel. They call none of its
 * members: rows are mapped to AddressView by ng.verifyme.agent.extensions.ModelMappers.
 */
class AddressMapper2
