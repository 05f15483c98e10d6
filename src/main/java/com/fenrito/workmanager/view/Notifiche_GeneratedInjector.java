package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Notifiche instance.
 */
public interface Notifiche_GeneratedInjector {
  void injectNotifiche(Notifiche notifiche);
}
