/*
 * Component-side entry point that fills AssetVerificationFragment's injected fields when it is
 * attached.
 */
package ng.verifyme.agent.ui.dashboard.asset;

public interface AssetVerificationFragmentInjector{
  void inject(AssetVerificationFragment e);
}
