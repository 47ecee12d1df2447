/*
 * Exposes PropertyViewModelName.name() as a String Provider; provide and get both return it after
 * Dagger's non-null check.
 */
package ng.verifyme.agent.presentation.viewmodels.dashboard.property;

import dagger.internal.Preconditions;

import javax.inject.Provider;

 public final class PropertyViewModelNameLookup implements Provider<String> {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PropertyViewModelName.name());
  }

  @Override
  public String get() {
    return provide();
  }
}
