package ng.verifyme.agent.data.repositories.bank;

import ng.verifyme.agent.data.mappers.BankMapper;

import v9.a_2;

public final class BankRepositoryImpl_Factory implements a_2<BankRepositoryImpl> {
  private a_2<BankRemote> _remoteProvider;

  private a_2<BankMapper> _mapperProvider;

  public static BankRepositoryImpl create(BankRemote _remote, BankMapper _mapper) {
    return new BankRepositoryImpl(_remote, _mapper);
  }

  @Override
  public BankRepositoryImpl get() {
    // Each call builds a new repository with fresh values from both providers; nothing is cached.
    return create(_remoteProvider.get(), _mapperProvider.get());
  }
}
