/*
 * Component-side entry point that fills PendingAssetsDetailFragment's injected fields when it is
 * attached.
 */
package ng.verifyme.agent.ui.dashboard.asset;

public interface PendingAssetsDetailFragmentInjector{
    void inject(PendingAssetsDetailFragment e);
}
