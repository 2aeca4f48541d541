/*
 * Wires the dashboard feature for Dagger. One DashboardRepository is built from FirebaseFirestore
 * and FirebaseAuth, each of the eight use case implementations is built around that repository,
 * and all eight are gathered into a single DashboardUseCases object. Every provider is scoped
 * @Singleton, so within the owning component the repository and each use case are created once and
 * shared, and all the use cases work through the same repository instance.
 */
package com.ixderix.balance.dashboard.di

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.ixderix.balance.dashboard.application.usecase.ChangeColorUseCaseImpl
import com.ixderix.balance.dashboard.application.usecase.ChangeIconUseCaseImpl
import com.ixderix.balance.dashboard.application.usecase.ChangeNameUseCaseImpl
import com.ixderix.balance.dashboard.application.usecase.CreateNewPillarUseCaseImpl
import com.ixderix.balance.dashboard.application.usecase.DashboardUseCases
import com.ixderix.balance.dashboard.application.usecase.DeletePillarUseCaseImpl
import com.ixderix.balance.dashboard.application.usecase.GetDashboardFlowUseCaseImpl
import com.ixderix.balance.dashboard.application.usecase.PillarNewScoreUseCaseImpl
import com.ixderix.balance.dashboard.application.usecase.UpdateStreakUseCaseImpl
import com.ixderix.balance.dashboard.data.repository.DashboardRepositoryImpl
import com.ixderix.balance.dashboard.domain.repository.DashboardRepository
import com.ixderix.balance.dashboard.domain.usecase.ChangeColorUseCase
import com.ixderix.balance.dashboard.domain.usecase.ChangeIconUseCase
import com.ixderix.balance.dashboard.domain.usecase.ChangeNameUseCase
import com.ixderix.balance.dashboard.domain.usecase.CreateNewPillarUseCase
import com.ixderix.balance.dashboard.domain.usecase.DeletePillarUseCase
import com.ixderix.balance.dashboard.domain.usecase.GetDashboardFlowUseCase
import com.ixderix.balance.dashboard.domain.usecase.PillarNewScoreUseCase
import com.ixderix.balance.dashboard.domain.usecase.UpdateStreakUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Each provider binds a domain interface to its Impl class, so consumers depend only on the
 * interfaces and swapping an implementation touches only the matching provider.
 */
@Module
object DashboardModule {
    @Provides
    @Singleton
    fun provideChangeColorUseCase(repo: DashboardRepository): ChangeColorUseCase {
        return ChangeColorUseCaseImpl(repo)
    }

    @Provides
    @Singleton
    fun provideChangeNameUseCase(repo: DashboardRepository): ChangeNameUseCase {
        return ChangeNameUseCaseImpl(repo)
    }

    @Provides
    @Singleton
    fun provideGetDashboardFlowUseCase(repo: DashboardRepository): GetDashboardFlowUseCase {
        return GetDashboardFlowUseCaseImpl(repo)
    }

    @Provides
    @Singleton
    fun providePillarNewScoreUseCase(repo: DashboardRepository): PillarNewScoreUseCase {
        return PillarNewScoreUseCaseImpl(repo)
    }

    @Provides
    @Singleton
    fun provideChangeIconUseCase(repo: DashboardRepository): ChangeIconUseCase {
        return ChangeIconUseCaseImpl(repo)
    }

    @Provides
    @Singleton
    fun provideCreateNewPillarUseCase(repo: DashboardRepository): CreateNewPillarUseCase {
        return CreateNewPillarUseCaseImpl(repo)
    }

    @Provides
    @Singleton
    fun provideDeletePillarUseCase(repo: DashboardRepository): DeletePillarUseCase {
        return DeletePillarUseCaseImpl(repo)
    }

    @Provides
    @Singleton
    fun provideUpdateStreakUseCase(repo: DashboardRepository): UpdateStreakUseCase {
        return UpdateStreakUseCaseImpl(repo)
    }

    /**
     * Dagger resolves the repository parameter of every use case provider through this function,
     * and it needs bindings for FirebaseFirestore and FirebaseAuth to build the graph.
     */
    @Provides
    @Singleton
    fun provideDashboardRepository(
        firestore: FirebaseFirestore,
        auth: FirebaseAuth
    ): DashboardRepository {
        return DashboardRepositoryImpl(firestore, auth)
    }

    @Provides
    @Singleton
    fun provideDashboardUseCases(
        getDashboardFlowUseCase: GetDashboardFlowUseCase,
        changeNameUseCase: ChangeNameUseCase,
        changeColorUseCase: ChangeColorUseCase,
        changeIconUseCase: ChangeIconUseCase,
        createNewPillarUseCase: CreateNewPillarUseCase,
        deletePillarUseCase: DeletePillarUseCase,
        pillarNewScoreUseCase: PillarNewScoreUseCase,
        updateStreakUseCase: UpdateStreakUseCase
    ): DashboardUseCases {
        // Arguments reach the DashboardUseCases constructor by position, so their order must match
        // its parameters. Color is passed before name here, the reverse of this function's
        // parameter list, so check any reordering of either list against the constructor.
        return DashboardUseCases(
            getDashboardFlowUseCase,
            changeColorUseCase,
            changeNameUseCase,
            changeIconUseCase,
            createNewPillarUseCase,
            deletePillarUseCase,
            pillarNewScoreUseCase,
            updateStreakUseCase
        )
    }
}
