package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a AccountUtente instance.
 */
public interface AccountUtente_GeneratedInjector {
  void injectAccountUtente(AccountUtente accountUtente);
}
