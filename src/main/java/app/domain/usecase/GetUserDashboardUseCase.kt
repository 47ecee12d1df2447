package app.domain.usecase

import app.api.UserApi
import app.domain.executor.PostExecutionThread
import i9.q_2
import ng.verifyme.agent.domain.model.DashboardRequest
import ng.verifyme.agent.domain.model.UserDashboardInfo
import usecase.SingleUseCase

class GetUserDashboardUseCase(
    private val userRepository: UserApi,
    postExecutionThread: PostExecutionThread
) :
    SingleUseCase<UserDashboardInfo, GetUserDashboardUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Params?): q_2<UserDashboardInfo> {
        // Params is nullable in the base signature. A null fails here with
        // IllegalArgumentException before the repository is reached, and after the check it is
        // smart-cast to non-null.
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
