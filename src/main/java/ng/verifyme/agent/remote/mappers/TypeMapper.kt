/*
 * Declares an empty generic mapper interface whose D parameter is contravariant.
 */
package ng.verifyme.agent.remote.mappers

interface TypeMapper<E, in D>
