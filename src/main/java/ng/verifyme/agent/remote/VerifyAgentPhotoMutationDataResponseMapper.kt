/*
 * Offers VerifyAgentPhotoMutation.Data.read as an Apollo ResponseFieldMapper, so the parser's
 * reader goes straight to read; the mapper keeps no state.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VerifyAgentPhotoMutationDataResponseMapper : ResponseFieldMapper<VerifyAgentPhotoMutation.Data> {
    override fun map(responseReader: ResponseReader): VerifyAgentPhotoMutation.Data {
        return VerifyAgentPhotoMutation.Data.read(responseReader)
    }
}
