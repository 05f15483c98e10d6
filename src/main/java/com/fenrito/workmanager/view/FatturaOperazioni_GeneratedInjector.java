package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a FatturaOperazioni instance.
 */
public interface FatturaOperazioni_GeneratedInjector {
  void injectFatturaOperazioni(FatturaOperazioni fatturaOperazioni);
}
