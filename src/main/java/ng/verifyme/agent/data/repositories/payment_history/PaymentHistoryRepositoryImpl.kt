/*
 * Implements PaymentHistoryApi by turning a domain request into its data entity, fetching it from
 * the remote source and converting each emitted result back to the domain model.
 */
package ng.verifyme.agent.data.repositories.payment_history

import io.reactivex.Observable

import ng.verifyme.agent.data.mappers.PaymentHistoryMappers
import ng.verifyme.agent.data.mappers.PaymentHistoryRequestMapper
import ng.verifyme.agent.domain.model.PaymentHistoryEntity
import ng.verifyme.agent.domain.model.PaymentHistoryRequest

import app.api.PaymentHistoryApi

class PaymentHistoryRepositoryImpl(
    private val _paymentHistoryRemote: PaymentHistoryRemote,
    private val _mapper: PaymentHistoryRequestMapper,
    private val _paymentHistoryMapper: PaymentHistoryMappers
) : PaymentHistoryApi {

    /**
     * Two types are named PaymentHistoryEntity: the remote emits the data model one, and the map
     * step returns the domain model one.
     */
    override fun getPaymentHistory(request: PaymentHistoryRequest): Observable<PaymentHistoryEntity> {
        return _paymentHistoryRemote
            .getPaymentHistory(_mapper.toEntity(request))
            .map {
                _paymentHistoryMapper.toDomain(it)
            }
    }

}
