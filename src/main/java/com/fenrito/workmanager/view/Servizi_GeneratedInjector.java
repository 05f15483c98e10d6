package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Servizi instance.
 */
public interface Servizi_GeneratedInjector {
  void injectServizi(Servizi servizi);
}
