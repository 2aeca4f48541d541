/*
 * Creates LogOutUseCaseImpl objects for Dagger. The static create stores a Provider of
 * AuthRepository, and each get() resolves a repository from it and builds a new use case through
 * newInstance.
 */
package com.ixderix.balance.auth.application.usecase;

import com.ixderix.balance.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogOutUseCaseImpl_Factory implements Factory<LogOutUseCaseImpl> {
  private final Provider<AuthRepository> repoProvider;

  public LogOutUseCaseImpl_Factory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public LogOutUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  public static LogOutUseCaseImpl_Factory create(Provider<AuthRepository> repoProvider) {
    return new LogOutUseCaseImpl_Factory(repoProvider);
  }

  /**
   * Can be called directly with a repository that is already resolved, skipping the provider.
   */
  public static LogOutUseCaseImpl newInstance(AuthRepository repo) {
    return new LogOutUseCaseImpl(repo);
  }
}
