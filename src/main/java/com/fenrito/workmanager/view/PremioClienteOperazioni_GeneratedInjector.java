package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a PremioClienteOperazioni instance.
 */
public interface PremioClienteOperazioni_GeneratedInjector {
  void injectPremioClienteOperazioni(PremioClienteOperazioni premioClienteOperazioni);
}
