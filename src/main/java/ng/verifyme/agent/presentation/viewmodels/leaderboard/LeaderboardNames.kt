/*
 * Extension members and a scheduler holder that map the short names LeaderboardViewModel uses onto
 * LiveData, RxAndroid, LeaderboardCache and the snake-case fields of LeaderboardHelpContent. Each
 * one only forwards the call or the read and write, holding no state of its own.
 */
package ng.verifyme.agent.presentation.viewmodels.leaderboard

import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import ng.verifyme.agent.data.repositories.leaderboard.LeaderboardCache
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardHelpContent

/*
 * The names LeaderboardViewModel calls, pointed at the members that hold them.
 */

/** MutableLiveData.postValue: results may arrive off the main thread (the cache subscription). */
internal fun <T> MutableLiveData<T>.j(value: T) = postValue(value)

/** RxAndroid's main-thread scheduler. */
internal object MainSchedulers {
    // Returns RxAndroid's scheduler for the Android main thread, on which work can be observed
    // before it touches views.
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}

/**
 * Calls getLeaderboard on every read, so each access asks the cache afresh rather than reusing an
 * earlier result.
 */
internal val LeaderboardCache.leaderboard get() = getLeaderboard()

/**
 * Each property reads and writes its underlying field directly. A null stays null, so callers must
 * handle a missing help text.
 */
internal var LeaderboardHelpContent.introSummary: String?
    get() = help_content_intro_summary
    set(value) { help_content_intro_summary = value }
internal var LeaderboardHelpContent.introStep1: String?
    get() = help_content_intro_step_1
    set(value) { help_content_intro_step_1 = value }
internal var LeaderboardHelpContent.introStep2: String?
    get() = help_content_intro_step_2
    set(value) { help_content_intro_step_2 = value }
internal var LeaderboardHelpContent.introStep3: String?
    get() = help_content_intro_step_3
    set(value) { help_content_intro_step_3 = value }
internal var LeaderboardHelpContent.requirementGold: String?
    get() = help_content_requirement_gold
    set(value) { help_content_requirement_gold = value }
internal var LeaderboardHelpContent.requirementSilver: String?
    get() = help_content_requirement_silver
    set(value) { help_content_requirement_silver = value }
internal var LeaderboardHelpContent.requirementBronze: String?
    get() = help_content_requirement_bronze
    set(value) { help_content_requirement_bronze = value }
internal var LeaderboardHelpContent.endnoteTitle: String?
    get() = help_content_endnote_title
    set(value) { help_content_endnote_title = value }
internal var LeaderboardHelpContent.endnoteBody: String?
    get() = help_content_endnote_body
    set(value) { help_content_endnote_body = value }
