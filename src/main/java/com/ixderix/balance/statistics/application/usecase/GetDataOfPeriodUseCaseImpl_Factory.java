/*
 * Creates GetDataOfPeriodUseCaseImpl for Dagger from a single StatsRepository provider. The
 * factory keeps only that provider and builds a new use case on every get.
 */
package com.ixderix.balance.statistics.application.usecase;

import com.ixderix.balance.statistics.domain.repository.StatsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDataOfPeriodUseCaseImpl_Factory implements Factory<GetDataOfPeriodUseCaseImpl> {
  private final Provider<StatsRepository> repoProvider;

  public GetDataOfPeriodUseCaseImpl_Factory(Provider<StatsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetDataOfPeriodUseCaseImpl get() {
    // The repository is pulled from the provider on each call, so the provider's scope, not this
    // factory, decides whether repository instances are shared.
    return newInstance(repoProvider.get());
  }

  public static GetDataOfPeriodUseCaseImpl_Factory create(
      Provider<StatsRepository> repoProvider) {
    return new GetDataOfPeriodUseCaseImpl_Factory(repoProvider);
  }

  public static GetDataOfPeriodUseCaseImpl newInstance(StatsRepository repo) {
    return new GetDataOfPeriodUseCaseImpl(repo);
  }
}
