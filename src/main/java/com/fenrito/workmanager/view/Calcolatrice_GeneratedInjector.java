package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Calcolatrice instance.
 */
public interface Calcolatrice_GeneratedInjector {
  void injectCalcolatrice(Calcolatrice calcolatrice);
}
