package ng.verifyme.agent.remote.mappers;

import v9.a_2;

/**
  * @see ng.verifyme.agent.remote.mappers.UserMapper<br>
  */
public final class UserMapper_Factory implements a_2 {
  @Override
  public UserMapper get() {
    // Delegates to newInstance, so both paths create a new UserMapper the same way.
    return newInstance();
  }

  public static UserMapper newInstance() {
    return new UserMapper();
  }

  private static final class InstanceHolder {
    private static final UserMapper_Factory INSTANCE = new UserMapper_Factory();
  }
}
