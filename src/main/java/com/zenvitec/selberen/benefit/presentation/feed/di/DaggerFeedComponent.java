/*
 * Builds the object graph for the feed screens: factory() hands out a FeedComponentFactory, whose
 * create checks its arguments and constructs a FeedComponentImpl that holds them. The component
 * then either constructs an object itself (feedHandler) or fills the fields of an object the
 * caller already made (the inject overloads), through the *_MembersInjector helpers. Most
 * dependencies are rebuilt by a private create* helper on every request, so each injection gets
 * its own chain of services, data sources and use cases. Only the writable remote-config data
 * source and the FeedItemLoaderManager come from providers, set up once in initDependencies while
 * the constructor runs.
 */
package com.zenvitec.selberen.benefit.presentation.feed.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitec.selberen.benefit.base.internal.luckybox.presentation.LuckyBoxService;
import com.zenvitec.selberen.benefit.config.SelbeRenBenefitBaseConfig;
import com.zenvitec.selberen.benefit.core.auth.AuthManager;
import com.zenvitec.selberen.benefit.core.io.DataStore;
import com.zenvitec.selberen.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.selberen.benefit.core.unit.UnitManager;
import com.zenvitec.selberen.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragmentViewModelFactory;
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragmentViewModelFactory_MembersInjector;
import com.zenvitec.selberen.benefit.feed.benefithub.adid.AdIdChangeTrackService;
import com.zenvitec.selberen.benefit.feed.benefithub.luckybox.LuckyBoxActivity;
import com.zenvitec.selberen.benefit.feed.benefithub.luckybox.LuckyBoxActivityViewModelFactory;
import com.zenvitec.selberen.benefit.feed.benefithub.luckybox.LuckyBoxActivity_MembersInjector;
import com.zenvitec.selberen.benefit.feed.benefithub.luckybox.LuckyBoxHorizontalFeedFragmentViewModelFactory;
import com.zenvitec.selberen.benefit.feed.benefithub.popmodal.OptInPopUseCase;
import com.zenvitec.selberen.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase;
import com.zenvitec.selberen.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;
import com.zenvitec.selberen.benefit.presentation.feed.FeedBannerConfigRepository;
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig;
import com.zenvitec.selberen.benefit.presentation.feed.FeedHandler;
import com.zenvitec.selberen.benefit.presentation.feed.FeedHandler_Factory;
import com.zenvitec.selberen.benefit.presentation.feed.FeedHandler_MembersInjector;
import com.zenvitec.selberen.benefit.presentation.feed.FeedItemLoaderManager;
import com.zenvitec.selberen.benefit.presentation.feed.FeedRemoteConfigService;
import com.zenvitec.selberen.benefit.presentation.feed.data.datasource.FeedRemoteConfigCacheDataSource_Factory;
import com.zenvitec.selberen.benefit.presentation.feed.data.datasource.FeedRemoteConfigDefaultDataSource;
import com.zenvitec.selberen.benefit.presentation.feed.data.datasource.FeedRemoteConfigRemoteDataSource;
import com.zenvitec.selberen.benefit.presentation.feed.data.datasource.FeedRemoteConfigWritableDataSource;
import com.zenvitec.selberen.benefit.presentation.feed.data.mapper.FeedRemoteConfigMapper;
import com.zenvitec.selberen.benefit.presentation.feed.data.repository.FeedRemoteConfigRepositoryImpl;
import com.zenvitec.selberen.benefit.presentation.feed.domain.FeedRemoteConfigUseCase;
import com.zenvitec.selberen.benefit.presentation.feed.domain.LocalComputeTotalRewardUseCase;
import com.zenvitec.selberen.benefit.presentation.feed.domain.PreloaderUseCase;
import com.zenvitec.selberen.benefit.presentation.feed.entrypoint.FeedPromotionView;
import com.zenvitec.selberen.benefit.presentation.feed.entrypoint.FeedPromotionViewModel;
import com.zenvitec.selberen.benefit.presentation.feed.entrypoint.FeedPromotionView_MembersInjector;
import com.zenvitec.selberen.benefit.presentation.feed.fab.OptInAndShowCommand;
import com.zenvitec.selberen.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.selberen.benefit.presentation.feed.navigation.FeedNavigator;
import com.zenvitec.selberen.benefit.presentation.feed.settings.SettingsFragment;
import com.zenvitec.selberen.benefit.presentation.feed.settings.SettingsFragment_MembersInjector;
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.selberen.benefit.privacy.domain.usecase.PrivacyPolicyGrantUseCase;
import com.zenvitec.selberen.benefit.privacy.domain.usecase.PrivacyPolicyUiUseCase;

