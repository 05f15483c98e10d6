package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a Report instance.
 */
public interface Report_GeneratedInjector {
  void injectReport(Report report);
}
