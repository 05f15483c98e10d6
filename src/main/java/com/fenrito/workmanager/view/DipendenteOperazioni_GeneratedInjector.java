package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a DipendenteOperazioni instance.
 */
public interface DipendenteOperazioni_GeneratedInjector {
  void injectDipendenteOperazioni(DipendenteOperazioni dipendenteOperazioni);
}
