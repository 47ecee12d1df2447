package ng.verifyme.agent.presentation.viewmodels.dashboard.property;

import f9.d_2;

import v9.a_2;

 public final class PendingPropertyViewModelNameLookup implements a_2<String> {
  public static String provide() {
    return d_2.d(PendingPropertyViewModelName.name());
  }

  @Override
  public String get() {
    // Delegates to provide(), so injected and static callers get identical values.
    return provide();
  }
}
