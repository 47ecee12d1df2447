/*
 * Stores a User as the current user through the user API, synchronously and with no result;
 * buildUseCase delegates to updateUser.
 */
package app.domain.usecase

import app.api.UserApi
import ng.verifyme.agent.domain.model.User
import usecase.UseCase

class UpdateUserUseCase(
    private val userRepository: UserApi
) : UseCase<Unit, UpdateUserUseCase.Params>() {

    override fun buildUseCase(params: Params?) {
        return updateUser(params)
    }

    fun updateUser(params: Params?) {
        // Null params throws IllegalArgumentException before setCurrentUser runs.
        requireNotNull(params) { "Params can't be null" }
        return userRepository.setCurrentUser(params.user)
    }

    data class Params(val user: User) {

        companion object {
            fun create(user: User): Params {
                return Params(user)
            }
        }
    }
}
