/*
 * Implements the AuthRemote calls of the agent app as Apollo GraphQL mutations wrapped in RxJava 2
 * Singles. Each method builds a mutation input, turns the Rx2Apollo observable into a Single with
 * singleOrError, and passes the first GraphQL error message, or null, to ErrorHandler.reportError.
 * It then maps the response data with UserMapper or reduces it to a Boolean. Login, OTP request
 * and signup send the SOURCE tag. A failed token refresh also posts an unauthorized event on the
 * default EventBus.
 */
package ng.verifyme.agent.remote.apis

import ng.verifyme.agent.data.model.user.SignupRequestEntity
import ng.verifyme.agent.data.model.user.UserEntity
import ng.verifyme.agent.data.repositories.auth.AuthRemote
import ng.verifyme.agent.remote.ForgetPasswordMutation
import ng.verifyme.agent.remote.LoginMutation
import ng.verifyme.agent.remote.RefreshTokenMutation
import ng.verifyme.agent.remote.RegisterMutation
import ng.verifyme.agent.remote.UpdateAgentPasswordMutation
import ng.verifyme.agent.remote.VerifyAgentOtpMutation
import ng.verifyme.agent.remote.VerifyAgentPhotoMutation
import ng.verifyme.agent.remote.mappers.UserMapper
import ng.verifyme.agent.remote.service.UnauthorizedEvent
import ng.verifyme.agent.remote.type.AgentUserInput
import ng.verifyme.agent.remote.type.UserInput
import ng.verifyme.agent.remote.type.VerifyAgentOtpRequestInput
import ng.verifyme.agent.remote.type.VerifyAgentPhoto
import ng.verifyme.agent.remote.util.ErrorHandler
import ng.verifyme.agent.remote.workers.VerifyAddressWorker
import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Single
import org.greenrobot.eventbus.EventBus

/**
 * Holds only the shared ApolloClient and UserMapper used by every call, so no call depends on
 * another having run first.
 */
class AuthRemoteImpl(
    private val _apolloClient: ApolloClient,
    private val _userMapper: UserMapper
) : AuthRemote{
    override fun login(email: String, password: String): Single<UserEntity> {
        val query = LoginMutation(SOURCE, password, email)
        // singleOrError makes the Single fail unless the mutation observable emits exactly one
        // response.
        return Rx2Apollo.from(_apolloClient.mutate(query))
            .singleOrError()
            .map { response: Response<LoginMutation.Data> ->
                ErrorHandler.reportError(response.errors?.get(0)?.message)
                // A missing data block or a null authenticate field reaches toLoginUserEntity as
                // null, so that mapper decides the outcome.
                _userMapper.toLoginUserEntity(response.data?.authenticate)
            }
    }

    override fun verifyAgentPhoto(
        idType: String,
        idNumber: String,
        photoPath: String
    ): Single<Boolean> {
        // The photo goes up as a FileUpload built from the local path. When getMimeType returns
        // null, an empty string is sent as its type.
        return Rx2Apollo.from(_apolloClient.mutate(
            VerifyAgentPhotoMutation(
                VerifyAgentPhoto(
                    idType = idType,
                    idNumber = idNumber,
                    photo = Input.optional(
                        FileUpload(
                            VerifyAddressWorker.getMimeType(photoPath) ?: "",
                            photoPath
                        )
                    )
                )
            )
        )).singleOrError().map { response ->
            ErrorHandler.reportError(response.errors?.get(0)?.message)
            // Missing data and a null match both count as no match, so the Single emits false
            // rather than failing.
            response.data?.verifyAgentPhoto?.match ?: false
        }
    }


    override fun resetPassword(newPassword: String, token: String): Single<Boolean> {
        val source = AgentUserInput(
            password = Input.optional(newPassword),
            token = Input.optional(token)
        )
        // Response data is never read here. Once reportError returns, the Single emits true.
        return Rx2Apollo.from(_apolloClient.mutate(UpdateAgentPasswordMutation(source))).singleOrError()
            .map { response: Response<UpdateAgentPasswordMutation.Data> ->
                ErrorHandler.reportError(response.errors?.get(0)?.message)
                true
            }
    }

    override fun requestOtp(emailOrPhone: String): Single<Boolean> {
        // The mutation takes the SOURCE tag and the user's email or phone. Success is reported as
        // true in the same way as resetPassword.
        val query = ForgetPasswordMutation(SOURCE, emailOrPhone)
        return Rx2Apollo.from(_apolloClient.mutate(query)).singleOrError()
            .map { response: Response<ForgetPasswordMutation.Data> ->
                ErrorHandler.reportError(response.errors?.get(0)?.message)
                true
            }
    }

    override fun signup(request: SignupRequestEntity): Single<Boolean> {
        // lgaId is sent as agentLga, a Double, so 25 becomes 25.0.
        val source = UserInput(
            firstname = request.firstname,
            lastname = request.lastname,
            email = Input.optional(request.email),
            phone = request.phone,
            agentLga = Input.optional(request.lgaId.toDouble()),
            password = Input.optional(request.password),
            source = Input.optional(SOURCE)
        )
        // The registered user is not read back from the response. Once reportError returns, the
        // result is true.
        return Rx2Apollo.from(_apolloClient.mutate(RegisterMutation(source))).singleOrError()
            .map { response: Response<RegisterMutation.Data> ->
                ErrorHandler.reportError(response.errors?.get(0)?.message)
                true
            }
    }

    override fun verifyToken(emailOrPhone: String, otp: String): Single<UserEntity> {
        val request = VerifyAgentOtpRequestInput(emailOrPhone, otp)
        return Rx2Apollo.from(_apolloClient.mutate(VerifyAgentOtpMutation(request)))
            .singleOrError()
            .map { response: Response<VerifyAgentOtpMutation.Data> ->
                ErrorHandler.reportError(response.errors?.get(0)?.message)
                // tokenResult is null when data or the verifyAgentOtp field is absent, and
                // toOtpUserEntity receives it as is.
                val tokenResult = response.data?.verifyAgentOtp
                _userMapper.toOtpUserEntity(tokenResult)
            }
    }

    /**
     * Not part of AuthRemote. It returns the generated RefreshToken unmapped, or null when the
     * data or field is missing.
     */
    fun refreshToken(refreshToken: String): Single<RefreshTokenMutation.RefreshToken?> {
        return Rx2Apollo.from(_apolloClient.mutate(RefreshTokenMutation(refreshToken))).singleOrError()
            .map { response ->
                ErrorHandler.reportError(response.errors?.get(0)?.message)
                response.data?.refreshToken
            }
            // Any failure here is reported as an unauthorized session
            .doOnError { reportUnauthorized(it) }
    }

    companion object {
        /**
         * Sent as the source argument by login, requestOtp and signup.
         */
        const val SOURCE = "agent-app"
    }

    private fun reportUnauthorized(throwable: Throwable) {
        // doOnError only observes, so the original error still reaches the subscriber after this
        // event is posted.
        EventBus.getDefault().post(UnauthorizedEvent.INSTANCE)
    }
}
