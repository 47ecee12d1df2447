package ng.verifyme.agent.data.mappers;

import v9.a_2;

public final class PropertyMapper_Factory implements a_2<PropertyMapper> {
  public static PropertyMapper newPropertyMapper() {
    return new PropertyMapper();
  }

  @Override
  public PropertyMapper get() {
    // A new mapper per call; nothing here keeps or reuses an instance.
    return new PropertyMapper();
  }

  private static final class InstanceHolder {
    private static final PropertyMapper_Factory INSTANCE = new PropertyMapper_Factory();
  }
}
