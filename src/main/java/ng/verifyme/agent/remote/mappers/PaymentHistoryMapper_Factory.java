/*
 * Supplies PaymentHistoryMapper objects through the javax.inject Provider contract. No
 * dependencies are needed, so get() simply calls newInstance(), and every call returns a distinct
 * new mapper.
 */
package ng.verifyme.agent.remote.mappers;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.mappers.PaymentHistoryMapper<br>
  */
public final class PaymentHistoryMapper_Factory implements Provider {
  @Override
  public PaymentHistoryMapper get() {
    return newInstance();
  }

  public static PaymentHistoryMapper newInstance() {
    return new PaymentHistoryMapper();
  }

  private static final class InstanceHolder {
    private static final PaymentHistoryMapper_Factory INSTANCE = new PaymentHistoryMapper_Factory();
  }
}
