package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Fornitori instance.
 */
public interface Fornitori_GeneratedInjector {
  void injectFornitori(Fornitori fornitori);
}
