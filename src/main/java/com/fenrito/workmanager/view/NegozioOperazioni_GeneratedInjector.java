package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a NegozioOperazioni instance.
 */
public interface NegozioOperazioni_GeneratedInjector {
  void injectNegozioOperazioni(NegozioOperazioni negozioOperazioni);
}
