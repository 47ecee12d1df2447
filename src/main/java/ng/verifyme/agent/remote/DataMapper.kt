/*
 * Plugs Data's invoke factory into Apollo's ResponseFieldMapper, parsing the whole mutation
 * response the same way responseFieldMapper() does.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<AcceptAddressVerificationMutation.Data> {

    override fun map(responseReader: ResponseReader): AcceptAddressVerificationMutation.Data {
        return AcceptAddressVerificationMutation.Data.invoke(reader = responseReader)
    }

}
