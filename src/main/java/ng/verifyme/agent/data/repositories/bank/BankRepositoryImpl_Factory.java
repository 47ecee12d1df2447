/*
 * Supplies BankRepositoryImpl objects through the javax.inject Provider contract: get asks each
 * stored provider for its dependency and hands the pair to create, which calls the constructor.
 */
package ng.verifyme.agent.data.repositories.bank;

import ng.verifyme.agent.data.mappers.BankMapper;

import javax.inject.Provider;

public final class BankRepositoryImpl_Factory implements Provider<BankRepositoryImpl> {
  private Provider<BankRemote> _remoteProvider;

  private Provider<BankMapper> _mapperProvider;

  public BankRepositoryImpl_Factory(
      Provider<BankRemote> _remoteProvider,
      Provider<BankMapper> _mapperProvider) {
    this._remoteProvider = _remoteProvider;
    this._mapperProvider = _mapperProvider;
  }

  public static BankRepositoryImpl create(BankRemote _remote, BankMapper _mapper) {
    return new BankRepositoryImpl(_remote, _mapper);
  }

  @Override
  public BankRepositoryImpl get() {
    // Each call builds a new repository; no instance is cached here.
    return create(_remoteProvider.get(), _mapperProvider.get());
  }
}