import java.util.Objects;

import retrofit2.Retrofit;

import factories.CachingProvider;
import factories.ValueFactory;
import providers.DaggerProvider;

/**
 * Holds no state; the private constructor blocks instantiation, so factory() is the only way in.
 */
@SuppressWarnings("unchecked")
public final class DaggerFeedComponent {
  private DaggerFeedComponent() {
  }

  /**
   * Returns a new FeedComponentFactory on each call; the factory has no fields, so any one of them
   * can build several independent components.
   */
  public static FeedComponent.Factory factory() {
    return new FeedComponentFactory();
  }

  public static final class FeedComponentFactory implements FeedComponent.Factory {
    private FeedComponentFactory() {
    }

    /**
     * Every argument except optInAndShowCommand goes through Objects.requireNonNull, so a null
     * there throws NullPointerException before anything is built; optInAndShowCommand is passed on
     * unchecked and may be null. Each call returns a separate FeedComponentImpl, and two
     * components share only the objects the caller passed to both.
     */
    @Override
    public FeedComponent create(Context context,
        String appId,
        String appKey,
        FeedConfig feedConfig,
        SelbeRenBenefitBaseConfig selbeRenBenefitBaseConfig,
        PrivacyPolicyGrantUseCase privacyPolicyGrantUseCase,
        PrivacyPolicyUiUseCase privacyPolicyUiUseCase,
        Retrofit retrofit,
        UnitManager unitManager,
        OptInAndShowCommand optInAndShowCommand,
        AuthManager authManager,
        IsRestrictedByFamiliesPolicyUseCase isRestrictedByFamiliesPolicyUseCase,
        BaseRewardUseCase baseRewardUseCase,
        GetExternalProfileUseCase getExternalProfileUseCase,
        SdkFeedGame sdkFeedGame,
        DataStore dataStore) {
      Objects.requireNonNull(context);
      Objects.requireNonNull(appId);
      Objects.requireNonNull(appKey);
      Objects.requireNonNull(feedConfig);
      Objects.requireNonNull(selbeRenBenefitBaseConfig);
      Objects.requireNonNull(privacyPolicyGrantUseCase);
      Objects.requireNonNull(privacyPolicyUiUseCase);
      Objects.requireNonNull(retrofit);
      Objects.requireNonNull(unitManager);
      Objects.requireNonNull(authManager);
      Objects.requireNonNull(isRestrictedByFamiliesPolicyUseCase);
      Objects.requireNonNull(baseRewardUseCase);
      Objects.requireNonNull(getExternalProfileUseCase);
      Objects.requireNonNull(sdkFeedGame);
      Objects.requireNonNull(dataStore);
      return new FeedComponentImpl(context, appId, appKey, feedConfig, selbeRenBenefitBaseConfig, privacyPolicyGrantUseCase, privacyPolicyUiUseCase, retrofit, unitManager, optInAndShowCommand, authManager, isRestrictedByFamiliesPolicyUseCase, baseRewardUseCase, getExternalProfileUseCase, sdkFeedGame, dataStore);
    }
  }

  /**
   * Keeps the create arguments in final fields for the create* helpers to read; dataStore is not
   * kept as a field and reaches the graph only through dataStoreProvider.
   */
  public static final class FeedComponentImpl implements FeedComponent {
    private final FeedComponentImpl feedComponentImpl = this;

    /**
     * The four provider fields are not final because initDependencies assigns them after the
     * constructor's field assignments; they are null until that call returns.
     */
    private DaggerProvider<DataStore> dataStoreProvider;

