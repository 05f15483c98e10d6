package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Persona instance.
 */
public interface Persona_GeneratedInjector {
  void injectPersona(Persona persona);
}
