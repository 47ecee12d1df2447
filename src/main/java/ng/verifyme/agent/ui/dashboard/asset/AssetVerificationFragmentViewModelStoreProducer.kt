package ng.verifyme.agent.ui.dashboard.asset

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A [ViewModelStore] provider that resolves the [ViewModelStore] from the [ViewModelStoreOwner]
 * provided by [ownerProducer].
 */
class AssetVerificationFragmentViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
): () -> ViewModelStore {
    /**
     * Calls ownerProducer on every invoke, so the store comes from whichever owner it returns
     * then.
     */
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