    private DaggerProvider<FeedRemoteConfigWritableDataSource> remoteConfigWritableDataSourceProvider;

    private DaggerProvider<UnitManager> unitManagerProvider;

    /**
     * Every consumer of FeedItemLoaderManager in this class calls
     * feedItemLoaderManagerProvider.get() instead of building one, unlike the other services here.
     */
    private DaggerProvider<FeedItemLoaderManager> feedItemLoaderManagerProvider;

    private final Context context;

    private final Retrofit retrofit;

    private final PrivacyPolicyGrantUseCase privacyPolicyGrantUseCase;

    private final PrivacyPolicyUiUseCase privacyPolicyUiUseCase;

    private final FeedConfig feedConfig;

    private final String appId;

    private final String appKey;

    private final UnitManager unitManager;

    private final AuthManager authManager;

    private final IsRestrictedByFamiliesPolicyUseCase isRestrictedByFamiliesPolicyUseCase;

    private final BaseRewardUseCase baseRewardUseCase;

    private final OptInAndShowCommand optInAndShowCommand;

    private final GetExternalProfileUseCase getExternalProfileUseCase;

    private final SdkFeedGame sdkFeedGame;

    private FeedComponentImpl(Context contextParam,
        String appIdParam,
        String appKeyParam,
        FeedConfig feedConfigParam,
        SelbeRenBenefitBaseConfig selbeRenBenefitBaseConfigParam,
        PrivacyPolicyGrantUseCase privacyPolicyGrantUseCaseParam,
        PrivacyPolicyUiUseCase privacyPolicyUiUseCaseParam,
        Retrofit retrofitParam,
        UnitManager unitManagerParam,
        OptInAndShowCommand optInAndShowCommandParam,
        AuthManager authManagerParam,
        IsRestrictedByFamiliesPolicyUseCase isRestrictedByFamiliesPolicyUseCaseParam,
        BaseRewardUseCase baseRewardUseCaseParam,
        GetExternalProfileUseCase getExternalProfileUseCaseParam,
        SdkFeedGame sdkFeedGameParam,
        DataStore dataStoreParam) {

      this.context = contextParam;
      this.appKey = appKeyParam;
      this.retrofit = retrofitParam;
      this.isRestrictedByFamiliesPolicyUseCase = isRestrictedByFamiliesPolicyUseCaseParam;
      this.feedConfig = feedConfigParam;
      this.baseRewardUseCase = baseRewardUseCaseParam;
      this.privacyPolicyGrantUseCase = privacyPolicyGrantUseCaseParam;
      this.privacyPolicyUiUseCase = privacyPolicyUiUseCaseParam;
      this.authManager = authManagerParam;
      this.optInAndShowCommand = optInAndShowCommandParam;
      this.appId = appIdParam;
      this.sdkFeedGame = sdkFeedGameParam;
      this.getExternalProfileUseCase = getExternalProfileUseCaseParam;
      this.unitManager = unitManagerParam;
      // Runs last so that the provider fields are set before any create* helper or inject method
      // can read them; initDependencies reads its parameters, not the fields assigned above.
      initDependencies(contextParam, appIdParam, appKeyParam, feedConfigParam, selbeRenBenefitBaseConfigParam, privacyPolicyGrantUseCaseParam, privacyPolicyUiUseCaseParam, retrofitParam, unitManagerParam, optInAndShowCommandParam, authManagerParam, isRestrictedByFamiliesPolicyUseCaseParam, baseRewardUseCaseParam, getExternalProfileUseCaseParam, sdkFeedGameParam, dataStoreParam);
    }

    /**
     * Each call also runs createSharedPreferences, which asks FeedModule for preferences derived
     * from context and appId.
     */
    private AdIdChangeTrackService createAdIdChangeTrackService() {
      return new AdIdChangeTrackService(feedConfig, createSharedPreferences());
    }

