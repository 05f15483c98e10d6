package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Negozi instance.
 */
public interface Negozi_GeneratedInjector {
  void injectNegozi(Negozi negozi);
}
