package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a ServizioExtraOperazioni instance.
 */
public interface ServizioExtraOperazioni_GeneratedInjector {
  void injectServizioExtraOperazioni(ServizioExtraOperazioni servizioExtraOperazioni);
}