    /**
     * A new remote data source on every call, built from the stored context, appKey, Retrofit
     * instance and families-policy use case.
     */
    private FeedRemoteConfigRemoteDataSource createFeedRemoteConfigRemoteDataSource() {
      return new FeedRemoteConfigRemoteDataSource(context, appKey, retrofit, isRestrictedByFamiliesPolicyUseCase);
    }

    /**
     * Combines the config sources for appKey: the writable data source from its provider, a fresh
     * remote data source from the helper above, a new default data source and a new mapper.
     */
    private FeedRemoteConfigRepositoryImpl createFeedRemoteConfigRepositoryImpl() {
      return new FeedRemoteConfigRepositoryImpl(appKey, remoteConfigWritableDataSourceProvider.get(), createFeedRemoteConfigRemoteDataSource(), new FeedRemoteConfigDefaultDataSource(), new FeedRemoteConfigMapper());
    }

    /**
     * Each call builds the whole chain of service, use case, repository and remote data source
     * again; the writable data source is the only piece taken from a provider.
     */
    private FeedRemoteConfigService createFeedRemoteConfigService() {
      return new FeedRemoteConfigService(context, appKey, createFeedRemoteConfigUseCase());
    }

    private FeedRemoteConfigUseCase createFeedRemoteConfigUseCase() {
      return new FeedRemoteConfigUseCase(createFeedRemoteConfigRepositoryImpl());
    }

    /**
     * Goes through the static method of the FeedModule factory, which throws if the module returns
     * null.
     */
    private LuckyBoxService createLuckyBoxService() {
      return FeedModule_Companion_ProvideLuckyBoxServiceFactory.provideLuckyBoxService(feedConfig);
    }

    private OptInPopUseCase createOptInPopUseCase() {
      return new OptInPopUseCase(feedConfig, optInAndShowCommand);
    }

    private PrivacyPolicyManager createPrivacyPolicyManager() {
      return FeedModule_Companion_ProvidePrivacyPolicyManagerFactory.providePrivacyPolicyManager(privacyPolicyGrantUseCase, privacyPolicyUiUseCase);
    }

    private RemoteRetrieveTotalRewardUseCase createRemoteRetrieveTotalRewardUseCase() {
      // Reads the loader manager from its provider, so this use case and the local one below are
      // both built over what feedItemLoaderManagerProvider returns.
      return FeedModule_Companion_ProvidesRemoteRetrieveTotalRewardUseCaseFactory.providesRemoteRetrieveTotalRewardUseCase(feedConfig, feedItemLoaderManagerProvider.get());
    }

    private SharedPreferences createSharedPreferences() {
      return FeedModule_Companion_ProvidesSharedPreferencesFactory.providesSharedPreferences(context, appId);
    }

    private FeedBannerConfigRepository createFeedBannerConfigRepository() {
      return new FeedBannerConfigRepository(context);
    }

    /**
     * A new view model per call, so each FeedPromotionView gets its own.
     */
    private FeedPromotionViewModel createFeedPromotionViewModel() {
      return new FeedPromotionViewModel(feedConfig, authManager, baseRewardUseCase);
    }

    private LuckyBoxActivityViewModelFactory createLuckyBoxActivityViewModelFactory() {
      // One call builds three fresh dependencies, including a full remote-config chain from
      // createFeedRemoteConfigService and one read of the loader-manager provider.
      return new LuckyBoxActivityViewModelFactory(createLuckyBoxService(), createFeedRemoteConfigService(), createRemoteRetrieveTotalRewardUseCase());
    }

    private LocalComputeTotalRewardUseCase createLocalComputeTotalRewardUseCase() {
      return FeedModule_Companion_ProvidesLocalComputeTotalRewardUseCaseFactory.providesLocalComputeTotalRewardUseCase(feedConfig, feedItemLoaderManagerProvider.get());
    }

    private PreloaderUseCase createPreloaderUseCase() {
      // Builds its own PrivacyPolicyManager and remote-config service, separate from the ones a
      // FeedHandler receives directly in injectFeedHandler.
      return new PreloaderUseCase(feedConfig, createPrivacyPolicyManager(), createFeedRemoteConfigService(), feedItemLoaderManagerProvider.get());
    }

