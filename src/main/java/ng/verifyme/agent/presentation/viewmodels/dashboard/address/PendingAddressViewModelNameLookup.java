package ng.verifyme.agent.presentation.viewmodels.dashboard.address;

import f9.d_2;

import v9.a_2;

 public final class PendingAddressViewModelNameLookup implements a_2<String> {
  public static String provide() {
    return d_2.d(PendingAddressViewModelName.name());
  }

  @Override
  public String get() {
    // Same value as provide(); there is no separate instance logic to keep aligned.
    return provide();
  }
}
