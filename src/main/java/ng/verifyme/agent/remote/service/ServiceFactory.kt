/*
 * Builds the Apollo GraphQL client for remote calls through createApolloClient, its only public
 * entry. That call makes a dispatcher limited per host and puts it, with the auth interceptor and
 * timeouts, into an OkHttp client. It then gives that client to Apollo along with the server URL.
 */
package ng.verifyme.agent.remote.service

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import debug.DebugLog
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

object ServiceFactory {
    private const val BASE_URL = "https://api.service.example"
    /**
     * A Java system property that, when set, points the client at another server, such as a
     * stand-in on this machine.
     */
    const val API_URL_PROPERTY = "verifyme.api.url"
    /**
     * At most ten calls run at once to a single host; the dispatcher queues the rest.
     */
    private const val REQUEST_PER_HOST = 10
    /**
     * Both timeouts are applied in seconds, so each is 200 s.
     */
    private const val CONNECT_TIMEOUT = 200L
    private const val READ_TIMEOUT = 200L

    fun createApolloClient(authInterceptor: AuthInterceptor, context:Context): ApolloClient {
        return buildApolloClient(createHttpClient(authInterceptor, createDispatcher(),context))
    }

    private fun createDispatcher(): Dispatcher {
        val dispatcher = Dispatcher()
        dispatcher.maxRequestsPerHost = REQUEST_PER_HOST
        return dispatcher
    }

    private fun createHttpClient(
        authInterceptor: AuthInterceptor,
        dispatcher: Dispatcher,
        context: Context
    ): OkHttpClient {
        val httpClient = OkHttpClient.Builder()



        if(DebugLog.isEnabled()) {
            httpClient.addInterceptor(
                ChuckerInterceptor.Builder(context).collector(ChuckerCollector(context))
                    .maxContentLength(250000L).redactHeaders(setOf()).alwaysReadResponseBody(true).build()
            )
        }
        // Interceptors run in the order added, so in debug builds Chucker sees each request before
        // the auth header is attached.
        httpClient.addInterceptor(authInterceptor)
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .dispatcher(dispatcher)
        return httpClient.build()
    }



    private fun buildApolloClient(okHttpClient: OkHttpClient): ApolloClient {
        return ApolloClient.builder()
            .serverUrl(System.getProperty(API_URL_PROPERTY, BASE_URL)!!)
            .okHttpClient(okHttpClient)
            .build()
    }
}
