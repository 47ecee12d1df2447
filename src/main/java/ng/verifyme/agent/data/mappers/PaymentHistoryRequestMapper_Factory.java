/*
 * Supplies PaymentHistoryRequestMapper objects, which take no arguments; the static
 * newPaymentHistoryRequestMapper and the instance get each construct a separate new mapper
 * whenever they are called.
 */
package ng.verifyme.agent.data.mappers;

import javax.inject.Provider;

public final class PaymentHistoryRequestMapper_Factory implements Provider<PaymentHistoryRequestMapper> {
  public static PaymentHistoryRequestMapper newPaymentHistoryRequestMapper() {
    return new PaymentHistoryRequestMapper();
  }

  @Override
  public PaymentHistoryRequestMapper get() {
    return new PaymentHistoryRequestMapper();
  }

  private static final class InstanceHolder {
    private static final PaymentHistoryRequestMapper_Factory INSTANCE = new PaymentHistoryRequestMapper_Factory();
  }
}
