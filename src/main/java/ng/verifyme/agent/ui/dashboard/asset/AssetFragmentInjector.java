/*
 * Component-side entry point that fills AssetFragment's injected fields when it is attached.
 */
package ng.verifyme.agent.ui.dashboard.asset;

public interface AssetFragmentInjector{
  void inject(AssetFragment e);
}
