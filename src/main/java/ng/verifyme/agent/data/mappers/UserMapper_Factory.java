package ng.verifyme.agent.data.mappers;

import v9.a_2;

public final class UserMapper_Factory implements a_2<UserMapper> {
  public static UserMapper newUserMapper() {
    return new UserMapper();
  }

  @Override
  public UserMapper get() {
    // Each call returns a new mapper; none is kept by this factory.
    return new UserMapper();
  }

  private static final class InstanceHolder {
    private static final UserMapper_Factory INSTANCE = new UserMapper_Factory();
  }
}
