package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Clienti instance.
 */
public interface Clienti_GeneratedInjector {
  void injectClienti(Clienti clienti);
}
