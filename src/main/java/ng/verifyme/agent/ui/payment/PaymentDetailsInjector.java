/*
 * Declares the single call that field-injects a PaymentHistoryDetails fragment.
 */
package ng.verifyme.agent.ui.payment;

public interface PaymentDetailsInjector {
    void inject(PaymentHistoryDetails paymentHistoryDetails);
}
