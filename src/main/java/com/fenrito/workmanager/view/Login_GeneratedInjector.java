package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Login instance.
 */
public interface Login_GeneratedInjector {
  void injectLogin(Login login);
}
