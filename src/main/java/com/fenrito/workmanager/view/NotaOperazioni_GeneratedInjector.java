package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a NotaOperazioni instance.
 */
public interface NotaOperazioni_GeneratedInjector {
  void injectNotaOperazioni(NotaOperazioni notaOperazioni);
}
