package com.fenrito.workmanager;

/**
 * Its implementation injects the dependencies of the EWorkApp instance.
 */
public interface EWorkApp_GeneratedInjector {
  void injectEWorkApp(EWorkApp eWorkApp);
}
