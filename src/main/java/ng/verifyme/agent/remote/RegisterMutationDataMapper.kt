/*
 * Wraps Data's companion factory as a ResponseFieldMapper, parsing a whole mutation response,
 * including register and agent, from one reader.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RegisterMutationDataMapper : ResponseFieldMapper<RegisterMutation.Data> {
    override fun map(responseReader: ResponseReader): RegisterMutation.Data {
        return RegisterMutation.Data(responseReader)
    }
}
