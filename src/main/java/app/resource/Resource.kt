/*
 * Wraps an outcome as either success with data and no message, or error with a message and null
 * data; the private constructor means the two factories are the only way to create one.
 */
package app.resource

import ng.verifyme.agent.presentation.state.ResourceState

class Resource<out T> private constructor(val status: ResourceState, val data: T?, val message: String?) {
    companion object empty {
        fun <T> success(data: T): Resource<T> {
            return Resource(status = ResourceState.SUCCESS, data = data, null)
        }

        fun <T> error(message: String?): Resource<T> {
            return Resource(status = ResourceState.ERROR, null, message = message)
        }

    }
}
