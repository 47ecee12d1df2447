package ng.verifyme.agent.data.repositories.payment_history

import i9.k_2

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
     * The domain request is converted to a data entity before the remote call, and the remote
     * result is mapped back to the domain model.
     */
    override fun getPaymentHistory(request: PaymentHistoryRequest): k_2<PaymentHistoryEntity> {
        return _paymentHistoryRemote
            .getPaymentHistory(_mapper.toEntity(request))
            .n {
                _paymentHistoryMapper.toDomain(it)
            }
    }

}
