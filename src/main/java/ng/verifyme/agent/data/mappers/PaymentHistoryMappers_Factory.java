/*
 * Supplies PaymentHistoryMappers objects, which take no arguments; both the static
 * newPaymentHistoryMappers and the instance get construct a fresh object on every call.
 */
package ng.verifyme.agent.data.mappers;

import javax.inject.Provider;

public final class PaymentHistoryMappers_Factory implements Provider<PaymentHistoryMappers> {
  public static PaymentHistoryMappers newPaymentHistoryMappers() {
    return new PaymentHistoryMappers();
  }

  @Override
  public PaymentHistoryMappers get() {
    return new PaymentHistoryMappers();
  }

  private static final class InstanceHolder {
    private static final PaymentHistoryMappers_Factory INSTANCE = new PaymentHistoryMappers_Factory();
  }
}
