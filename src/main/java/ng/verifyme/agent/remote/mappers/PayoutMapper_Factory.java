/*
 * Supplies PayoutMapper objects through the javax.inject Provider contract with no dependencies,
 * and get() delegates to newInstance() for a new mapper each time.
 */
package ng.verifyme.agent.remote.mappers;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.mappers.PayoutMapper<br>
  */
public final class PayoutMapper_Factory implements Provider {
  @Override
  public PayoutMapper get() {
    return newInstance();
  }

  public static PayoutMapper newInstance() {
    return new PayoutMapper();
  }

  private static final class InstanceHolder {
    private static final PayoutMapper_Factory INSTANCE = new PayoutMapper_Factory();
  }
}
