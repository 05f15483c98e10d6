package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Contatti instance.
 */
public interface Contatti_GeneratedInjector {
  void injectContatti(Contatti contatti);
}
