package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a ImpostazioniOperazioni instance.
 */
public interface ImpostazioniOperazioni_GeneratedInjector {
  void injectImpostazioniOperazioni(ImpostazioniOperazioni impostazioniOperazioni);
}
