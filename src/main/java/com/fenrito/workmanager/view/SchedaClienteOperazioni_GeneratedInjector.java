package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a SchedaClienteOperazioni instance.
 */
public interface SchedaClienteOperazioni_GeneratedInjector {
  void injectSchedaClienteOperazioni(SchedaClienteOperazioni schedaClienteOperazioni);
}
