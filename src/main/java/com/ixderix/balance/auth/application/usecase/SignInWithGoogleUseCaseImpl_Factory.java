/*
 * Creates SignInWithGoogleUseCaseImpl objects for Dagger. The static create stores a Provider of
 * AuthRepository, and each get() resolves a repository from it and builds a new use case through
 * newInstance.
 */
package com.ixderix.balance.auth.application.usecase;

import com.ixderix.balance.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInWithGoogleUseCaseImpl_Factory implements Factory<SignInWithGoogleUseCaseImpl> {
  private final Provider<AuthRepository> repoProvider;

  public SignInWithGoogleUseCaseImpl_Factory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SignInWithGoogleUseCaseImpl get() {
    // Reads the provider on every call, so repository sharing follows the provider's scope.
    return newInstance(repoProvider.get());
  }

  public static SignInWithGoogleUseCaseImpl_Factory create(Provider<AuthRepository> repoProvider) {
    return new SignInWithGoogleUseCaseImpl_Factory(repoProvider);
  }

  public static SignInWithGoogleUseCaseImpl newInstance(AuthRepository repo) {
    return new SignInWithGoogleUseCaseImpl(repo);
  }
}
