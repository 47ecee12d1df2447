package ng.verifyme.agent.data.mappers;

import v9.a_2;

public final class PaymentHistoryMappers_Factory implements a_2<PaymentHistoryMappers> {
  public static PaymentHistoryMappers newPaymentHistoryMappers() {
    return new PaymentHistoryMappers();
  }

  @Override
  public PaymentHistoryMappers get() {
    // Constructs a new mapper per call, the same as the static helper above does.
    return new PaymentHistoryMappers();
  }

  private static final class InstanceHolder {
    private static final PaymentHistoryMappers_Factory INSTANCE = new PaymentHistoryMappers_Factory();
  }
}
