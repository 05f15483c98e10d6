package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Fidelity instance.
 */
public interface Fidelity_GeneratedInjector {
  void injectFidelity(Fidelity fidelity);
}
