/*
 * Empty interface that declares no methods, constants or nested types.
 */
package ng.verifyme.agent.remote.workers;

public interface TrackingApiWorker_HiltModule {}
