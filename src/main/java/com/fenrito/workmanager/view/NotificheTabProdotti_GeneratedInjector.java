package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a NotificheTabProdotti instance.
 */
public interface NotificheTabProdotti_GeneratedInjector {
  void injectNotificheTabProdotti(NotificheTabProdotti notificheTabProdotti);
}
