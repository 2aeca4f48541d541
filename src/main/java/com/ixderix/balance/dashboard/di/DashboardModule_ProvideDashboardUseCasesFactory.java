/*
 * Gathers the eight dashboard use cases into a single DashboardUseCases object for Dagger. Each
 * use case comes from its own provider and is passed, in a fixed order, to DashboardModule's
 * provider method. The order of the providers must match the parameter order of
 * provideDashboardUseCases, because the parameters differ only by type. Nothing is cached, so each
 * get() resolves all eight providers again.
 */
package com.ixderix.balance.dashboard.di;

import com.ixderix.balance.dashboard.application.usecase.DashboardUseCases;
import com.ixderix.balance.dashboard.domain.usecase.ChangeColorUseCase;
import com.ixderix.balance.dashboard.domain.usecase.ChangeIconUseCase;
import com.ixderix.balance.dashboard.domain.usecase.ChangeNameUseCase;
import com.ixderix.balance.dashboard.domain.usecase.CreateNewPillarUseCase;
import com.ixderix.balance.dashboard.domain.usecase.DeletePillarUseCase;
import com.ixderix.balance.dashboard.domain.usecase.GetDashboardFlowUseCase;
import com.ixderix.balance.dashboard.domain.usecase.PillarNewScoreUseCase;
import com.ixderix.balance.dashboard.domain.usecase.UpdateStreakUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideDashboardUseCasesFactory implements Factory<DashboardUseCases> {
  /**
   * Each of the eight fields is set only by the constructor and read only in get(). Swapping two
   * of them would mean wiring a different provider into that slot.
   */
  private final Provider<GetDashboardFlowUseCase> getDashboardFlowUseCaseProvider;

  private final Provider<ChangeNameUseCase> changeNameUseCaseProvider;

  private final Provider<ChangeColorUseCase> changeColorUseCaseProvider;

  private final Provider<ChangeIconUseCase> changeIconUseCaseProvider;

  private final Provider<CreateNewPillarUseCase> createNewPillarUseCaseProvider;

  private final Provider<DeletePillarUseCase> deletePillarUseCaseProvider;

  private final Provider<PillarNewScoreUseCase> pillarNewScoreUseCaseProvider;

  private final Provider<UpdateStreakUseCase> updateStreakUseCaseProvider;

  /**
   * Stores the providers without calling them, so none of the use cases is built until get() runs.
   */
  public DashboardModule_ProvideDashboardUseCasesFactory(
      Provider<GetDashboardFlowUseCase> getDashboardFlowUseCaseProvider,
      Provider<ChangeNameUseCase> changeNameUseCaseProvider,
      Provider<ChangeColorUseCase> changeColorUseCaseProvider,
      Provider<ChangeIconUseCase> changeIconUseCaseProvider,
      Provider<CreateNewPillarUseCase> createNewPillarUseCaseProvider,
      Provider<DeletePillarUseCase> deletePillarUseCaseProvider,
      Provider<PillarNewScoreUseCase> pillarNewScoreUseCaseProvider,
      Provider<UpdateStreakUseCase> updateStreakUseCaseProvider) {
    this.getDashboardFlowUseCaseProvider = getDashboardFlowUseCaseProvider;
    this.changeNameUseCaseProvider = changeNameUseCaseProvider;
    this.changeColorUseCaseProvider = changeColorUseCaseProvider;
    this.changeIconUseCaseProvider = changeIconUseCaseProvider;
    this.createNewPillarUseCaseProvider = createNewPillarUseCaseProvider;
    this.deletePillarUseCaseProvider = deletePillarUseCaseProvider;
    this.pillarNewScoreUseCaseProvider = pillarNewScoreUseCaseProvider;
    this.updateStreakUseCaseProvider = updateStreakUseCaseProvider;
  }

  @Override
  public DashboardUseCases get() {
    // The eight providers are resolved left to right in argument order, from the flow use case
    // through the streak use case. If one of them throws, the later ones are not resolved and no
    // DashboardUseCases is built.
    return provideDashboardUseCases(getDashboardFlowUseCaseProvider.get(), changeNameUseCaseProvider.get(), changeColorUseCaseProvider.get(), changeIconUseCaseProvider.get(), createNewPillarUseCaseProvider.get(), deletePillarUseCaseProvider.get(), pillarNewScoreUseCaseProvider.get(), updateStreakUseCaseProvider.get());
  }

  /**
   * Static entry point that takes the same eight providers in the same order as the constructor
   * and forwards them unchanged.
   */
  public static DashboardModule_ProvideDashboardUseCasesFactory create(
      Provider<GetDashboardFlowUseCase> getDashboardFlowUseCaseProvider,
      Provider<ChangeNameUseCase> changeNameUseCaseProvider,
      Provider<ChangeColorUseCase> changeColorUseCaseProvider,
      Provider<ChangeIconUseCase> changeIconUseCaseProvider,
      Provider<CreateNewPillarUseCase> createNewPillarUseCaseProvider,
      Provider<DeletePillarUseCase> deletePillarUseCaseProvider,
      Provider<PillarNewScoreUseCase> pillarNewScoreUseCaseProvider,
      Provider<UpdateStreakUseCase> updateStreakUseCaseProvider) {
    return new DashboardModule_ProvideDashboardUseCasesFactory(getDashboardFlowUseCaseProvider, changeNameUseCaseProvider, changeColorUseCaseProvider, changeIconUseCaseProvider, createNewPillarUseCaseProvider, deletePillarUseCaseProvider, pillarNewScoreUseCaseProvider, updateStreakUseCaseProvider);
  }

  /**
   * Also callable directly with ready-made use cases, bypassing the providers. The module method
   * receives them in exactly this parameter order.
   */
  public static DashboardUseCases provideDashboardUseCases(GetDashboardFlowUseCase getDashboardFlowUseCase,
      ChangeNameUseCase changeNameUseCase, ChangeColorUseCase changeColorUseCase,
      ChangeIconUseCase changeIconUseCase, CreateNewPillarUseCase createNewPillarUseCase,
      DeletePillarUseCase deletePillarUseCase, PillarNewScoreUseCase pillarNewScoreUseCase,
      UpdateStreakUseCase updateStreakUseCase) {
    // A null return from the module becomes a NullPointerException, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.provideDashboardUseCases(getDashboardFlowUseCase, changeNameUseCase, changeColorUseCase, changeIconUseCase, createNewPillarUseCase, deletePillarUseCase, pillarNewScoreUseCase, updateStreakUseCase));
  }
}
