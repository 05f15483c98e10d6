package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a NotificheTabPromozioni instance.
 */
public interface NotificheTabPromozioni_GeneratedInjector {
  void injectNotificheTabPromozioni(NotificheTabPromozioni notificheTabPromozioni);
}
