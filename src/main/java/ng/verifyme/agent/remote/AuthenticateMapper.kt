/*
 * Wraps the Authenticate companion parser as a standalone ResponseFieldMapper so an authenticate
 * result can be decoded from any ResponseReader.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AuthenticateMapper : ResponseFieldMapper<LoginMutation.Authenticate> {
    override fun map(responseReader: ResponseReader): LoginMutation.Authenticate = LoginMutation.Authenticate.invoke(responseReader)
}
