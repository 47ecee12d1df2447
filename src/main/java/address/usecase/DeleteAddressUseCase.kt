/*
 * Removes an address by id through the AddressApi and returns Unit, with no Rx type and no
 * PostExecutionThread; buildUseCase just delegates to deleteAddress.
 */
package address.usecase

import app.api.AddressApi
import usecase.UseCase

class DeleteAddressUseCase(_repository: AddressApi): UseCase<Unit, DeleteAddressUseCase.Params>() {

    private val repository = _repository

    override fun buildUseCase(params: Params?) {
        deleteAddress(params)
    }

    private fun deleteAddress(params: Params?){
        // Null params throw IllegalArgumentException, so removeAddress is never called without an
        // id.
        requireNotNull(params, {"Params can't be null"})
        params!!.run {
            repository.removeAddress(addressId)
        }
    }


    data class Params(val addressId: Int){
        companion object{
            fun create(addressId: Int): Params{
                return Params(addressId)
            }
        }
    }
}
