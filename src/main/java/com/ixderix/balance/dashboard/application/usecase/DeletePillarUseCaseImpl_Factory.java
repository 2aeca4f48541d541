/*
 * Supplies DeletePillarUseCaseImpl with its one dependency, a DashboardRepository obtained from
 * the stored provider whenever get() is called.
 */
package com.ixderix.balance.dashboard.application.usecase;

import com.ixderix.balance.dashboard.domain.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePillarUseCaseImpl_Factory implements Factory<DeletePillarUseCaseImpl> {
  private final Provider<DashboardRepository> repoProvider;

  public DeletePillarUseCaseImpl_Factory(Provider<DashboardRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DeletePillarUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  public static DeletePillarUseCaseImpl_Factory create(Provider<DashboardRepository> repoProvider) {
    return new DeletePillarUseCaseImpl_Factory(repoProvider);
  }

  /**
   * Builds the use case straight from a repository the caller already has; get() routes through
   * here as well, so both paths share one constructor call.
   */
  public static DeletePillarUseCaseImpl newInstance(DashboardRepository repo) {
    return new DeletePillarUseCaseImpl(repo);
  }
}
