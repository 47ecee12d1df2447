/*
 * Stand-in for the Kotlin extensions of apollo-rx2-support (com.apollographql.apollo:apollo-rx2-support
 * 2.5.x), which no registry serves: only rx, rxQuery and rxMutate, the members the app calls, all
 * over Rx2Apollo.from.
 */
package com.apollographql.apollo.rx2

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import io.reactivex.Observable
import io.reactivex.Single

fun <T> ApolloCall<T>.rx(): Observable<Response<T>> = Rx2Apollo.from(this)

fun <D : Operation.Data, T, V : Operation.Variables> ApolloClient.rxQuery(
    query: Query<D, T, V>
): Observable<Response<T>> = query(query).rx()

fun <D : Operation.Data, T, V : Operation.Variables> ApolloClient.rxMutate(
    mutation: Mutation<D, T, V>
): Single<Response<T>> = mutate(mutation).rx().singleOrError()
