/*
 * Single-method interface that receives a Trattamenti instance for member injection.
 */
package com.fenrito.workmanager.view;

public interface Trattamenti_GeneratedInjector {
  void injectTrattamenti(Trattamenti trattamenti);
}
