/*
 * Assigns a worker factory to an App's workerFactory field, replacing any earlier value.
 */
package ng.verifyme.agent;

public final class AppCacheInjector {

  public static void injectCache(App app, workers.AppWorkerFactory workerFactory) {
    app.workerFactory = workerFactory;
  }
}
