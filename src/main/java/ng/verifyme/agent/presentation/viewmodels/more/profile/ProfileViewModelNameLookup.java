/*
 * Exposes ProfileViewModelName.name() as a String Provider; provide and get both return it after
 * Dagger's non-null check.
 */
package ng.verifyme.agent.presentation.viewmodels.more.profile;

import dagger.internal.Preconditions;

import javax.inject.Provider;

 public final class ProfileViewModelNameLookup implements Provider<String> {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfileViewModelName.name());
  }

  @Override
  public String get() {
    return provide();
  }
}
