/*
 * Turns a response reader into StatesQuery.Data by handing it to Data's factory, which reads the
 * whole states list.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class StatesQueryDataMapper : ResponseFieldMapper<StatesQuery.Data> {
    override fun map(responseReader: ResponseReader): StatesQuery.Data {
        return StatesQuery.Data(responseReader)
    }
}
