/*
 * Exposes MapViewModelName.name() as a String Provider; provide and get both return it after
 * Dagger's non-null check.
 */
package ng.verifyme.agent.presentation.viewmodels.map;

import dagger.internal.Preconditions;

import javax.inject.Provider;

 public final class MapViewModelNameLookup implements Provider<String> {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MapViewModelName.name());
  }

  @Override
  public String get() {
    return provide();
  }
}
