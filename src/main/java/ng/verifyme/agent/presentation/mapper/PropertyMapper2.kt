package ng.verifyme.agent.presentation.mapper

/**
 * The screens' property mapper, handed to PropertyViewModel. It calls none of its members: rows
 * are mapped to PropertyView by ng.verifyme.agent.extensions.ModelMappers.
 */
class PropertyMapper2
