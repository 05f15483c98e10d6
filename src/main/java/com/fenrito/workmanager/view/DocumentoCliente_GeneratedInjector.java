package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a DocumentoCliente instance.
 */
public interface DocumentoCliente_GeneratedInjector {
  void injectDocumentoCliente(DocumentoCliente documentoCliente);
}
