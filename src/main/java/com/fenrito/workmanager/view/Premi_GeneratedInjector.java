package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Premi instance.
 */
public interface Premi_GeneratedInjector {
  void injectPremi(Premi premi);
}
