/*
 * Content for one onboarding page: drawable resource id, title and description.
 */
package ng.verifyme.agent.ui.onboarding

data class OnboardingItem(
    val imageResourceId: Int,
    val title: String,
    val description: String
)
