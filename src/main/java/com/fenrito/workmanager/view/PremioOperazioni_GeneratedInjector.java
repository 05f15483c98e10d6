package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a PremioOperazioni instance.
 */
public interface PremioOperazioni_GeneratedInjector {
  void injectPremioOperazioni(PremioOperazioni premioOperazioni);
}
