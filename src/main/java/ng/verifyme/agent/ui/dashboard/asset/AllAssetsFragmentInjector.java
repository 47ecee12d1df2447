/*
 * Component-side entry point that fills AllAssetsFragment's injected fields when it is attached.
 */
package ng.verifyme.agent.ui.dashboard.asset;

public interface AllAssetsFragmentInjector{
    void inject(AllAssetsFragment e);
}
