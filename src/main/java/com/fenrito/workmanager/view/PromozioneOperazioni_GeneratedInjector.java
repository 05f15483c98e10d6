package com.fenrito.workmanager.view;

/**
 * Its implementation injects the dependencies of a PromozioneOperazioni instance.
 */
public interface PromozioneOperazioni_GeneratedInjector {
  void injectPromozioneOperazioni(PromozioneOperazioni promozioneOperazioni);
}
