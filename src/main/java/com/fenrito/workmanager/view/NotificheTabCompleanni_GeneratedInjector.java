package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a NotificheTabCompleanni instance.
 */
public interface NotificheTabCompleanni_GeneratedInjector {
  void injectNotificheTabCompleanni(NotificheTabCompleanni notificheTabCompleanni);
}
