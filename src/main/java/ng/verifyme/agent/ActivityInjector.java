/*
 * Declares the single callback through which a component injects dependencies into a MainActivity.
 */
package ng.verifyme.agent;

public interface ActivityInjector {
  void injectActivity(MainActivity mainActivity);
}
