/*
 * Turns a response reader into one StatesQuery.State by handing it to State's reader-based
 * factory.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class StateMapper : ResponseFieldMapper<StatesQuery.State> {
    override fun map(responseReader: ResponseReader): StatesQuery.State {
        return StatesQuery.State(responseReader)
    }
}
