/*
 * Single-method interface that receives a Welcome instance for member injection.
 */
package com.fenrito.workmanager.view;

public interface Welcome_GeneratedInjector {
  void injectWelcome(Welcome welcome);
}
