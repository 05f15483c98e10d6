package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Prodotti instance.
 */
public interface Prodotti_GeneratedInjector {
  void injectProdotti(Prodotti prodotti);
}
