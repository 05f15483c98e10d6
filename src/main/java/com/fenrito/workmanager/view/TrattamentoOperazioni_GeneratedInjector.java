/*
 * Single-method interface that receives a TrattamentoOperazioni instance for member injection.
 */
package com.fenrito.workmanager.view;

public interface TrattamentoOperazioni_GeneratedInjector {
  void injectTrattamentoOperazioni(TrattamentoOperazioni trattamentoOperazioni);
}
