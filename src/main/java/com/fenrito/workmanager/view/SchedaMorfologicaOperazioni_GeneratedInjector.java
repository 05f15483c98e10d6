package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a SchedaMorfologicaOperazioni instance.
 */
public interface SchedaMorfologicaOperazioni_GeneratedInjector {
  void injectSchedaMorfologicaOperazioni(SchedaMorfologicaOperazioni schedaMorfologicaOperazioni);
}
