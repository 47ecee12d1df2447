/*
 * Reads the current user synchronously from the user API; buildUseCase delegates to getUser, and
 * params is never read.
 */
package app.domain.usecase

import app.api.UserApi
import ng.verifyme.agent.domain.model.User
import usecase.UseCase

class GetUserUseCase(
    private val userRepository: UserApi
) : UseCase<User, Void?>() {

    override fun buildUseCase(params: Void?): User {
        return getUser(params)
    }

    fun getUser(param: Void?): User {
        return userRepository.getCurrentUser()
    }
}
