/*
 * Supplies PropertyMapper objects, which take no arguments; both the static newPropertyMapper and
 * the instance get construct a fresh mapper on every call.
 */
package ng.verifyme.agent.data.mappers;

import javax.inject.Provider;

public final class PropertyMapper_Factory implements Provider<PropertyMapper> {
  public static PropertyMapper newPropertyMapper() {
    return new PropertyMapper();
  }

  @Override
  public PropertyMapper get() {
    return new PropertyMapper();
  }

  private static final class InstanceHolder {
    private static final PropertyMapper_Factory INSTANCE = new PropertyMapper_Factory();
  }
}
