/*
 * Creates ChangeIconUseCaseImpl for Dagger: the single repository provider captured in the
 * constructor is resolved on every get() call, and newInstance does the actual construction.
 */
package com.ixderix.balance.dashboard.application.usecase;

import com.ixderix.balance.dashboard.domain.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeIconUseCaseImpl_Factory implements Factory<ChangeIconUseCaseImpl> {
  private final Provider<DashboardRepository> repoProvider;

  public ChangeIconUseCaseImpl_Factory(Provider<DashboardRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ChangeIconUseCaseImpl get() {
    // Resolving the repository here, not in the constructor, defers the lookup until an instance
    // is requested.
    return newInstance(repoProvider.get());
  }

  public static ChangeIconUseCaseImpl_Factory create(Provider<DashboardRepository> repoProvider) {
    return new ChangeIconUseCaseImpl_Factory(repoProvider);
  }

  public static ChangeIconUseCaseImpl newInstance(DashboardRepository repo) {
    return new ChangeIconUseCaseImpl(repo);
  }
}
