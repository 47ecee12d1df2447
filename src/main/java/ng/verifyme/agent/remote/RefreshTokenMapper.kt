/*
 * Wraps RefreshTokenMutation.RefreshToken.read as a ResponseFieldMapper, so a response reader is
 * turned into a RefreshToken object.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RefreshTokenMapper: ResponseFieldMapper<RefreshTokenMutation.RefreshToken> {
    override fun map(reader: ResponseReader): RefreshTokenMutation.RefreshToken {
        return RefreshTokenMutation.RefreshToken.read(reader)
    }
}
