/*
 * Supplies BankMapper objects, which take no arguments; static newBankMapper and instance get both
 * construct a fresh mapper per call.
 */
package ng.verifyme.agent.data.mappers;

import javax.inject.Provider;

public final class BankMapper_Factory implements Provider<BankMapper> {
  public static BankMapper newBankMapper() {
    return new BankMapper();
  }

  @Override
  public BankMapper get() {
    return new BankMapper();
  }

  private static final class InstanceHolder {
    private static final BankMapper_Factory INSTANCE = new BankMapper_Factory();
  }
}
