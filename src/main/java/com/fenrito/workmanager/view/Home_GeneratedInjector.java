package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Home instance.
 */
public interface Home_GeneratedInjector {
  void injectHome(Home home);
}
