/*
 * Single-method interface that receives a Spese instance for member injection.
 */
package com.fenrito.workmanager.view;

public interface Spese_GeneratedInjector {
  void injectSpese(Spese spese);
}
