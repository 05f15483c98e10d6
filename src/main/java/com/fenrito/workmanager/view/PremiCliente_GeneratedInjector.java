package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a PremiCliente instance.
 */
public interface PremiCliente_GeneratedInjector {
  void injectPremiCliente(PremiCliente premiCliente);
}
