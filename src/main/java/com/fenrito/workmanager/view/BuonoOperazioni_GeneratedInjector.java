package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a BuonoOperazioni instance.
 */
public interface BuonoOperazioni_GeneratedInjector {
  void injectBuonoOperazioni(BuonoOperazioni buonoOperazioni);
}
