package ng.verifyme.agent.data.mappers;

import v9.a_2;

public final class PaymentHistoryRequestMapper_Factory implements a_2<PaymentHistoryRequestMapper> {
  public static PaymentHistoryRequestMapper newPaymentHistoryRequestMapper() {
    return new PaymentHistoryRequestMapper();
  }

  @Override
  public PaymentHistoryRequestMapper get() {
    // Static helper and get() both build a new request mapper each time they are called.
    return new PaymentHistoryRequestMapper();
  }

  private static final class InstanceHolder {
    private static final PaymentHistoryRequestMapper_Factory INSTANCE = new PaymentHistoryRequestMapper_Factory();
  }
}
