/*
 * Single-method interface that receives a Sostienici instance for member injection.
 */
package com.fenrito.workmanager.view;

public interface Sostienici_GeneratedInjector {
  void injectSostienici(Sostienici sostienici);
}
