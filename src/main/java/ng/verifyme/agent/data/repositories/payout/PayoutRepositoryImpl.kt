package ng.verifyme.agent.data.repositories.payout

import ng.verifyme.agent.data.mappers.PayoutMapper

class PayoutRepositoryImpl {
    /**
     * These fields are lateinit with no constructor, so reading one before assignment throws.
     */
    private lateinit var _cache: PayoutCache
    private lateinit var _mapper: PayoutMapper
    private lateinit var _remote: PayoutRemote


}
