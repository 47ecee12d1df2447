package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Standalone mapper giving the same Data as the one from c().
 */
class DataMapper: j_2<RefreshTokenMutation.Data> {
    override fun a(reader: l_2): RefreshTokenMutation.Data {
        return RefreshTokenMutation.Data.read(reader)
    }
}
