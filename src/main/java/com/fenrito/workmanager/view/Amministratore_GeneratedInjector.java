package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Amministratore instance.
 */
public interface Amministratore_GeneratedInjector {
  void injectAmministratore(Amministratore amministratore);
}
