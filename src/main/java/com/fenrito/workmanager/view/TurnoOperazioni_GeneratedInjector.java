/*
 * Single-method interface that receives a TurnoOperazioni instance for member injection.
 */
package com.fenrito.workmanager.view;

public interface TurnoOperazioni_GeneratedInjector {
  void injectTurnoOperazioni(TurnoOperazioni turnoOperazioni);
}
