package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Informazioni instance.
 */
public interface Informazioni_GeneratedInjector {
  void injectInformazioni(Informazioni informazioni);
}
