package app.apollo

import com.apollographql.apollo.api.ExecutionContext
import okhttp3.Response

/**
 * Every instance answers to the single companion key, so a combined context holds at most one of
 * these elements.
 */
class ResponseExecutionContext(response: Response) : ExecutionContext.Element {
    companion object ContextKey : ExecutionContext.Key<ResponseExecutionContext> {
        @JvmField
        val KEY = ContextKey
    }

    /** The `OkHttp` [Response] with its own and its embedded responses' bodies cleared */
    private val response: Response

    init {
        // Built once at construction; later reads see only the rebuilt copy.
        this.response = stripBodies(response)
    }

    /**
     * Copies the given [Response] and, recursively, the responses embedded in it, clearing the body of each copy.
     *
     * @param response an `OkHttp` [Response] instance that may have a body.
     * @return the rebuilt [Response] without bodies.
     */
    private fun stripBodies(response: Response): Response {
        // clear the body of this response
        val newResponseBuilder = response.newBuilder()
        if (response.body != null) {
            newResponseBuilder.body(null)
        }

        // Recursion stops once a response has neither nested response; depth follows the length of
        // that chain.
        val priorResponse = response.priorResponse
        if (priorResponse != null) {
            newResponseBuilder.priorResponse(stripBodies(priorResponse))
        }

        val networkResponse = response.networkResponse
        if (networkResponse != null) {
            newResponseBuilder.networkResponse(stripBodies(networkResponse))
        }

        return newResponseBuilder.build()
    }

    override val key: ExecutionContext.Key<*>
        get() {
            return KEY
        }

}
