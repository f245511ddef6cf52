/*
 * Fills four dependency fields of a SelbeRenBenefit from stored providers. On each call,
 * injectMembers asks each provider for one value, in the order error tracker, privacy policy
 * manager, external profile use case, remote config service, and passes each value to a static
 * setter that does a single field assignment. Callers that already hold a value can use a setter
 * directly and skip the provider. Nothing here checks for null or for a target that was already
 * injected, so a second call overwrites every field.
 */
package com.zenvitec.selberen.benefit;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zenvitec.selberen.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.selberen.benefit.remoteconfig.SelbeRenBenefitRemoteConfigService;
import com.zenvitec.lib.errortracker.BuzzErrorTracker;

/**
 * Same pattern for SelbeRenBenefit. The error tracker, privacy policy manager, external profile use
 * case and remote config service are written straight into its non-private fields.
 */
public final class SelbeRenBenefit_MembersInjector implements MembersInjector<SelbeRenBenefit> {
  /**
   * The four providers are only read inside injectMembers, never by the constructor or create, so
   * building the injector fetches no dependency.
   */
  private final Provider<BuzzErrorTracker> errorTrackerProvider;

  private final Provider<PrivacyPolicyManager> privacyPolicyManagerProvider;

  private final Provider<GetExternalProfileUseCase> getExternalProfileUseCaseProvider;

  private final Provider<SelbeRenBenefitRemoteConfigService> remoteConfigServiceProvider;

  public SelbeRenBenefit_MembersInjector(Provider<BuzzErrorTracker> errorTrackerProvider,
      Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
      Provider<GetExternalProfileUseCase> getExternalProfileUseCaseProvider,
      Provider<SelbeRenBenefitRemoteConfigService> remoteConfigServiceProvider) {
    this.errorTrackerProvider = errorTrackerProvider;
    this.privacyPolicyManagerProvider = privacyPolicyManagerProvider;
    this.getExternalProfileUseCaseProvider = getExternalProfileUseCaseProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
  }

  /**
   * Equivalent to calling the constructor; both only keep the four providers for later.
   */
  public static MembersInjector<SelbeRenBenefit> create(
      Provider<BuzzErrorTracker> errorTrackerProvider,
      Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
      Provider<GetExternalProfileUseCase> getExternalProfileUseCaseProvider,
      Provider<SelbeRenBenefitRemoteConfigService> remoteConfigServiceProvider) {
    return new SelbeRenBenefit_MembersInjector(errorTrackerProvider, privacyPolicyManagerProvider, getExternalProfileUseCaseProvider, remoteConfigServiceProvider);
  }

  @Override
  public void injectMembers(SelbeRenBenefit instance) {
    // Order matters only on failure: a get() that throws leaves the fields before it written and
    // those after it untouched.
    injectErrorTracker(instance, errorTrackerProvider.get());
    injectPrivacyPolicyManager(instance, privacyPolicyManagerProvider.get());
    injectGetExternalProfileUseCase(instance, getExternalProfileUseCaseProvider.get());
    injectSelbeRenBenefitRemoteConfigService(instance, remoteConfigServiceProvider.get());
  }

  public static void injectErrorTracker(SelbeRenBenefit instance, BuzzErrorTracker errorTracker) {
    // Overwrites the field even when errorTracker is null.
    instance.errorTracker = errorTracker;
  }

  public static void injectPrivacyPolicyManager(SelbeRenBenefit instance,
      PrivacyPolicyManager privacyPolicyManager) {
    instance.privacyPolicyManager = privacyPolicyManager;
  }

  public static void injectGetExternalProfileUseCase(SelbeRenBenefit instance,
      GetExternalProfileUseCase getExternalProfileUseCase) {
    // Same single assignment; the use case is stored as given, and no method is called on it.
    instance.getExternalProfileUseCase = getExternalProfileUseCase;
  }

  /**
   * The method name says SelbeRenBenefitRemoteConfigService, but the field written is
   * remoteConfigService, the one that remoteConfigServiceProvider feeds in injectMembers.
   */
  public static void injectSelbeRenBenefitRemoteConfigService(SelbeRenBenefit instance,
      SelbeRenBenefitRemoteConfigService remoteConfigService) {
    instance.remoteConfigService = remoteConfigService;
  }
}
