package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a NotificheTabPremi instance.
 */
public interface NotificheTabPremi_GeneratedInjector {
  void injectNotificheTabPremi(NotificheTabPremi notificheTabPremi);
}
