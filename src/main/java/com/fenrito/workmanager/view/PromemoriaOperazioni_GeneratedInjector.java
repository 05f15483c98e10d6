package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a PromemoriaOperazioni instance.
 */
public interface PromemoriaOperazioni_GeneratedInjector {
  void injectPromemoriaOperazioni(PromemoriaOperazioni promemoriaOperazioni);
}
