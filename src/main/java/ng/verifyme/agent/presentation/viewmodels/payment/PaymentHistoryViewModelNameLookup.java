package ng.verifyme.agent.presentation.viewmodels.payment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

 public final class PaymentHistoryViewModelNameLookup implements Provider<String> {
  public static String provide() {
    // Fully qualified view model name, the key of its factory in the view model map.
    return Preconditions.checkNotNullFromProvides("ng.verifyme.agent.presentation.viewmodels.payment.PaymentHistoryViewModel");
  }

  @Override
  public String get() {
    return provide();
  }
}
