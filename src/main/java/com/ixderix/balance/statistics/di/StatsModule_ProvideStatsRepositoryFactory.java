/*
 * Supplies the StatsRepository interface to Dagger by resolving the Firestore and FirebaseAuth
 * providers and passing both to StatsModule's provider method. StatsRepositoryImpl_Factory builds
 * the implementation class directly, whereas here StatsModule returns whatever is bound to the
 * interface.
 */
package com.ixderix.balance.statistics.di;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixderix.balance.statistics.domain.repository.StatsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatsModule_ProvideStatsRepositoryFactory implements Factory<StatsRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> authProvider;

  public StatsModule_ProvideStatsRepositoryFactory(Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseAuth> authProvider) {
    this.firestoreProvider = firestoreProvider;
    this.authProvider = authProvider;
  }

  @Override
  public StatsRepository get() {
    // Both providers are read on every get, in the order the module method expects: Firestore
    // first, then auth.
    return provideStatsRepository(firestoreProvider.get(), authProvider.get());
  }

  public static StatsModule_ProvideStatsRepositoryFactory create(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider) {
    return new StatsModule_ProvideStatsRepositoryFactory(firestoreProvider, authProvider);
  }

  public static StatsRepository provideStatsRepository(FirebaseFirestore firestore,
      FirebaseAuth auth) {
    // Rejects a null repository from the module with an exception.
    return Preconditions.checkNotNullFromProvides(StatsModule.INSTANCE.provideStatsRepository(firestore, auth));
  }
}
