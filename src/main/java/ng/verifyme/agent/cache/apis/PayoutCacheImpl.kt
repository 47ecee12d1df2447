/*
 * Declares a PayoutCache implementation holding a database and a mapper, both nullable and
 * starting as null.
 */
package ng.verifyme.agent.cache.apis

import ng.verifyme.agent.cache.db.AppDatabase
import ng.verifyme.agent.cache.mappers.PayoutMapper
import ng.verifyme.agent.data.repositories.payout.PayoutCache

class PayoutCacheImpl : PayoutCache {
    private var _database: AppDatabase? = null
    private var _mapper: PayoutMapper? = null
}
