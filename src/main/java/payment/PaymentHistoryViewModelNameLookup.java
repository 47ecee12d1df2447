package payment;

/**
 * The view model key AppComponent puts in its key set: the view model's fully qualified class name.
 */
public final class PaymentHistoryViewModelNameLookup {
  public static String provide() {
    return "ng.verifyme.agent.presentation.viewmodels.payment.PaymentHistoryViewModel";
  }
}
