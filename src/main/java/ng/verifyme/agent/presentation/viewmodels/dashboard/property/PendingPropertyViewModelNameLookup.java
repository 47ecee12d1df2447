/*
 * Exposes PendingPropertyViewModelName.name() as a String Provider; provide and get both return it
 * after Dagger's non-null check.
 */
package ng.verifyme.agent.presentation.viewmodels.dashboard.property;

import dagger.internal.Preconditions;

import javax.inject.Provider;

 public final class PendingPropertyViewModelNameLookup implements Provider<String> {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PendingPropertyViewModelName.name());
  }

  @Override
  public String get() {
    return provide();
  }
}
