/*
 * Adapts VerifyAgentPhotoMutation.VerifyAgentPhoto.read to Apollo's ResponseFieldMapper interface,
 * so the nested result can be parsed on its own.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VerifyAgentPhotoResponseMapper : ResponseFieldMapper<VerifyAgentPhotoMutation.VerifyAgentPhoto> {
    override fun map(responseReader: ResponseReader): VerifyAgentPhotoMutation.VerifyAgentPhoto {
        return VerifyAgentPhotoMutation.VerifyAgentPhoto.read(responseReader)
    }
}
