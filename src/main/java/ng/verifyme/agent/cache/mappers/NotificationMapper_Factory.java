/*
 * Supplies NotificationMapper objects, which take no arguments; the static newNotificationMapper
 * and the instance get each construct a separate new mapper whenever they are called.
 */
package ng.verifyme.agent.cache.mappers;

import javax.inject.Provider;

public final class NotificationMapper_Factory implements Provider<NotificationMapper> {
  public static NotificationMapper newNotificationMapper() {
    return new NotificationMapper();
  }

  @Override
  public NotificationMapper get() {
    return new NotificationMapper();
  }

  private static final class InstanceHolder {
    private static final NotificationMapper_Factory INSTANCE = new NotificationMapper_Factory();
  }
}
