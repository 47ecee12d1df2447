/*
 * Declares a class holding only a private message about a missing subscription transport factory.
 */
package o2

class a_2 : c_2 {
  private val message: String = "No `SubscriptionTransport.Factory` found," +
      " please add one to your `ApolloClient` with `ApolloClient.Builder.subscriptionTransportFactory`"
}
