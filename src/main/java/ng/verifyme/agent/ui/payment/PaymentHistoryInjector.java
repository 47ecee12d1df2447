package ng.verifyme.agent.ui.payment;

public interface PaymentHistoryInjector {
    /**
     * Called once per fragment, from PaymentHistoryFragmentBase.inject() after attaching.
     */
    void inject(PaymentHistoryFragment paymentHistoryFragment);
}
