/*
 * Declares a TypeMapper whose entity and domain types are both Unit, with no methods of its own.
 */
package ng.verifyme.agent.data.mappers

class TrackingMapper : TypeMapper<Unit, Unit>
