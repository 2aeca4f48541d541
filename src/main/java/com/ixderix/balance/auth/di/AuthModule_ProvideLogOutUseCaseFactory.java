/*
 * Supplies a LogOutUseCase through AuthModule.INSTANCE.provideLogOutUseCase. The repository comes
 * from a stored Provider, resolved once per get().
 */
package com.ixderix.balance.auth.di;

import com.ixderix.balance.auth.domain.repository.AuthRepository;
import com.ixderix.balance.auth.domain.usecase.LogOutUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideLogOutUseCaseFactory implements Factory<LogOutUseCase> {
  private final Provider<AuthRepository> repoProvider;

  public AuthModule_ProvideLogOutUseCaseFactory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public LogOutUseCase get() {
    return provideLogOutUseCase(repoProvider.get());
  }

  public static AuthModule_ProvideLogOutUseCaseFactory create(
      Provider<AuthRepository> repoProvider) {
    return new AuthModule_ProvideLogOutUseCaseFactory(repoProvider);
  }

  public static LogOutUseCase provideLogOutUseCase(AuthRepository repo) {
    // A null result from the module method is turned into a NullPointerException here instead of
    // being handed on to the code that depends on LogOutUseCase.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideLogOutUseCase(repo));
  }
}
