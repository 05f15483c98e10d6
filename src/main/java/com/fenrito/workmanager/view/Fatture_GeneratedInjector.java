package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Fatture instance.
 */
public interface Fatture_GeneratedInjector {
  void injectFatture(Fatture fatture);
}
