/*
 * Single-method interface that receives a StatisticheCliente instance for member injection.
 */
package com.fenrito.workmanager.view;

public interface StatisticheCliente_GeneratedInjector {
  void injectStatisticheCliente(StatisticheCliente statisticheCliente);
}
