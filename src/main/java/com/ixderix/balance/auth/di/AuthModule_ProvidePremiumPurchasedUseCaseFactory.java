/*
 * Supplies a PremiumPurchasedUseCase by passing a repository from a stored Provider to
 * AuthModule.INSTANCE.providePremiumPurchasedUseCase. The provider is resolved once on every
 * get().
 */
package com.ixderix.balance.auth.di;

import com.ixderix.balance.auth.domain.repository.AuthRepository;
import com.ixderix.balance.auth.domain.usecase.PremiumPurchasedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvidePremiumPurchasedUseCaseFactory implements Factory<PremiumPurchasedUseCase> {
  private final Provider<AuthRepository> repoProvider;

  public AuthModule_ProvidePremiumPurchasedUseCaseFactory(Provider<AuthRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PremiumPurchasedUseCase get() {
    return providePremiumPurchasedUseCase(repoProvider.get());
  }

  public static AuthModule_ProvidePremiumPurchasedUseCaseFactory create(
      Provider<AuthRepository> repoProvider) {
    return new AuthModule_ProvidePremiumPurchasedUseCaseFactory(repoProvider);
  }

  public static PremiumPurchasedUseCase providePremiumPurchasedUseCase(AuthRepository repo) {
    // Rejects a null return from the module method with a NullPointerException. Any non-null use
    // case is returned exactly as the module built it.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.providePremiumPurchasedUseCase(repo));
  }
}
