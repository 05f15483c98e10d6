package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Liste instance.
 */
public interface Liste_GeneratedInjector {
  void injectListe(Liste liste);
}
