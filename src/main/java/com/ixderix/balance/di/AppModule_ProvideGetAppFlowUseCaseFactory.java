/*
 * Supplies GetAppFlowUseCase to Dagger: get resolves the AuthRepository provider and passes the
 * repository to AppModule's provider method.
 */
package com.ixderix.balance.di;

import com.ixderix.balance.app.domain.usecase.GetAppFlowUseCase;
import com.ixderix.balance.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGetAppFlowUseCaseFactory implements Factory<GetAppFlowUseCase> {
  private final Provider<AuthRepository> repoProvider;

  public AppModule_ProvideGetAppFlowUseCaseFactory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAppFlowUseCase get() {
    // The repository is fetched again on every get call.
    return provideGetAppFlowUseCase(repoProvider.get());
  }

  public static AppModule_ProvideGetAppFlowUseCaseFactory create(
      Provider<AuthRepository> repoProvider) {
    return new AppModule_ProvideGetAppFlowUseCaseFactory(repoProvider);
  }

  public static GetAppFlowUseCase provideGetAppFlowUseCase(AuthRepository repo) {
    // checkNotNullFromProvides turns a null result from the module into an exception here, rather
    // than a null being injected later.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetAppFlowUseCase(repo));
  }
}
