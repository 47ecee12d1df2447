/*
 * Wraps UpdateAgentMutation.Data.invoke as a standalone ResponseFieldMapper for parsing the
 * mutation's top-level reply.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UpdateAgentMutationDataMapper : ResponseFieldMapper<UpdateAgentMutation.Data> {
    override fun map(responseReader: ResponseReader) = UpdateAgentMutation.Data.invoke(responseReader)
}
