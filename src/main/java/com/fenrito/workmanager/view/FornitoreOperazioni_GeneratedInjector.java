package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a FornitoreOperazioni instance.
 */
public interface FornitoreOperazioni_GeneratedInjector {
  void injectFornitoreOperazioni(FornitoreOperazioni fornitoreOperazioni);
}
