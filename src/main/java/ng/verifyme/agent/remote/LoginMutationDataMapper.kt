/*
 * Wraps the Data companion parser as a standalone ResponseFieldMapper so a whole login response
 * can be decoded from any ResponseReader.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LoginMutationDataMapper : ResponseFieldMapper<LoginMutation.Data> {
    override fun map(responseReader: ResponseReader): LoginMutation.Data = LoginMutation.Data.invoke(responseReader)
}
