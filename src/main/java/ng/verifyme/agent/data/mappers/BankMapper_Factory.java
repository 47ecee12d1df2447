package ng.verifyme.agent.data.mappers;

import v9.a_2;

public final class BankMapper_Factory implements a_2<BankMapper> {
  public static BankMapper newBankMapper() {
    return new BankMapper();
  }

  @Override
  public BankMapper get() {
    // Each call returns a new mapper; none is kept by this factory.
    return new BankMapper();
  }

  private static final class InstanceHolder {
    private static final BankMapper_Factory INSTANCE = new BankMapper_Factory();
  }
}
