package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Rubrica instance.
 */
public interface Rubrica_GeneratedInjector {
  void injectRubrica(Rubrica rubrica);
}
