package ng.verifyme.agent.cache.config

import ng.verifyme.agent.cache.apis.SharedPrefManager

/**
 * Class used to save and read remote config data
 * @param pref an instance of the app shared preferences
 * */
class RemoteConfigCache(private val pref: SharedPrefManager) {
    /**
     * Keys and defaults shared by every save and read below. Renaming a key leaves values stored
     * under the old name unread.
     */
    companion object {
        const val KEY_FAQ = "faq"
        const val KEY_AGENT_TERMS_CONDITION = "agent_terms_condition"
        const val KEY_TRACKING_INTERVAL = "tracking_interval"
        const val KEY_TRACKING_INTERVAL_NO_JOURNEY = "tracking_interval_no_journey"
        const val KEY_NEARBY_RADIUS = "nearby_radius"
        const val KEY_VERIFYME_ADDRESS = "verifyme_address"

        const val DEFAULT_INTERVAL_NO_JOURNEY = 30
        const val DEFAULT_INTERVAL_JOURNEY = 5
        const val DEFAULT_ADDRESS = "https://portal.example"
        const val DEFAULT_VERIFYME_ADDRESS = "1 Example Road, Example City"
    }

    /**
     * Save the faq and agent terms
     * @param agentTermsCondition agent terms & condition
     * @param frequentlyAskedQuestions agent faq
     */
    fun saveFaqAndTerms(agentTermsCondition: String, frequentlyAskedQuestions: String) {
        pref.save(KEY_FAQ, frequentlyAskedQuestions)
        pref.save(KEY_AGENT_TERMS_CONDITION, agentTermsCondition)
    }

    /**
     * Save the current tracking interval and nearby radius
     * @param trackingIntervalJourney interval to track location at when user is on a journey
     * @param trackingIntervalNoJourney interval to track location at when user is not on a journey
     * @param nearbyRadius nearby radius
     */
    fun saveTrackingSettings(
        trackingIntervalJourney: Int,
        trackingIntervalNoJourney: Int,
        nearbyRadius: Double
    ) {
        pref.save(KEY_TRACKING_INTERVAL, trackingIntervalJourney)
        pref.save(KEY_TRACKING_INTERVAL_NO_JOURNEY, trackingIntervalNoJourney)
        pref.save(KEY_NEARBY_RADIUS, nearbyRadius)
    }

    /**
     * Saves the office address
     * @param address the address to save
     */
    fun setOfficeAddress(address: String) {
        pref.save(KEY_VERIFYME_ADDRESS, address)
    }

    /**
     * Get the agent terms and condition
     * @return agent terms and condition url
     */
    val agentTermsCondition: String get() {
        // The elvis fallback covers a null from getOrDefault, so callers always get a non-null
        // string. The FAQ and the terms share the same default.
        return pref.getOrDefault(KEY_AGENT_TERMS_CONDITION, DEFAULT_ADDRESS) ?: DEFAULT_ADDRESS
    }

    /**
     * Get the agent FAQ
     * @return agent FAQ url
     */
    val faq: String get() {
        return pref.getOrDefault(KEY_FAQ, DEFAULT_ADDRESS) ?: DEFAULT_ADDRESS
    }

    /**
     * Returns the on-journey interval. Falls back to 5 when nothing is saved or the read yields
     * null.
     */
    fun getJourneyInterval(): Int {
        return pref.getOrDefault(KEY_TRACKING_INTERVAL, DEFAULT_INTERVAL_JOURNEY)
            ?: DEFAULT_INTERVAL_JOURNEY
    }

    /**
     * Returns the off-journey interval, falling back to 30 under the same rules.
     */
    val trackingIntervalNoJourney: Int get() {
        return pref.getOrDefault(KEY_TRACKING_INTERVAL_NO_JOURNEY, DEFAULT_INTERVAL_NO_JOURNEY)
            ?: DEFAULT_INTERVAL_NO_JOURNEY
    }

    /**
     * Falls back to the built-in office address when none has been saved.
     */
    fun getOfficeAddress(): String {
        return pref.getOrDefault(KEY_VERIFYME_ADDRESS, DEFAULT_VERIFYME_ADDRESS)
            ?: DEFAULT_VERIFYME_ADDRESS
    }
}
