package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Dipendenti instance.
 */
public interface Dipendenti_GeneratedInjector {
  void injectDipendenti(Dipendenti dipendenti);
}
