/*
 * Creates PremiumPurchasedUseCaseImpl objects for Dagger. The static create stores a Provider of
 * AuthRepository, and each get() resolves a repository from it and builds a new use case through
 * newInstance.
 */
package com.ixderix.balance.auth.application.usecase;

import com.ixderix.balance.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumPurchasedUseCaseImpl_Factory implements Factory<PremiumPurchasedUseCaseImpl> {
  private final Provider<AuthRepository> repoProvider;

  public PremiumPurchasedUseCaseImpl_Factory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PremiumPurchasedUseCaseImpl get() {
    // Reads the provider on every call, so repository sharing follows the provider's scope.
    return newInstance(repoProvider.get());
  }

  public static PremiumPurchasedUseCaseImpl_Factory create(Provider<AuthRepository> repoProvider) {
    return new PremiumPurchasedUseCaseImpl_Factory(repoProvider);
  }

  public static PremiumPurchasedUseCaseImpl newInstance(AuthRepository repo) {
    return new PremiumPurchasedUseCaseImpl(repo);
  }
}
