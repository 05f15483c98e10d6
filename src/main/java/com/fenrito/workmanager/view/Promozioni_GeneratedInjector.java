package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Promozioni instance.
 */
public interface Promozioni_GeneratedInjector {
  void injectPromozioni(Promozioni promozioni);
}
