/*
 * Creates SignInAsGuestUseCaseImpl objects for Dagger. The static create stores a Provider of
 * AuthRepository, and each get() resolves a repository from it and builds a new use case through
 * newInstance.
 */
package com.ixderix.balance.auth.application.usecase;

import com.ixderix.balance.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInAsGuestUseCaseImpl_Factory implements Factory<SignInAsGuestUseCaseImpl> {
  private final Provider<AuthRepository> repoProvider;

  public SignInAsGuestUseCaseImpl_Factory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SignInAsGuestUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  public static SignInAsGuestUseCaseImpl_Factory create(Provider<AuthRepository> repoProvider) {
    return new SignInAsGuestUseCaseImpl_Factory(repoProvider);
  }

  /**
   * Builds the use case directly from a repository that is already resolved, without a provider.
   */
  public static SignInAsGuestUseCaseImpl newInstance(AuthRepository repo) {
    return new SignInAsGuestUseCaseImpl(repo);
  }
}