    /**
     * Order matters: dataStoreProvider must be assigned before it is passed to
     * FeedRemoteConfigCacheDataSource_Factory.create, and unitManagerProvider before the
     * loader-manager factory; swapping either pair would hand a null provider to the factory.
     */
    @SuppressWarnings("unchecked")
    private void initDependencies(Context contextParam,
        String appIdParam,
        String appKeyParam,
        FeedConfig feedConfigParam,
        SelbeRenBenefitBaseConfig selbeRenBenefitBaseConfigParam,
        PrivacyPolicyGrantUseCase privacyPolicyGrantUseCaseParam,
        PrivacyPolicyUiUseCase privacyPolicyUiUseCaseParam,
        Retrofit retrofitParam,
        UnitManager unitManagerParam,
        OptInAndShowCommand optInAndShowCommandParam,
        AuthManager authManagerParam,
        IsRestrictedByFamiliesPolicyUseCase isRestrictedByFamiliesPolicyUseCaseParam,
        BaseRewardUseCase baseRewardUseCaseParam,
        GetExternalProfileUseCase getExternalProfileUseCaseParam,
        SdkFeedGame sdkFeedGameParam,
        DataStore dataStoreParam) {
      this.dataStoreProvider = ValueFactory.of(dataStoreParam);
      this.remoteConfigWritableDataSourceProvider = CachingProvider.wrap(FeedRemoteConfigCacheDataSource_Factory.create(dataStoreProvider));
      this.unitManagerProvider = ValueFactory.of(unitManagerParam);
      // The loader manager is built from the UnitManager wrapped by unitManagerProvider, through
      // FeedModule's providesFeedItemLoaderManager, and not from the unitManager field.
      this.feedItemLoaderManagerProvider = CachingProvider.wrap(FeedModule_Companion_ProvidesFeedItemLoaderManagerFactory.create(unitManagerProvider));
    }

    @Override
    public void inject(BenefitHubFragmentViewModelFactory benefitHubFragmentViewModelFactory) {
      injectBenefitHubFragmentViewModelFactory(benefitHubFragmentViewModelFactory);
    }

    @Override
    public void inject(LuckyBoxActivity luckyBoxActivity) {
      injectLuckyBoxActivity(luckyBoxActivity);
    }

    @Override
    public void inject(LuckyBoxHorizontalFeedFragmentViewModelFactory luckyBoxHorizontalFeedFragmentViewModelFactory) {
    }

    /**
     * For a FeedHandler the caller already built, only the field setters in injectFeedHandler run;
     * the constructor values come from the caller, not from this component.
     */
    @Override
    public void inject(FeedHandler feedHandler) {
      injectFeedHandler(feedHandler);
    }

