/*
 * Fetches one page of properties as a suspending call, using the same query shape as the Rx-based
 * PropertiesRemoteImpl. The request's limit, page, status, ops status and lateness flag go into
 * the query input. The awaited response is mapped to PropertyEntity objects through
 * PropertyMapper. There is no error reporting here: missing data at any level becomes an empty
 * list.
 */
package ng.verifyme.agent.remote.apis

import com.apollographql.apollo.coroutines.await
import ng.verifyme.agent.data.model.property.PropertyEntity
import ng.verifyme.agent.data.model.property.PropertyRequestEntity
import ng.verifyme.agent.data.repositories.properties.PropertyFlowRemote
import ng.verifyme.agent.remote.FetchPropertiesQuery
import ng.verifyme.agent.remote.mappers.PropertyMapper
import ng.verifyme.agent.remote.type.PropertyFetchInput
import ng.verifyme.agent.remote.type.PropertyFilter
import ng.verifyme.agent.remote.type.VeriHqPaginationInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.ApolloClient

class PropertiesFlowRemoteImpl(
    private val _apolloClient: ApolloClient,
    private val _mapper: PropertyMapper
) : PropertyFlowRemote {

    /**
     * GraphQL numeric inputs take Double, so each Int becomes Double; limit 20 becomes 20.0, and a
     * null page or status id stays null.
     */
    override suspend fun getProperties(request: PropertyRequestEntity): List<PropertyEntity> =
        _apolloClient.query(
            FetchPropertiesQuery(
                PropertyFetchInput(
                    Input.optional(
                        VeriHqPaginationInput(
                            Input.optional(request.limit.toDouble()),
                            Input.optional(request.page?.toDouble())
                        )
                    ),
                    Input.optional(
                        PropertyFilter(
                            Input.optional(request.statusId?.toDouble()),
                            Input.optional(request.opsStatusId?.toDouble()),
                            isLate = Input.optional(request.isLate)
                        )
                    )
                )
            )
        )
            .await().data?.fetchProperties?.data?.map {
                // If data, fetchProperties or its data list is null, the elvis operator returns
                // emptyList() instead of null.
                _mapper.toPropertyEntity(it)
            } ?: emptyList()

}
