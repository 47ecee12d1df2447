/*
 * Stand-in for Rx2Apollo of apollo-rx2-support (com.apollographql.apollo:apollo-rx2-support 2.5.x),
 * which no registry serves. Only from(ApolloCall), the one member the app calls: it runs the call
 * through ApolloCall's own callbacks and hands each response, the failure and the completion on to
 * an RxJava 2 Observable.
 */
package com.apollographql.apollo.rx2;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import io.reactivex.Observable;

public final class Rx2Apollo {
  private Rx2Apollo() {
  }

  public static <T> Observable<Response<T>> from(final ApolloCall<T> call) {
    return Observable.create(emitter -> {
      ApolloCall<T> running = call.clone();
      emitter.setCancellable(running::cancel);
      running.enqueue(new ApolloCall.Callback<T>() {
        @Override
        public void onResponse(Response<T> response) {
          if (!emitter.isDisposed()) emitter.onNext(response);
        }

        @Override
        public void onFailure(ApolloException e) {
          emitter.tryOnError(e);
        }

        @Override
        public void onStatusEvent(ApolloCall.StatusEvent event) {
          if (event == ApolloCall.StatusEvent.COMPLETED && !emitter.isDisposed()) emitter.onComplete();
        }
      });
    });
  }
}
