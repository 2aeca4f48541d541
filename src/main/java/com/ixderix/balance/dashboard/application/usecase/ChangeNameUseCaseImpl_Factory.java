/*
 * Produces ChangeNameUseCaseImpl for Dagger; create wraps a DashboardRepository provider, and
 * get() resolves that provider and passes the result to newInstance.
 */
package com.ixderix.balance.dashboard.application.usecase;

import com.ixderix.balance.dashboard.domain.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeNameUseCaseImpl_Factory implements Factory<ChangeNameUseCaseImpl> {
  private final Provider<DashboardRepository> repoProvider;

  public ChangeNameUseCaseImpl_Factory(Provider<DashboardRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ChangeNameUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  public static ChangeNameUseCaseImpl_Factory create(Provider<DashboardRepository> repoProvider) {
    return new ChangeNameUseCaseImpl_Factory(repoProvider);
  }

  /**
   * Public and static, so code holding a repository can build the use case with a plain argument.
   */
  public static ChangeNameUseCaseImpl newInstance(DashboardRepository repo) {
    return new ChangeNameUseCaseImpl(repo);
  }
}
