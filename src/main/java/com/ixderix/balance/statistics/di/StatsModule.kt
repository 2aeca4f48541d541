/*
 * Dagger module that wires the statistics feature: one repository built from Firestore and
 * FirebaseAuth, and two use cases that both receive that repository. Each provider is a singleton,
 * so within the owning component every consumer shares one repository instance.
 */
package com.ixderix.balance.statistics.di

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.ixderix.balance.statistics.application.usecase.GetAvailablePeriodUseCaseImpl
import com.ixderix.balance.statistics.application.usecase.GetDataOfPeriodUseCaseImpl
import com.ixderix.balance.statistics.data.repository.StatsRepositoryImpl
import com.ixderix.balance.statistics.domain.repository.StatsRepository
import com.ixderix.balance.statistics.domain.usecase.GetAvailablePeriodUseCase
import com.ixderix.balance.statistics.domain.usecase.GetDataOfPeriodUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object StatsModule {

    /**
     * FirebaseFirestore and FirebaseAuth are not provided here, so another module in the same
     * component must bind them or the graph fails to build.
     */
    @Provides
    @Singleton
    fun provideStatsRepository(
        firestore: FirebaseFirestore,
        auth: FirebaseAuth
    ): StatsRepository {
        return StatsRepositoryImpl(firestore, auth)
    }

    @Provides
    @Singleton
    fun provideGetAvailablePeriodUseCase(
        repo: StatsRepository
    ): GetAvailablePeriodUseCase {
        return GetAvailablePeriodUseCaseImpl(repo)
    }

    @Provides
    @Singleton
    fun provideGetDataOfPeriodUseCase(
        repo: StatsRepository
    ): GetDataOfPeriodUseCase {
        return GetDataOfPeriodUseCaseImpl(repo)
    }
}
