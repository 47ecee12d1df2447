/*
 * Fetches dashboard info for one request as a Single. Callers wrap the DashboardRequest in Params,
 * and buildUseCaseSingle unwraps it before calling the user API.
 */
package app.domain.usecase

import app.api.UserApi
import executor.PostExecutionThread
import io.reactivex.Single
import ng.verifyme.agent.domain.model.DashboardRequest
import ng.verifyme.agent.domain.model.UserDashboardInfo
import usecase.SingleUseCase

class GetUserDashboardUseCase(
    private val userRepository: UserApi,
    postExecutionThread: PostExecutionThread
) :
    SingleUseCase<UserDashboardInfo, GetUserDashboardUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<UserDashboardInfo> {
        // Null params throws IllegalArgumentException here, before the API is touched; the
        // nullable parameter type comes from the base class signature.
        requireNotNull(params) { "Params can't be null" }
        return userRepository.getDashboardInfo(params.request)
    }

    data class Params(val request: DashboardRequest) {

        companion object {
            fun create(request: DashboardRequest): Params {
                return Params(request)
            }
        }
    }
}
