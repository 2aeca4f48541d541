/*
 * Builds GetAppFlowUseCaseImpl objects for Dagger from a stored Provider of AuthRepository. The
 * static create wraps a provider in this factory, and each get() then pulls a repository from the
 * provider and passes it to newInstance.
 */
package com.ixderix.balance.app.application.usecase;

import com.ixderix.balance.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppFlowUseCaseImpl_Factory implements Factory<GetAppFlowUseCaseImpl> {
  private final Provider<AuthRepository> repoProvider;

  public GetAppFlowUseCaseImpl_Factory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAppFlowUseCaseImpl get() {
    // The provider is asked again on every call, so whether two use cases share one repository
    // depends on that provider's scope.
    return newInstance(repoProvider.get());
  }

  public static GetAppFlowUseCaseImpl_Factory create(Provider<AuthRepository> repoProvider) {
    return new GetAppFlowUseCaseImpl_Factory(repoProvider);
  }

  public static GetAppFlowUseCaseImpl newInstance(AuthRepository repo) {
    return new GetAppFlowUseCaseImpl(repo);
  }
}
