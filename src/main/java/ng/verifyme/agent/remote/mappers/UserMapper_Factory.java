/*
 * Supplies UserMapper objects through the javax.inject Provider contract with no dependencies, and
 * get() and newInstance() each return a newly constructed mapper.
 */
package ng.verifyme.agent.remote.mappers;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.mappers.UserMapper<br>
  */
public final class UserMapper_Factory implements Provider {
  @Override
  public UserMapper get() {
    return newInstance();
  }

  public static UserMapper newInstance() {
    return new UserMapper();
  }

  private static final class InstanceHolder {
    private static final UserMapper_Factory INSTANCE = new UserMapper_Factory();
  }
}
