package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Registrazione instance.
 */
public interface Registrazione_GeneratedInjector {
  void injectRegistrazione(Registrazione registrazione);
}
