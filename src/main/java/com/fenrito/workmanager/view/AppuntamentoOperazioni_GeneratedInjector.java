package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a AppuntamentoOperazioni instance.
 */
public interface AppuntamentoOperazioni_GeneratedInjector {
  void injectAppuntamentoOperazioni(AppuntamentoOperazioni appuntamentoOperazioni);
}
