/*
 * Supplies UserMapper objects, which take no arguments; static newUserMapper and instance get both
 * construct a fresh mapper per call.
 */
package ng.verifyme.agent.data.mappers;

import javax.inject.Provider;

public final class UserMapper_Factory implements Provider<UserMapper> {
  public static UserMapper newUserMapper() {
    return new UserMapper();
  }

  @Override
  public UserMapper get() {
    return new UserMapper();
  }

  private static final class InstanceHolder {
    private static final UserMapper_Factory INSTANCE = new UserMapper_Factory();
  }
}
