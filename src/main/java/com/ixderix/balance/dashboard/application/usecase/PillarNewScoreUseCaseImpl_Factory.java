/*
 * Creates PillarNewScoreUseCaseImpl for Dagger from one DashboardRepository provider, which is
 * kept unresolved until get() is called and then passed into newInstance.
 */
package com.ixderix.balance.dashboard.application.usecase;

import com.ixderix.balance.dashboard.domain.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PillarNewScoreUseCaseImpl_Factory implements Factory<PillarNewScoreUseCaseImpl> {
  private final Provider<DashboardRepository> repoProvider;

  public PillarNewScoreUseCaseImpl_Factory(Provider<DashboardRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PillarNewScoreUseCaseImpl get() {
    // Each call constructs a new use case object, though the repository it receives may be shared,
    // depending on the provider's binding.
    return newInstance(repoProvider.get());
  }

  public static PillarNewScoreUseCaseImpl_Factory create(
      Provider<DashboardRepository> repoProvider) {
    return new PillarNewScoreUseCaseImpl_Factory(repoProvider);
  }

  public static PillarNewScoreUseCaseImpl newInstance(DashboardRepository repo) {
    return new PillarNewScoreUseCaseImpl(repo);
  }
}
