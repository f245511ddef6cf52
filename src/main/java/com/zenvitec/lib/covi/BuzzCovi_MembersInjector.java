/*
 * Fills four use-case fields of a BuzzCovi instance from Dagger providers. injectMembers pulls one
 * value from each provider per call and writes it straight into the matching field, in a fixed
 * order: ad loading, view loading, applying status, updating status. The static inject methods let
 * a component set a single field without an injector object.
 */
package com.zenvitec.lib.covi;

import dagger.MembersInjector;

import android.content.Context;

import com.zenvitec.lib.covi.internal.domain.use_case.ApplyPersistentVideoStatusUseCase;
import com.zenvitec.lib.covi.internal.domain.use_case.LoadVideoAdUseCase;
import com.zenvitec.lib.covi.internal.domain.use_case.LoadVideoViewUseCase;
import com.zenvitec.lib.covi.internal.domain.use_case.UpdatePersistentVideoStatusUseCase;

import ad.covi.player.CoviAdPlayerView;

import javax.inject.Provider;

public final class BuzzCovi_MembersInjector implements MembersInjector<BuzzCovi> {
  /**
   * Queried once per injectMembers call; whether that yields a new or a shared object is up to the
   * provider.
   */
  public final Provider<LoadVideoAdUseCase> loadVideoAdUseCaseProvider;

  /**
   * Typed with Context and CoviAdPlayerView, so only a use case for those two types fits the
   * BuzzCovi field.
   */
  public final Provider<LoadVideoViewUseCase<Context, CoviAdPlayerView>> loadVideoViewUseCaseProvider;

  public final Provider<ApplyPersistentVideoStatusUseCase> applyPersistentVideoStatusUseCaseProvider;

  public final Provider<UpdatePersistentVideoStatusUseCase> updatePersistentVideoStatusUseCaseProvider;

  /**
   * Keeps the four providers as given; none is called until injectMembers, so building this
   * injector touches nothing in the graph.
   */
  public BuzzCovi_MembersInjector(
      Provider<LoadVideoAdUseCase> loadVideoAdUseCaseProvider,
      Provider<LoadVideoViewUseCase<Context, CoviAdPlayerView>> loadVideoViewUseCaseProvider,
      Provider<ApplyPersistentVideoStatusUseCase> applyPersistentVideoStatusUseCaseProvider,
      Provider<UpdatePersistentVideoStatusUseCase> updatePersistentVideoStatusUseCaseProvider) {
    this.loadVideoAdUseCaseProvider = loadVideoAdUseCaseProvider;
    this.loadVideoViewUseCaseProvider = loadVideoViewUseCaseProvider;
    this.applyPersistentVideoStatusUseCaseProvider = applyPersistentVideoStatusUseCaseProvider;
    this.updatePersistentVideoStatusUseCaseProvider = updatePersistentVideoStatusUseCaseProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor; since all four have distinct
   * types, a mix-up fails to compile.
   */
  public static MembersInjector<BuzzCovi> create(
      Provider<LoadVideoAdUseCase> loadVideoAdUseCaseProvider,
      Provider<LoadVideoViewUseCase<Context, CoviAdPlayerView>> loadVideoViewUseCaseProvider,
      Provider<ApplyPersistentVideoStatusUseCase> applyPersistentVideoStatusUseCaseProvider,
      Provider<UpdatePersistentVideoStatusUseCase> updatePersistentVideoStatusUseCaseProvider) {
    return new BuzzCovi_MembersInjector(loadVideoAdUseCaseProvider, loadVideoViewUseCaseProvider, applyPersistentVideoStatusUseCaseProvider, updatePersistentVideoStatusUseCaseProvider);
  }

  @Override
  public void injectMembers(BuzzCovi instance) {
    // Each get happens right before its field write, so if a provider throws, fields earlier in
    // this sequence are already set and later ones keep their old values.
    injectLoadVideoAdUseCase(instance, loadVideoAdUseCaseProvider.get());
    injectLoadVideoViewUseCase(instance, loadVideoViewUseCaseProvider.get());
    injectApplyPersistentVideoStatusUseCase(instance, applyPersistentVideoStatusUseCaseProvider.get());
    injectUpdatePersistentVideoStatusUseCase(instance, updatePersistentVideoStatusUseCaseProvider.get());
  }

  public static void injectLoadVideoAdUseCase(BuzzCovi instance,
      LoadVideoAdUseCase loadVideoAdUseCase) {
    instance.loadVideoAdUseCase = loadVideoAdUseCase;
  }

  public static void injectLoadVideoViewUseCase(BuzzCovi instance,
      LoadVideoViewUseCase<Context, CoviAdPlayerView> loadVideoViewUseCase) {
    // Assigns without a null check, so a null passed here leaves the field null.
    instance.loadVideoViewUseCase = loadVideoViewUseCase;
  }

  public static void injectApplyPersistentVideoStatusUseCase(BuzzCovi instance,
      ApplyPersistentVideoStatusUseCase applyPersistentVideoStatusUseCase) {
    instance.applyPersistentVideoStatusUseCase = applyPersistentVideoStatusUseCase;
  }

  public static void injectUpdatePersistentVideoStatusUseCase(BuzzCovi instance,
      UpdatePersistentVideoStatusUseCase updatePersistentVideoStatusUseCase) {
    instance.updatePersistentVideoStatusUseCase = updatePersistentVideoStatusUseCase;
  }
}
