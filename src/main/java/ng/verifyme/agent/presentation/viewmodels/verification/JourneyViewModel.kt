/*
 * Keeps a single active verification journey in JourneyCache and turns its presence into button
 * state for the UI. startJourney builds a Journey from the job and the stored agent id, saves it
 * with the job, and signals started. stopJourney clears the cache and signals stopped.
 * updateButtonState reads the cache to choose the call-to-action, and refreshJob republishes the
 * cached job. Every output is posted to a LiveData exposed through the JourneyLiveData holder.
 */
package ng.verifyme.agent.presentation.viewmodels.verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Locale
import app.journey.ui.JourneyUIState
import ng.verifyme.agent.cache.apis.SharedPrefManager
import ng.verifyme.agent.cache.verification.JourneyCache
import ng.verifyme.agent.domain.model.verification.Journey
import ng.verifyme.agent.domain.model.verification.VerificationJob
import ng.verifyme.agent.domain.verification.VerificationType
import ng.verifyme.agent.presentation.viewmodels.a
import ng.verifyme.agent.presentation.viewmodels.g
import timber.log.Timber as a_2

class JourneyViewModel(
    private val journeyCache: JourneyCache,
    private val pref: SharedPrefManager
) : ViewModel() {

    private val liveData = JourneyLiveData()
    /**
     * One JourneyUIState is mutated in place and posted on every update, so observers receive the
     * same object each time with its fields changed.
     */
    private val buttonState = JourneyUIState()
    private val jobLiveData = MutableLiveData<VerificationJob>()
    private val stoppedLiveData = MutableLiveData<Boolean>()
    private val startedLiveData = MutableLiveData<Boolean>()
    private val buttonStateLiveData = MutableLiveData<JourneyUIState>()

    fun startJourney(
        job: VerificationJob,
        verificationType: String
    ) {
        a_2.g("JOURNEY")
            .a("[JourneyViewModel] -> start journey")

        a_2.g("JOURNEY")
            .a("[JourneyViewModel] -> job: $job")

        // The type name is upper-cased with the default locale before valueOf, so "abc" is looked
        // up as "ABC". A name with no matching constant throws IllegalArgumentException. agentId
        // must be non-null and numeric, or !! or toInt throws.
        val journey = Journey(
            verificationId = job.id,
            verificationType = VerificationType.valueOf(
                verificationType.uppercase(Locale.getDefault())
            ),
            userId = pref.agentId!!.toInt()
        )
        // The journey is saved before the job, and started is posted only after both saves have
        // returned.
        journeyCache.saveJourney(journey)
        journeyCache.saveJob(job)
        startedLiveData.postValue(true)
    }

    fun stopJourney() {
        a_2.g("JOURNEY")
            .a("[JourneyViewModel] -> stop journey")

        journeyCache.clear()

        // hasJourney is checked after clear only to log a warning; stopped is posted either way.
        if (journeyCache.hasJourney()) {
            a_2.g("JOURNEY")
                .a("WARNING!!! Still has active journey!!")
        }
        stoppedLiveData.postValue(true)
    }

    fun updateButtonState(
        verificationId: Int? = null
    ) {
        val state = this.buttonState

        if (journeyCache.hasJourney()) {
            state.setJourneyInProgress(isInProgress = true)

            // With a journey cached but no id given, only the in-progress flag changes and the
            // other fields keep their earlier values. Example: the cache holds a journey for 42
            // and the call passes 7, so the button is disabled, labelled Start Journey, and the
            // hint is shown.
            if (verificationId != null) {
                if (journeyCache.isJourneyFor(verificationId)) {
                    state.setJourneyEnabled(isEnabled = true)
                    state.setCtaButtonLabel(label = "Open Journey")
                    state.setShouldShowHintJourneyInProgress(show = false)
                } else {
                    state.setJourneyEnabled(isEnabled = false)
                    state.setCtaButtonLabel(label = "Start Journey")
                    state.setShouldShowHintJourneyInProgress(show = true)
                }
            }

        } else {
            state.setJourneyInProgress(isInProgress = false)
            state.setJourneyEnabled(isEnabled = true)
            state.setShouldShowHintJourneyInProgress(show = false)
            state.setCtaButtonLabel(label = "Start Journey")

        }
        buttonStateLiveData.postValue(state)
    }

    fun refreshJob() {
        jobLiveData.postValue(journeyCache.getJob())
    }

    val getLiveData: JourneyLiveData
        get() = this.liveData

    inner class JourneyLiveData {

        val job: LiveData<VerificationJob>
            get() {
                return jobLiveData
            }

        fun getButtonState(): LiveData<JourneyUIState> {
            return buttonStateLiveData
        }

        val stopped: LiveData<Boolean>
            get() {
                return stoppedLiveData
            }

        val started: LiveData<Boolean>
            get() {
                return startedLiveData
            }
    }
}
