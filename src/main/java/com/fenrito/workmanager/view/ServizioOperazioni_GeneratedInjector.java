package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a ServizioOperazioni instance.
 */
public interface ServizioOperazioni_GeneratedInjector {
  void injectServizioOperazioni(ServizioOperazioni servizioOperazioni);
}
