package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a ResetPwd instance.
 */
public interface ResetPwd_GeneratedInjector {
  void injectResetPwd(ResetPwd resetPwd);
}
