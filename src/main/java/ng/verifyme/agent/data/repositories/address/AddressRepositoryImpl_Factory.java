/*
 * Builds an AddressRepositoryImpl from a cache, a remote source and a mapper. The constructor
 * keeps one provider for each, and get pulls all three and delegates to create, so each call
 * returns a new repository.
 */
package ng.verifyme.agent.data.repositories.address;

import ng.verifyme.agent.data.mappers.AddressMapper;

import javax.inject.Provider;

public final class AddressRepositoryImpl_Factory implements Provider<AddressRepositoryImpl> {

  private Provider<AddressCache> _cacheProvider;

  private Provider<AddressRemote> _remoteProvider;

  private Provider<AddressMapper> _mapperProvider;

  public AddressRepositoryImpl_Factory(
      Provider<AddressCache> _cacheProvider,
      Provider<AddressRemote> _remoteProvider,
      Provider<AddressMapper> _mapperProvider) {
    this._cacheProvider = _cacheProvider;
    this._remoteProvider = _remoteProvider;
    this._mapperProvider = _mapperProvider;
  }

  public static AddressRepositoryImpl create(final AddressCache _cache,
      final AddressRemote _remote, final AddressMapper _mapper) {
    // Order cache, remote, mapper must match the repository constructor.
    return new AddressRepositoryImpl(_cache, _remote, _mapper);
  }

  @Override
  public AddressRepositoryImpl get() {
    // Providers are asked in argument order, cache first, on every call.
    return create(_cacheProvider.get(), _remoteProvider.get(), _mapperProvider.get());
  }
}
