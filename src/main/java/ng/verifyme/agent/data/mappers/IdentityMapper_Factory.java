/*
 * Supplies IdentityMapper objects, which take no arguments; both the static newIdentityMapper and
 * the instance get construct a fresh mapper on every call.
 */
package ng.verifyme.agent.data.mappers;

import javax.inject.Provider;

public final class IdentityMapper_Factory implements Provider<IdentityMapper> {
  public static IdentityMapper newIdentityMapper() {
    return new IdentityMapper();
  }

  @Override
  public IdentityMapper get() {
    return new IdentityMapper();
  }

  private static final class InstanceHolder {
    private static final IdentityMapper_Factory INSTANCE = new IdentityMapper_Factory();
  }
}
