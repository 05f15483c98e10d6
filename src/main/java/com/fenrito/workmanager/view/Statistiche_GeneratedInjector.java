/*
 * Single-method interface that receives a Statistiche instance for member injection.
 */
package com.fenrito.workmanager.view;

public interface Statistiche_GeneratedInjector {
  void injectStatistiche(Statistiche statistiche);
}
