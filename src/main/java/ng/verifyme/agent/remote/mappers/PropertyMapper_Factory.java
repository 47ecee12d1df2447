/*
 * Supplies PropertyMapper objects through the javax.inject Provider contract. get() forwards to
 * newInstance(), which constructs a separate mapper on every call with no dependencies.
 */
package ng.verifyme.agent.remote.mappers;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.mappers.PropertyMapper<br>
  */
public final class PropertyMapper_Factory implements Provider {
  @Override
  public PropertyMapper get() {
    return newInstance();
  }

  public static PropertyMapper newInstance() {
    return new PropertyMapper();
  }

  private static final class InstanceHolder {
    private static final PropertyMapper_Factory INSTANCE = new PropertyMapper_Factory();
  }
}
