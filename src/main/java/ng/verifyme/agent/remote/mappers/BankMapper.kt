/*
 * Turns a bank from the banks query into a BankEntity. A null bank gives id 0 and an empty name,
 * and a non-numeric id throws from toInt.
 */
package ng.verifyme.agent.remote.mappers

import ng.verifyme.agent.data.model.bank.BankEntity
import ng.verifyme.agent.remote.BanksQuery

class BankMapper {
    fun map(type: BanksQuery.Bank?): BankEntity {
        return BankEntity(
            id = type?.id?.toInt()?:0,
            name = type?.name ?: ""
        )
    }

}
