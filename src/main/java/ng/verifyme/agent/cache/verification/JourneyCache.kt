/*
 * Persists the active verification journey and its job as Gson JSON under two preference keys.
 * Each save replaces the earlier value and clear removes both. hasJourney and isJourneyFor read
 * and parse the stored journey afresh on every call.
 */
package ng.verifyme.agent.cache.verification

import com.google.gson.Gson
import ng.verifyme.agent.cache.apis.SharedPrefManager
import ng.verifyme.agent.domain.model.verification.Journey
import ng.verifyme.agent.domain.model.verification.VerificationJob

class JourneyCache(private val prefs: SharedPrefManager)
{
    companion object
    {
        // The stored key string differs from the constant's name; changing the string would leave
        // jobs saved under the old key unreadable.
        const val KEY_JOURNEY_JOB = "journey_address"
        const val KEY_JOURNEY = "verification_journey"
    }

    /**
     * Clear journey information
     */
    fun clear(){
        prefs.remove(KEY_JOURNEY)
        prefs.remove(KEY_JOURNEY_JOB)
    }

    fun saveJob(job: VerificationJob)
    {
        val gson = Gson()
        prefs.save(
            KEY_JOURNEY_JOB,
            gson.toJson(job)
        )
    }

    fun getJob(): VerificationJob?
    {
        val jsonObject = prefs.getOrDefault<String?>(KEY_JOURNEY_JOB, null)

        if (jsonObject != null) {
            return Gson().fromJson(jsonObject, VerificationJob::class.java)
        }

        return null
    }

    fun saveJourney(journey: Journey)
    {
        val gson = Gson()
        val journeyJson = gson.toJson(journey)
        prefs.save(KEY_JOURNEY, journeyJson)
    }

    fun getJourney(): Journey?
    {
        // When nothing is stored, the cast gives null and Gson returns null for null input, which
        // is how hasJourney reports that no journey exists.
        val jsonString = prefs.getRaw(KEY_JOURNEY) as String?
        val gson = Gson()
        return gson.fromJson(jsonString, Journey::class.java)
    }

    fun hasJourney(): Boolean
    {
        return getJourney() != null
    }

    /**
     * Determine if a journey is active and if so check if it is for a given verification id
     */
    fun isJourneyFor(verificationId: Int): Boolean
    {
        val activeJourney = getJourney()
        // Both a stored journey and an equal id are required; with no journey the result is false
        // for any id.
        return activeJourney != null && activeJourney.verificationId == verificationId
    }
}
