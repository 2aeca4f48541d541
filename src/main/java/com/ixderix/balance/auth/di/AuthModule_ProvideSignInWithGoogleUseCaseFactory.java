/*
 * Supplies a SignInWithGoogleUseCase by passing a repository from a stored Provider to
 * AuthModule.INSTANCE.provideSignInWithGoogleUseCase. The provider is resolved once on every
 * get().
 */
package com.ixderix.balance.auth.di;

import com.ixderix.balance.auth.domain.repository.AuthRepository;
import com.ixderix.balance.auth.domain.usecase.SignInWithGoogleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideSignInWithGoogleUseCaseFactory implements Factory<SignInWithGoogleUseCase> {
  private final Provider<AuthRepository> repoProvider;

  public AuthModule_ProvideSignInWithGoogleUseCaseFactory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SignInWithGoogleUseCase get() {
    return provideSignInWithGoogleUseCase(repoProvider.get());
  }

  public static AuthModule_ProvideSignInWithGoogleUseCaseFactory create(
      Provider<AuthRepository> repoProvider) {
    return new AuthModule_ProvideSignInWithGoogleUseCaseFactory(repoProvider);
  }

  public static SignInWithGoogleUseCase provideSignInWithGoogleUseCase(AuthRepository repo) {
    // Rejects a null return from the module method with a NullPointerException. Any non-null use
    // case is returned exactly as the module built it.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideSignInWithGoogleUseCase(repo));
  }
}
