/*
 * Supplies PaymentHistoryRepositoryImpl objects through the Provider contract. It holds three
 * providers, one for the remote source and two for mapper types, a request mapper and a mappers
 * type; get resolves all three, and create passes them to the constructor.
 */
package ng.verifyme.agent.data.repositories.payment_history;

import ng.verifyme.agent.data.mappers.PaymentHistoryMappers;
import ng.verifyme.agent.data.mappers.PaymentHistoryRequestMapper;

import javax.inject.Provider;

public final class PaymentHistoryRepositoryImpl_Factory implements Provider<PaymentHistoryRepositoryImpl> {
  private Provider<PaymentHistoryRemote> _paymentHistoryRemoteProvider;

  /**
   * Despite its generic name, this provider yields the request mapper, which is the second
   * constructor argument.
   */
  private Provider<PaymentHistoryRequestMapper> _mapperProvider;

  private Provider<PaymentHistoryMappers> _paymentHistoryMapperProvider;

  public PaymentHistoryRepositoryImpl_Factory(Provider<PaymentHistoryRemote> _paymentHistoryRemoteProvider,
      Provider<PaymentHistoryRequestMapper> _mapperProvider,
      Provider<PaymentHistoryMappers> _paymentHistoryMapperProvider) {
    this._paymentHistoryRemoteProvider = _paymentHistoryRemoteProvider;
    this._mapperProvider = _mapperProvider;
    this._paymentHistoryMapperProvider = _paymentHistoryMapperProvider;
  }

  public static PaymentHistoryRepositoryImpl create(PaymentHistoryRemote _paymentHistoryRemote,
      PaymentHistoryRequestMapper _mapper, PaymentHistoryMappers _paymentHistoryMapper) {
    return new PaymentHistoryRepositoryImpl(_paymentHistoryRemote, _mapper, _paymentHistoryMapper);
  }

  @Override
  public PaymentHistoryRepositoryImpl get() {
    // A new repository is built on each call.
    return create(_paymentHistoryRemoteProvider.get(), _mapperProvider.get(), _paymentHistoryMapperProvider.get());
  }
}
