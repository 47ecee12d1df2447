/*
 * Pairs a bank's numeric id with its name as a value.
 */
package ng.verifyme.agent.data.model.bank

data class BankEntity(
        val id: Int,
        val name : String
)
