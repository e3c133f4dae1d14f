/*
 * Supplies NorteRioHeaderImpl instances through Dagger's Factory interface, built from a provider
 * of GetApiKeyUseCase that is held for the factory's lifetime.
 */
package com.norterio.common.core.domain.network.model;

import dagger.internal.Factory;
import norterio.GetApiKeyUseCase;
import javax.inject.Provider;

public final class NorteRioHeaderImpl_Factory implements Factory<NorteRioHeaderImpl> {
  private final Provider<GetApiKeyUseCase> getApiKeyUseCaseProvider;

  public NorteRioHeaderImpl_Factory(Provider<GetApiKeyUseCase> getApiKeyUseCaseProvider) {
    this.getApiKeyUseCaseProvider = getApiKeyUseCaseProvider;
  }

  public static NorteRioHeaderImpl_Factory create(
      Provider<GetApiKeyUseCase> getApiKeyUseCaseProvider) {
    return new NorteRioHeaderImpl_Factory(getApiKeyUseCaseProvider);
  }

  public static NorteRioHeaderImpl newInstance(GetApiKeyUseCase getApiKeyUseCase) {
    return new NorteRioHeaderImpl(getApiKeyUseCase);
  }

  @Override
  public NorteRioHeaderImpl get() {
    // The provider is queried on every get, so each new header receives whatever use case the
    // provider returns at that moment rather than one captured at construction.
    return newInstance(getApiKeyUseCaseProvider.get());
  }
}
