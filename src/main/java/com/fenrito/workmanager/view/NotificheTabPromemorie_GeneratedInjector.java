package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a NotificheTabPromemorie instance.
 */
public interface NotificheTabPromemorie_GeneratedInjector {
  void injectNotificheTabPromemorie(NotificheTabPromemorie notificheTabPromemorie);
}
