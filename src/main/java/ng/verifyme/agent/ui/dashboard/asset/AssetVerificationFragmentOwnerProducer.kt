package ng.verifyme.agent.ui.dashboard.asset

import androidx.fragment.app.Fragment

/**
 * Supplies the [Fragment] that owns the view models of the asset verification screen.
 */
class AssetVerificationFragmentOwnerProducer(
    private val fragment: Fragment,): () -> Fragment {
    /**
     * Always returns the same fragment passed in, never a new one.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
