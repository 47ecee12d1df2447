package ng.verifyme.agent.presentation.models.gender

/**
 * The genders an agent or an applicant can have: code is the lower-case value the server sends,
 * label the word the screens show and offer.
 */
enum class Gender(val code: String, val label: String) {
    Male("male", "Male"),
    FEMALE("female", "Female")
}
