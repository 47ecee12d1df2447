/*
 * Declares an empty mapper class with no members or TypeMapper link.
 */
package ng.verifyme.agent.cache.mappers

class PayoutMapper
