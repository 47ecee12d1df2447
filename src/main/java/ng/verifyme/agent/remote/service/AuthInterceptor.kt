package ng.verifyme.agent.remote.service

import android.text.format.DateUtils
import com.auth0.android.jwt.JWT
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import javax.inject.Provider
import ng.verifyme.agent.data.repositories.user.UserCache
import ng.verifyme.agent.remote.RefreshTokenMutation
import ng.verifyme.agent.remote.apis.AuthRemoteImpl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * This interceptor takes care of attaching the auth header for each outbound request. It accesses the
 * local storage to retrieve the stored JWT token and attaches it. When the stored JWT is expired, the interceptor
 * works with [AuthRemoteImpl] to refresh the token with the remote endpoint. Upon successful refresh,
 * new tokens are stored, and the authHeader is attached.
 *
 */
class AuthInterceptor(
        private val _userCache: UserCache,
        private val _authRequestProvider: Provider<AuthRemoteImpl>) : Interceptor {


    /**
     * Returns null when the refresh call throws. The error is only recorded to Crashlytics, never
     * rethrown.
     */
    private fun fetchRefreshToken(): RefreshTokenMutation.RefreshToken? {
        val refreshToken = _userCache.getUser().refreshToken
        /**
         * Clear the stored tokens, then send a request and attempt to refresh the expired jwt.
         */

        storeTokens("", "")
        var accessToken: RefreshTokenMutation.RefreshToken? = null

        // The stored tokens are already empty at this point, so a failed refresh leaves no access
        // or refresh token saved.
        try {

            // blockingGet holds this OkHttp thread until the refresh call finishes.
            accessToken = _authRequestProvider.get().refreshToken(refreshToken).blockingGet()

        } catch (error: Exception) {
            Firebase.crashlytics.recordException(Exception(error.localizedMessage))
        }
        return accessToken
    }

    private fun addAuthHeader(chain: Interceptor.Chain, token: String?): Request {
        if (token == null) return chain.request()
        return chain.request()
                .newBuilder()
                .header(AUTH_HEADER_LABEL, token.toString())
                .build()
    }

    private fun prepareRequest(chain: Interceptor.Chain): Request {
        // With no stored access token, the request goes out unchanged and without the auth header.
        return if (_userCache.getUser().accessToken.isNotEmpty()) {
            if (isTokenValid()) {
                addAuthHeader(chain, _userCache.getUser().accessToken)
            } else synchronized(this) {
                // Another request may have refreshed or cleared the token while this one waited.
                if (isTokenValid()) {
                    addAuthHeader(chain, _userCache.getUser().accessToken)
                } else if (_userCache.getUser().accessToken.isEmpty()) {
                    chain.request()
                } else {
                // An expired or unparseable token is refreshed synchronously before this request
                // proceeds. A null result is stored as empty strings.
                val refreshToken = fetchRefreshToken()
                storeTokens(refreshToken?.token, refreshToken?.refreshToken)
                addAuthHeader(
                        chain,
                        refreshToken?.token)
                }
            }
        } else {
            chain.request()
                    .newBuilder()
                    .build()
        }
    }

    /**
     * The jwt is parsed; the iat and exp is retrieved and compared to check for validity
     */
    private fun isTokenValid(): Boolean {

        val user = _userCache.getUser()
        // JWT iat and exp are in seconds, so milliseconds are divided down.
        val currentTime = System.currentTimeMillis() / DateUtils.SECOND_IN_MILLIS

        return try {
            //noinspection ConstantConditions
            val jwt = JWT(user.accessToken)

            //noinspection ConstantConditions
            val iat: Int = jwt.getClaim(IAT).asInt() ?: 0
            val exp: Int = jwt.getClaim(EXP).asInt() ?: 0
            // This is the same as currentTime < exp. For example, with iat 1000 and exp 4600 the
            // token is valid until second 4600. Missing claims become 0, which gives a tokenLife
            // of 0 and an invalid token.
            val tokenLife = exp - iat
            currentTime - iat < tokenLife
        } catch (error: Exception) {
            // A token that fails to parse counts as expired and triggers a refresh.
            Firebase.crashlytics.recordException(Exception(error.localizedMessage))
            false
        }
    }

    /**
     * This is mainly used for attaching the new tokens when the token is refreshed.
     */
    private fun storeTokens(token: String?, refreshToken: String?) {
        val user = _userCache.getUser()
        user.accessToken = token ?: ""
        user.refreshToken = refreshToken ?: ""
        // The same user object is changed and saved back, so its other fields are kept.
        _userCache.saveUser(user)
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = prepareRequest(chain)
        return chain.proceed(request)
    }

    companion object {
        const val AUTH_HEADER_LABEL = "x-user-token"
        const val IAT = "iat"
        const val EXP = "exp"
    }
}
