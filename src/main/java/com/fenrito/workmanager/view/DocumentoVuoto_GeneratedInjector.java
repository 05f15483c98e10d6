package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a DocumentoVuoto instance.
 */
public interface DocumentoVuoto_GeneratedInjector {
  void injectDocumentoVuoto(DocumentoVuoto documentoVuoto);
}
