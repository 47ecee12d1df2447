/*
 * HiltDashboardFragment casts its component to this to inject DashboardFragment.
 */
package ng.verifyme.agent.ui.dashboard;

public interface DashboardFragmentInjector {
  void inject(DashboardFragment dashboardFragment);
}
