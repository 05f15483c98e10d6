/*
 * Single-method interface that receives a SpesaOperazioni instance for member injection.
 */
package com.fenrito.workmanager.view;

public interface SpesaOperazioni_GeneratedInjector {
  void injectSpesaOperazioni(SpesaOperazioni spesaOperazioni);
}
