package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Guida instance.
 */
public interface Guida_GeneratedInjector {
  void injectGuida(Guida guida);
}
