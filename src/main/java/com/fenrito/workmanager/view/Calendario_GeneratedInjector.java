package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Calendario instance.
 */
public interface Calendario_GeneratedInjector {
  void injectCalendario(Calendario calendario);
}
