/*
 * One shared event value: the private constructor leaves only INSTANCE, which sharedInstance
 * returns.
 */
package ng.verifyme.agent.remote.service

class UnauthorizedEvent private constructor() {
    companion object {
        val INSTANCE: UnauthorizedEvent = UnauthorizedEvent()

        val sharedInstance: UnauthorizedEvent
            get() = INSTANCE
    }
}
