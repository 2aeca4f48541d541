/*
 * Supplies a SignInAsGuestUseCase by passing a repository from a stored Provider to
 * AuthModule.INSTANCE.provideSignInAsGuestUseCase. The provider is resolved once on every get().
 */
package com.ixderix.balance.auth.di;

import com.ixderix.balance.auth.domain.repository.AuthRepository;
import com.ixderix.balance.auth.domain.usecase.SignInAsGuestUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideSignInAsGuestUseCaseFactory implements Factory<SignInAsGuestUseCase> {
  private final Provider<AuthRepository> repoProvider;

  public AuthModule_ProvideSignInAsGuestUseCaseFactory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SignInAsGuestUseCase get() {
    return provideSignInAsGuestUseCase(repoProvider.get());
  }

  public static AuthModule_ProvideSignInAsGuestUseCaseFactory create(
      Provider<AuthRepository> repoProvider) {
    return new AuthModule_ProvideSignInAsGuestUseCaseFactory(repoProvider);
  }

  public static SignInAsGuestUseCase provideSignInAsGuestUseCase(AuthRepository repo) {
    // Rejects a null return from the module method with a NullPointerException. Any non-null use
    // case is returned unchanged.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideSignInAsGuestUseCase(repo));
  }
}
