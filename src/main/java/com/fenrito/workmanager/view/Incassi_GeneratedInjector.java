package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Incassi instance.
 */
public interface Incassi_GeneratedInjector {
  void injectIncassi(Incassi incassi);
}
