/*
 * Holds the dashboard screen's state as three LiveData streams: the user's first name, user
 * analytics and dashboard info, each wrapped in a Resource. The name comes back from the
 * SavedStateHandle at construction and is written back there whenever it is loaded, so a recreated
 * ViewModel starts with the last value. Analytics and dashboard loads go through use cases, and
 * inner observers turn each emission or error into a Resource on the matching LiveData. When the
 * ViewModel is cleared, it disposes those two use cases.
 */
package ng.verifyme.agent.presentation.viewmodels.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.domain.usecase.GetUserAnalyticsUseCase
import app.domain.usecase.GetUserDashboardUseCase
import app.domain.usecase.GetUserUseCase
import app.resource.Resource
import ng.verifyme.agent.domain.model.DashboardRequest
import ng.verifyme.agent.domain.model.UserAnalytics
import ng.verifyme.agent.domain.model.UserDashboardInfo
import usecase.CallbackObserver
import usecase.ListCallbackObserver

open class DashboardViewModel(
    private val getUserInfoUseCase: GetUserUseCase,
    private val getUserAnalyticsUseCase: GetUserAnalyticsUseCase,
    private val getDashboardAnalyticsUseCase: GetUserDashboardUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val analyticsLiveData = MutableLiveData<Resource<UserAnalytics>>()
    private val dashboardInfoLiveData = MutableLiveData<Resource<UserDashboardInfo>>()

    /**
     * Read-only views of the private mutable holders, so only this class and its observers can
     * change the values.
     */
    open val analytics: LiveData<Resource<UserAnalytics>>
        get() = analyticsLiveData
    open val dashboardInfo: LiveData<Resource<UserDashboardInfo>>
        get() = dashboardInfoLiveData

    private val userNameLiveData = MutableLiveData<Resource<String>>()
    open val userName: LiveData<Resource<String>> get() = userNameLiveData

    init {
        // Restore the last known user name, falling back to an empty one
        savedStateHandle.get<String>("userName").run {
            userNameLiveData.value = Resource.success(this ?: "")
        }
    }

    /**
     * Releases the analytics and dashboard subscriptions before the base class cleanup.
     */
    override fun onCleared() {
        // Only the asynchronous use cases are disposed; the user-info use case returns its result
        // directly.
        getUserAnalyticsUseCase.dispose()
        getDashboardAnalyticsUseCase.dispose()
        super.onCleared()
    }


    open fun loadDashboardAnalytics(request: DashboardRequest) {
        getDashboardAnalyticsUseCase.execute(
            DashboardInfoObserver(),
            GetUserDashboardUseCase.Params.create(request)
        )


    }

    open fun loadUserName() {
        // A synchronous call whose firstname goes to both the LiveData and the "userName" key that
        // init reads back.
        getUserInfoUseCase.execute().firstname.also {
            userNameLiveData.value = Resource.success(it)
            savedStateHandle["userName"] = it
        }
    }

    open fun loadUserAnalytics() {
        getUserAnalyticsUseCase.execute(UserAnalyticsObserver())
    }


    /**
     * Each onNext replaces the current value, and an error posts a fixed message, discarding the
     * throwable's text.
     */
    inner class UserAnalyticsObserver : ListCallbackObserver<UserAnalytics>() {
        override fun onNext(userAnalytics: UserAnalytics) {
            analyticsLiveData.value = Resource.success(userAnalytics)
        }

        override fun onError(e: Throwable) {
            analyticsLiveData.value = Resource.error("Couldn't fetch latest dashboard data")
        }

        override fun onComplete() {
        }
    }

    /**
     * Unlike the analytics observer, the error here carries the throwable's localizedMessage,
     * which can be null.
     */
    inner class DashboardInfoObserver : CallbackObserver<UserDashboardInfo>() {
        override fun onNext(value: UserDashboardInfo) {
            dashboardInfoLiveData.value = Resource.success(value)
        }

        override fun onError(e: Throwable) {
            dashboardInfoLiveData.value = Resource.error(e.localizedMessage)
        }

    }

    companion object

}
