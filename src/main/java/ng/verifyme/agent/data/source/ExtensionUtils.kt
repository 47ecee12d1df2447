/*
 * Flattens a flow of lists into one list, keeping emission order and suspending until the flow
 * completes.
 */
package ng.verifyme.agent.data.source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.toList

suspend fun <T> Flow<List<T>>.toList(): List<T> {
    return flatMapConcat { it.asFlow() }.toList()
}
