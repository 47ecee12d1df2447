/*
 * Builds an AddressFlowRepositoryImpl from an AddressFlowRemote and an AddressMapper, either
 * passed straight to create or pulled from the two providers stored by the constructor.
 */
package ng.verifyme.agent.data.repositories.address;

import ng.verifyme.agent.data.mappers.AddressMapper;

import javax.inject.Provider;

public final class AddressFlowRepositoryImpl_Factory implements Provider<AddressFlowRepositoryImpl> {

  private Provider<AddressFlowRemote> _remoteProvider;

  private Provider<AddressMapper> _mapperProvider;

  public AddressFlowRepositoryImpl_Factory(
      Provider<AddressFlowRemote> _remoteProvider,
      Provider<AddressMapper> _mapperProvider) {
    this._remoteProvider = _remoteProvider;
    this._mapperProvider = _mapperProvider;
  }

  public static AddressFlowRepositoryImpl create(final AddressFlowRemote _remote,
      final AddressMapper _mapper) {
    return new AddressFlowRepositoryImpl(_remote, _mapper);
  }

  @Override
  public AddressFlowRepositoryImpl get() {
    // Each call asks both providers again and builds a new repository; the remote must come first
    // and the mapper second to match the constructor.
    return create(_remoteProvider.get(), _mapperProvider.get());
  }
}
