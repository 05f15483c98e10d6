package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Promemorie instance.
 */
public interface Promemorie_GeneratedInjector {
  void injectPromemorie(Promemorie promemorie);
}
