package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a ProdottoOperazioni instance.
 */
public interface ProdottoOperazioni_GeneratedInjector {
  void injectProdottoOperazioni(ProdottoOperazioni prodottoOperazioni);
}
