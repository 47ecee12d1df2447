/*
 * Turns a bank entity into the domain Bank, keeping only its id and name.
 */
package ng.verifyme.agent.data.mappers

import ng.verifyme.agent.data.model.bank.BankEntity
import ng.verifyme.agent.domain.model.Bank

class BankMapper
{
    fun toDomain(type: BankEntity): Bank
    {
        return Bank(
            id = type.id,
            name = type.name
        )
    }
}
