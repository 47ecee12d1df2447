package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Reads only the nested RefreshToken object, without the Data wrapper.
 */
class RefreshTokenMapper: j_2<RefreshTokenMutation.RefreshToken> {
    override fun a(reader: l_2): RefreshTokenMutation.RefreshToken {
        return RefreshTokenMutation.RefreshToken.read(reader)
    }
}
