package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a FidelityOperazioni instance.
 */
public interface FidelityOperazioni_GeneratedInjector {
  void injectFidelityOperazioni(FidelityOperazioni fidelityOperazioni);
}
