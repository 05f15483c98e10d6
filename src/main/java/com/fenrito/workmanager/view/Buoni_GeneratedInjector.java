package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Buoni instance.
 */
public interface Buoni_GeneratedInjector {
  void injectBuoni(Buoni buoni);
}
