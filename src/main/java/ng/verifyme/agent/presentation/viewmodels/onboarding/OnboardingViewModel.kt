/*
 * Marks the stored user as onboarded: completeOnboarding reads the user synchronously, sets
 * isOnBoarded on that returned object and hands it to the update use case to be saved.
 */
package ng.verifyme.agent.presentation.viewmodels.onboarding

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ng.verifyme.agent.domain.model.User
import app.domain.usecase.GetUserUseCase
import app.domain.usecase.UpdateUserUseCase

class OnboardingViewModel(
    private val _getUserInfoUseCase: GetUserUseCase,
    private val _updateUserInfoUseCase: UpdateUserUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    fun completeOnboarding() {
        val user: User = _getUserInfoUseCase.execute()
        user.isOnBoarded=true
        _updateUserInfoUseCase.execute(UpdateUserUseCase.Params.create(user))
    }
}