    /**
     * Constructs a FeedHandler from feedConfig, unitManager, appId and a PrivacyPolicyManager,
     * then injectFeedHandler sets those four values again as fields, along with the rest. Traced
     * through, one call runs createPrivacyPolicyManager three times: once for the constructor,
     * once in injectFeedHandler and once inside createPreloaderUseCase.
     */
    @Override
    public FeedHandler feedHandler() {
      return injectFeedHandler(FeedHandler_Factory.newInstance(feedConfig, unitManager, appId, createPrivacyPolicyManager()));
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(FeedPromotionView feedPromotionView) {
      injectFeedPromotionView(feedPromotionView);
    }

    /**
     * Sets nine fields in order; feedItemLoaderManagerProvider.get() is read four times here, once
     * directly and once inside each of the local reward, remote reward and preloader helpers.
     */
    private FeedHandler injectFeedHandler(FeedHandler instance) {
      FeedHandler_MembersInjector.injectFeedConfig(instance, feedConfig);
      FeedHandler_MembersInjector.injectPrivacyPolicyManager(instance, createPrivacyPolicyManager());
      FeedHandler_MembersInjector.injectUnitManager(instance, unitManager);
      FeedHandler_MembersInjector.injectAppId(instance, appId);
      FeedHandler_MembersInjector.injectFeedItemLoaderManager(instance, feedItemLoaderManagerProvider.get());
      FeedHandler_MembersInjector.injectLocalComputeTotalRewardUseCase(instance, createLocalComputeTotalRewardUseCase());
      FeedHandler_MembersInjector.injectRemoteRetrieveTotalRewardUseCase(instance, createRemoteRetrieveTotalRewardUseCase());
      FeedHandler_MembersInjector.injectPreloaderUseCase(instance, createPreloaderUseCase());
      FeedHandler_MembersInjector.injectIsRestrictedByFamiliesPolicyUseCase(instance, isRestrictedByFamiliesPolicyUseCase);
      return instance;
    }

    /**
     * Fills fourteen fields. Seven come from create* helpers called once per injection
     * (remote-config service, lucky box service, privacy manager, opt-in pop use case, banner
     * repository, remote reward use case and ad-id tracker), one from the loader-manager provider,
     * and six are the objects passed to create: context, the reward, auth, families-policy, game
     * and external-profile objects.
     */
    private BenefitHubFragmentViewModelFactory injectBenefitHubFragmentViewModelFactory(
        BenefitHubFragmentViewModelFactory instance) {
      BenefitHubFragmentViewModelFactory_MembersInjector.injectContext(instance, context);
      BenefitHubFragmentViewModelFactory_MembersInjector.injectFeedRemoteConfigService(instance, createFeedRemoteConfigService());
      BenefitHubFragmentViewModelFactory_MembersInjector.injectLuckyBoxService(instance, createLuckyBoxService());
      BenefitHubFragmentViewModelFactory_MembersInjector.injectBaseRewardUseCase(instance, baseRewardUseCase);
      BenefitHubFragmentViewModelFactory_MembersInjector.injectPrivacyPolicyManager(instance, createPrivacyPolicyManager());
      BenefitHubFragmentViewModelFactory_MembersInjector.injectAuthManager(instance, authManager);
      BenefitHubFragmentViewModelFactory_MembersInjector.injectFeedItemLoaderManager(instance, feedItemLoaderManagerProvider.get());
      BenefitHubFragmentViewModelFactory_MembersInjector.injectOptInPopUseCase(instance, createOptInPopUseCase());
      BenefitHubFragmentViewModelFactory_MembersInjector.injectFeedBannerConfigRepository(instance, createFeedBannerConfigRepository());
      BenefitHubFragmentViewModelFactory_MembersInjector.injectRemoteRetrieveTotalRewardUseCase(instance, createRemoteRetrieveTotalRewardUseCase());
      BenefitHubFragmentViewModelFactory_MembersInjector.injectIsRestrictedByFamiliesPolicyUseCase(instance, isRestrictedByFamiliesPolicyUseCase);
      BenefitHubFragmentViewModelFactory_MembersInjector.injectAdIdChangeTrackService(instance, createAdIdChangeTrackService());
      BenefitHubFragmentViewModelFactory_MembersInjector.injectSetBuzzRoulette(instance, sdkFeedGame);
      BenefitHubFragmentViewModelFactory_MembersInjector.injectSetGetExternalProfileUseCase(instance, getExternalProfileUseCase);
      return instance;
    }

    /**
     * Only the view-model factory is injected; it carries its own remote-config chain, built again
     * for each activity injected.
     */
    private LuckyBoxActivity injectLuckyBoxActivity(LuckyBoxActivity instance) {
      LuckyBoxActivity_MembersInjector.injectViewModelFactory(instance, createLuckyBoxActivityViewModelFactory());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // Each SettingsFragment gets a new FeedNavigator, so none is shared between fragments.
      SettingsFragment_MembersInjector.injectFeedNavigator(instance, new FeedNavigator());
      return instance;
    }

    private FeedPromotionView injectFeedPromotionView(FeedPromotionView instance) {
      // Each view gets its own FeedPromotionViewModel built from feedConfig, authManager and
      // baseRewardUseCase.
      FeedPromotionView_MembersInjector.injectViewModel(instance, createFeedPromotionViewModel());
      return instance;
    }
  }
}
