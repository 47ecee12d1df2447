/*
 * Exposes BusinessAddressViewModelName.name() as a String Provider; provide and get both return it
 * after Dagger's non-null check.
 */
package ng.verifyme.agent.presentation.viewmodels.dashboard.address;

import dagger.internal.Preconditions;

import javax.inject.Provider;

 public final class BusinessAddressViewModelNameLookup implements Provider<String> {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BusinessAddressViewModelName.name());
  }

  @Override
  public String get() {
    return provide();
  }
}
