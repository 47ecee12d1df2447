/*
 * Supplies BankMapper objects through the javax.inject Provider contract. Having no dependencies,
 * it builds a new mapper in newInstance() on every get().
 */
package ng.verifyme.agent.remote.mappers;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.mappers.BankMapper<br>
  */
public final class BankMapper_Factory implements Provider {
  @Override
  public BankMapper get() {
    return newInstance();
  }

  public static BankMapper newInstance() {
    return new BankMapper();
  }

  private static final class InstanceHolder {
    private static final BankMapper_Factory INSTANCE = new BankMapper_Factory();
  }
}
