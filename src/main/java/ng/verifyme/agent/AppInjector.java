/*
 * Declares a single hook through which an App instance receives its dependencies.
 */
package ng.verifyme.agent;

public interface AppInjector {
  void inject(App app);
}
