package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a NotificheTabCrediti instance.
 */
public interface NotificheTabCrediti_GeneratedInjector {
  void injectNotificheTabCrediti(NotificheTabCrediti notificheTabCrediti);
}
