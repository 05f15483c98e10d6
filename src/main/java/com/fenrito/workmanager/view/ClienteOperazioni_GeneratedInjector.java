package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a ClienteOperazioni instance.
 */
public interface ClienteOperazioni_GeneratedInjector {
  void injectClienteOperazioni(ClienteOperazioni clienteOperazioni);
}
