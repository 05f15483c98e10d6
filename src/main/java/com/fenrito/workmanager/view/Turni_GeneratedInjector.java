/*
 * Single-method interface that receives a Turni instance for member injection.
 */
package com.fenrito.workmanager.view;

public interface Turni_GeneratedInjector {
  void injectTurni(Turni turni);
}
