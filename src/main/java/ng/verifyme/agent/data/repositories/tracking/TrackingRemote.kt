/*
 * Declares an interface with no members, so it offers nothing to call.
 */
package ng.verifyme.agent.data.repositories.tracking

interface TrackingRemote {

}
