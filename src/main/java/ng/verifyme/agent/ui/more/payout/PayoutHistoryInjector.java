/*
 * Injection entry point that PayoutHistoryFragmentBase takes from the generated component.
 */
package ng.verifyme.agent.ui.more.payout;

public interface PayoutHistoryInjector {
    void inject(PayoutHistoryFragment payoutHistoryFragment);
}
