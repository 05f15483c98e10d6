package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Premium instance.
 */
public interface Premium_GeneratedInjector {
  void injectPremium(Premium premium);
}
