package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Documenti instance.
 */
public interface Documenti_GeneratedInjector {
  void injectDocumenti(Documenti documenti);
}
