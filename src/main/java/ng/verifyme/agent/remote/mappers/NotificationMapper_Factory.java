/*
 * Supplies NotificationMapper objects through the javax.inject Provider contract. It takes no
 * dependencies, so get() delegates to newInstance(), which constructs a new mapper on each call.
 */
package ng.verifyme.agent.remote.mappers;
import javax.inject.Provider;


/**
  * @see ng.verifyme.agent.remote.mappers.NotificationMapper<br>
  */
public final class NotificationMapper_Factory implements Provider {
  @Override
  public NotificationMapper get() {
    return newInstance();
  }

  public static NotificationMapper newInstance() {
    return new NotificationMapper();
  }

  private static final class InstanceHolder {
    private static final NotificationMapper_Factory INSTANCE = new NotificationMapper_Factory();
  }
}
