/*
 * Exposes the stored user and its onboarding flag to the splash screen. After a fixed pause on the
 * main thread, it emits a success value through result. Each user check calls the use case again
 * rather than caching the user.
 */
package ng.verifyme.agent.presentation.viewmodels.splash

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ng.verifyme.agent.domain.model.User
import app.resource.Resource
import app.domain.usecase.GetUserUseCase

open class SplashViewModel(
    private val _getUserInfoUseCase: GetUserUseCase,
    @Suppress("UNUSED", "UNUSED_PARAMETER")
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val mutableResult: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    open val result: LiveData<Resource<Boolean>> = mutableResult

    open fun getUser(): User {
        return _getUserInfoUseCase.execute()
    }

    open fun isUserActive(): Boolean {
        val user = _getUserInfoUseCase.execute()
        return user.isOnBoarded
    }

    open fun startDelayedNavigation() {
        // The callback runs on the main looper, where setting LiveData.value is allowed, after
        // 3000 ms. Each call schedules its own callback, so two calls emit success twice.
        Handler(Looper.getMainLooper())
            .postDelayed(
                { mutableResult.value = Resource.success(true) },
                3_000
            )
    }

    companion object
}
