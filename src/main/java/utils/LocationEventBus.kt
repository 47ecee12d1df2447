package utils

import ng.verifyme.agent.domain.usecase.tracking.TrackingResult
import org.greenrobot.eventbus.EventBus

/**
 * Carries device location results and tracking results to the screens and services registered
 * for them, over the default EventBus.
 */
object LocationEventBus {
    fun register(context: Any) = EventBus.getDefault().register(context)

    fun unregister(context: Any) = EventBus.getDefault().unregister(context)

    fun post(result: Any) = EventBus.getDefault().post(result)

    fun postTrackingResult(result: TrackingResult) = EventBus.getDefault().post(result)
}
