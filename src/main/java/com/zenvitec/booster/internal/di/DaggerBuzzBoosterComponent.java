/*
 * Builds the SDK's object graph with Dagger. It has a root component created from the application
 * context, app key, base URL and an optional unit id, and three child components (BI events,
 * per-user and referral) that reuse the root's providers. Each component's initialize wires its
 * providers in dependency order: DoubleCheck-wrapped providers hold one instance per component
 * object, while plain factories build a new object on every get(). The inject methods fill the
 * fields of activities, fragments and views through their MembersInjector helpers. Child builders
 * come from the root (biComponent, userComponent) or from a user component (referralComponent), so
 * children share the root's network client, SharedPreferences and config repository.
 */
package com.zenvitec.booster.internal.di;

import dagger.internal.Preconditions;
import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitec.booster.external.BannerFragment;
import com.zenvitec.booster.external.BannerFragment_MembersInjector;
import com.zenvitec.booster.external.BuzzBooster;
import com.zenvitec.booster.external.BuzzBooster_MembersInjector;
import com.zenvitec.booster.internal.feature.banner.domain.usecase.FetchBanners;
import com.zenvitec.booster.internal.feature.banner.infrastructure.repository.BannerRepositoryImpl;
import com.zenvitec.booster.internal.feature.banner.presentation.BannerViewModelFactory;
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIComponent;
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory;
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory;
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory;
import com.zenvitec.booster.internal.feature.bievent.domain.SendBIEvent;
import com.zenvitec.booster.internal.feature.campaign.di.ReferralComponent;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.AuthorizeReferral_Factory;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaignPageState_Factory;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign_Factory;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.UpdateCampaignPageState_Factory;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.VerifyReferral_Factory;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.LocalCampaignDataSource_Factory;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.RemoteCampaignDataSource_Factory;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.repository.CampaignRepositoryImpl_Factory;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.service.CampaignActionServiceImpl_Factory;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.service.ReferralServiceImpl_Factory;
import com.zenvitec.booster.internal.feature.campaign.presentation.BuzzBoosterCampaign;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceCampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceCampaignView_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceV2CampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceV2CampaignView_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CalendarCell;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CalendarCell_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignResultView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignResultView_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignViewModelFactory;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.OptInMarketingCampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.OptInMarketingCampaignView_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.StampCampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.StampCampaignView_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralActivity;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralCampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralViewModelFactory;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.component.BottomSheetDialog;
import com.zenvitec.booster.internal.feature.component.BottomSheetDialog_MembersInjector;
import com.zenvitec.booster.internal.feature.component.BoxedInformationView;
import com.zenvitec.booster.internal.feature.component.BoxedInformationView_MembersInjector;
import com.zenvitec.booster.internal.feature.component.ImageBanners;
import com.zenvitec.booster.internal.feature.component.ImageBanners_MembersInjector;
import com.zenvitec.booster.internal.feature.component.ImageComponentView;
import com.zenvitec.booster.internal.feature.component.ImageComponentView_MembersInjector;
import com.zenvitec.booster.internal.feature.component.PageEntryView;
import com.zenvitec.booster.internal.feature.component.PageEntryView_MembersInjector;
import com.zenvitec.booster.internal.feature.component.PopUpDialog;
import com.zenvitec.booster.internal.feature.component.PopUpDialog_MembersInjector;
import com.zenvitec.booster.internal.feature.component.SecretRewardItem;
import com.zenvitec.booster.internal.feature.component.SecretRewardItem_MembersInjector;
import com.zenvitec.booster.internal.feature.config.domain.repository.BuzzBoosterConfigRepository;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme_Factory;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig_Factory;
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.LocalBuzzBoosterConfigDataSource_Factory;
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.RemoteBuzzBoosterConfigDataSource_Factory;
import com.zenvitec.booster.internal.feature.config.infrastructure.repository.BuzzBoosterConfigRepositoryImpl_Factory;
import com.zenvitec.booster.internal.feature.event.domain.EventRepository;
import com.zenvitec.booster.internal.feature.event.domain.SendEvent;
import com.zenvitec.booster.internal.feature.event.domain.SendEventService;
import com.zenvitec.booster.internal.feature.event.infrastructure.EventSender_Factory;
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSourceImpl_Factory;
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity;
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.gifticon.GifticonModule_Companion_ProvidesGifticonMapperFactory;
import com.zenvitec.booster.internal.feature.gifticon.domain.FetchGifticons_Factory;
import com.zenvitec.booster.internal.feature.gifticon.domain.PublishGifticon_Factory;
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.GifticonServiceImpl_Factory;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonActivity;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListFragment;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListFragment_MembersInjector;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonViewModelFactory;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.inappmessage.domain.FetchInAppMessages;
import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService;
import com.zenvitec.booster.internal.feature.inappmessage.infrastructure.InAppMessageRepositoryImpl;
import com.zenvitec.booster.internal.feature.inappmessage.infrastructure.RemoteInAppMessageDataSource;
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageActivity;
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageNavigator;
import com.zenvitec.booster.internal.feature.list.domain.FetchListEntryPoints_Factory;
import com.zenvitec.booster.internal.feature.list.infrastructure.ListEntryPointRepositoryImpl_Factory;
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointFragment;
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointFragment_MembersInjector;
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointViewModelFactory;
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.notification.domain.DeleteFCMToken_Factory;
import com.zenvitec.booster.internal.feature.notification.domain.SendFCMToken_Factory;
import com.zenvitec.booster.internal.feature.notification.infrastructure.FCMServiceImpl_Factory;
import com.zenvitec.booster.internal.feature.notification.infrastructure.NotificationSmallIconFactory_Factory;
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity;
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationRenderer_Factory;
import com.zenvitec.booster.internal.feature.page.presentation.PageNavigator;
import com.zenvitec.booster.internal.feature.point.domain.FetchPointRedemptionHistories_Factory;
import com.zenvitec.booster.internal.feature.point.domain.FetchPointUnit_Factory;
import com.zenvitec.booster.internal.feature.point.domain.FetchPoint_Factory;
import com.zenvitec.booster.internal.feature.point.infrastructure.PointRepositoryImpl_Factory;
import com.zenvitec.booster.internal.feature.point.infrastructure.RemotePointDataSource_Factory;
import com.zenvitec.booster.internal.feature.point.presentation.PointFragment;
import com.zenvitec.booster.internal.feature.point.presentation.PointFragment_MembersInjector;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryFragment;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryFragment_MembersInjector;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryViewModelFactory;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.point.presentation.PointViewModelFactory;
import com.zenvitec.booster.internal.feature.point.presentation.PointViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.reward.domain.usecase.FetchMyRewards_Factory;
import com.zenvitec.booster.internal.feature.reward.infrastructure.service.MyRewardsServiceImpl_Factory;
import com.zenvitec.booster.internal.feature.reward.presentation.FCMNotificationHandler;
import com.zenvitec.booster.internal.feature.reward.presentation.FCMNotificationHandler_Factory;
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsFragment;
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsFragment_MembersInjector;
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsViewModelFactory;
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.user.di.UserComponent;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker;
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker_MembersInjector;
import com.zenvitec.booster.internal.library.android.ActivityNavigator;
import com.zenvitec.booster.internal.library.android.ActivityNavigator_Factory;
import com.zenvitec.booster.internal.library.imageloader.ImageLoader;
import com.zenvitec.booster.internal.library.imageloader.ImageLoaderModule_Companion_ProvidesImageLoaderFactory;
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager;
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager_Factory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvideHeaderBuilderFactory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvidesBuzzBoosterApi$buzz_booster_releaseFactory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvidesGsonFactory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvidesHeaderInterceptorFactory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvidesOkHttpClientFactory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvidesRetrofitFactory;
import com.zenvitec.booster.internal.library.sentrylight.SentryLight;

import java.util.Objects;

import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * All providers are raw Provider, so get() returns Object and every use casts it. Each cast
 * must match what the wrapped factory yields, or it fails at runtime with ClassCastException
 * rather than at compile time.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class DaggerBuzzBoosterComponent {
  // The private constructor blocks instantiation; graphs are created through builder().
  private DaggerBuzzBoosterComponent() {
  }

  // Each call returns a fresh builder, and each build() makes an independent root whose memoized
  // providers (HTTP client, databases, SharedPreferences) are not shared with any other root.
  public static BuzzBoosterComponent.Builder builder() {
    return new BuzzBoosterComponentBuilder();
  }

  // Takes no inputs of its own. It holds the parent root so the BI component it builds can read
  // the root's application context and remote event source.
  public static final class BoosterBIComponentBuilder implements BoosterBIComponent.Builder {
    private final BuzzBoosterComponentImpl buzzBoosterComponentImpl;

    private BoosterBIComponentBuilder(BuzzBoosterComponentImpl buzzBoosterComponentImpl) {
      this.buzzBoosterComponentImpl = buzzBoosterComponentImpl;
    }

    @Override
    public BoosterBIComponent build() {
      // Each build() makes a new BoosterBIComponentImpl with its own memoized database, local
      // source and repository. The remote event data source still comes from the shared root.
      return new BoosterBIComponentImpl(buzzBoosterComponentImpl);
    }
  }

  // Child graph that supplies UserEventTracker with a SendBIEvent. Its scoped providers live as
  // long as this object, so two BI components built from one root hold two separate BI databases.
  public static final class BoosterBIComponentImpl implements BoosterBIComponent {
    private final BoosterBIComponentImpl boosterBIComponentImpl = this;

    private final BuzzBoosterComponentImpl buzzBoosterComponentImpl;

    /**
     * Set in initialize() from the root's applicationContextProvider. DoubleCheck makes its first
     * get() open the database and later calls return the same instance.
     */
    private Provider biEventDatabaseProvider;

    private Provider localBIEventDataSourceProvider;

    private Provider biEventRepositoryProvider;

    private BoosterBIComponentImpl(BuzzBoosterComponentImpl buzzBoosterComponentImpl) {


      this.buzzBoosterComponentImpl = buzzBoosterComponentImpl;

      // Runs after the parent reference is assigned, because initialize() reads the root's
      // applicationContextProvider and remoteEventDataSourceProvider through that field.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Order matters: each provider is passed into the next factory, so assigning them in another
      // order would hand a null provider field to a later create() call.
      this.biEventDatabaseProvider = DoubleCheck.provider(BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory.create(buzzBoosterComponentImpl.applicationContextProvider));
      this.localBIEventDataSourceProvider = DoubleCheck.provider(BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory.create(biEventDatabaseProvider));
      // The repository combines the root's remote event source, which is one instance per root,
      // with this component's local BI source. BI events from every BI component of one root
      // therefore reach the network through the same object.
      this.biEventRepositoryProvider = DoubleCheck.provider(BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory.create(buzzBoosterComponentImpl.remoteEventDataSourceProvider, localBIEventDataSourceProvider));
    }

    @Override
    public void inject(UserEventTracker userEventTracker) {
      injectUserEventTracker(userEventTracker);
    }

    private UserEventTracker injectUserEventTracker(UserEventTracker instance) {
      // Every injection builds a new SendBIEvent, but all of them wrap the single repository
      // memoized in biEventRepositoryProvider.
      UserEventTracker_MembersInjector.injectSendBIEvent(instance, createSendBIEvent());
      return instance;
    }

    private SendBIEvent createSendBIEvent() {
      // The repository factory's result is cast to EventRepository because SendBIEvent's
      // constructor takes that type.
      return new SendBIEvent((EventRepository) biEventRepositoryProvider.get());
    }
  }

  // Collects the one required input, the user id, before building a UserComponentImpl bound to the
  // root.
  public static final class UserComponentBuilder implements UserComponent.Builder {
    private final BuzzBoosterComponentImpl buzzBoosterComponentImpl;

    private String userId;

    private UserComponentBuilder(BuzzBoosterComponentImpl buzzBoosterComponentImpl) {
      this.buzzBoosterComponentImpl = buzzBoosterComponentImpl;
    }

    @Override
    public UserComponentBuilder userId(String userId) {
      // A null id fails here at once with NullPointerException instead of surviving until build().
      this.userId = Objects.requireNonNull(userId);
      return this;
    }

    @Override
    public UserComponent build() {
      // Throws IllegalStateException when userId(...) was never called; for example,
      // userComponent().build() with no id fails here and builds nothing.
      Preconditions.checkBuilderRequirement(userId, String.class);
      // The id is passed to the constructor, which keeps it as a plain field and also wraps it in
      // a provider during initialize.
      return new UserComponentImpl(buzzBoosterComponentImpl, userId);
    }
  }

  // Per-user graph. Every view model factory here is memoized per instance and receives this
  // user's id, so building another UserComponent for a different id yields fresh factories that
  // are bound to that id.
  public static final class UserComponentImpl implements UserComponent {
    private final UserComponentImpl userComponentImpl = this;

    private final BuzzBoosterComponentImpl buzzBoosterComponentImpl;

    private final String userId;

    /**
     * Wraps userId for the factories that take a Provider. ReferralComponentImpl reads this field
     * directly, so it must be set before any referral component is built; the constructor
     * guarantees that.
     */
    private Provider userIdInstance;

    /**
     * Unscoped, so each get() creates a new FetchListEntryPoints. It is consumed by the memoized
     * list view model factory.
     */
    private Provider fetchListEntryPointsProvider;

    private Provider listEntryPointViewModelFactoryProvider;

    /**
     * The only use case in this component wrapped in DoubleCheck. One FetchCampaign instance is
     * shared by the campaign view model factory and by every referral component built from this
     * user component.
     */
    private Provider fetchCampaignProvider;

    private Provider updateCampaignPageStateProvider;

    private Provider fetchCampaignPageStateProvider;

    private Provider campaignViewModelFactoryProvider;

    private Provider fetchPointProvider;

    private Provider pointViewModelFactoryProvider;

    private Provider fetchPointUnitProvider;

    private Provider fetchPointRedemptionHistoriesProvider;

    /**
     * Feeds three consumers: the redemption history, gifticon and referral view model factories.
     */
    private Provider fetchBrandColorThemeProvider;

    private Provider pointRedemptionHistoryViewModelFactoryProvider;

    private Provider fetchGifticonsProvider;

    private Provider publishGifticonProvider;

    private Provider gifticonViewModelFactoryProvider;

    private Provider fetchMyRewardsProvider;

    private Provider myRewardsViewModelFactoryProvider;

    private UserComponentImpl(BuzzBoosterComponentImpl buzzBoosterComponentImpl,
        String userIdParam) {


      this.buzzBoosterComponentImpl = buzzBoosterComponentImpl;

      this.userId = userIdParam;

      // Must run last in the constructor; initialize reads buzzBoosterComponentImpl, which is
      // assigned above.
      initialize(userIdParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final String userIdParam) {
      // Assigned before userIdInstance, which is fine because this factory does not use the id.
      // The next line that needs both runs only after both are set.
      this.fetchListEntryPointsProvider = FetchListEntryPoints_Factory.create(buzzBoosterComponentImpl.listEntryPointRepositoryProvider);
      // InstanceFactory.create rejects null, but userId has already passed requireNonNull in the
      // builder.
      this.userIdInstance = InstanceFactory.create(userIdParam);
      this.listEntryPointViewModelFactoryProvider = DoubleCheck.provider(ListEntryPointViewModelFactory_Factory.create(fetchListEntryPointsProvider, userIdInstance));
      // Backed by the root's unscoped campaign repository factory, but memoized here, so the
      // repository object captured at the first get() is kept for the life of this user component.
      this.fetchCampaignProvider = DoubleCheck.provider(FetchCampaign_Factory.create(buzzBoosterComponentImpl.campaignRepositoryProvider));
      // Unscoped page-state use cases: each get() builds a new object over a new campaign
      // repository.
      this.updateCampaignPageStateProvider = UpdateCampaignPageState_Factory.create(buzzBoosterComponentImpl.campaignRepositoryProvider);
      this.fetchCampaignPageStateProvider = FetchCampaignPageState_Factory.create(buzzBoosterComponentImpl.campaignRepositoryProvider);
      // Memoized, so every CampaignActivity injected through this user component receives the same
      // factory, built from six inputs including the root's config use case and campaign action
      // service.
      this.campaignViewModelFactoryProvider = DoubleCheck.provider(CampaignViewModelFactory_Factory.create(fetchCampaignProvider, buzzBoosterComponentImpl.fetchBuzzBoosterConfigProvider, buzzBoosterComponentImpl.campaignActionServiceProvider, userIdInstance, updateCampaignPageStateProvider, fetchCampaignPageStateProvider));
      // Point fetching needs both the config use case and the point repository; both are unscoped
      // factories on the root.
      this.fetchPointProvider = FetchPoint_Factory.create(buzzBoosterComponentImpl.fetchBuzzBoosterConfigProvider, buzzBoosterComponentImpl.pointRepositoryProvider);
      this.pointViewModelFactoryProvider = DoubleCheck.provider(PointViewModelFactory_Factory.create(fetchPointProvider, userIdInstance));
      this.fetchPointUnitProvider = FetchPointUnit_Factory.create(buzzBoosterComponentImpl.pointRepositoryProvider);
      this.fetchPointRedemptionHistoriesProvider = FetchPointRedemptionHistories_Factory.create(buzzBoosterComponentImpl.pointRepositoryProvider);
      // Derives the brand color theme from the config use case, so the theme follows whatever the
      // memoized config repository returns.
      this.fetchBrandColorThemeProvider = FetchBrandColorTheme_Factory.create(buzzBoosterComponentImpl.fetchBuzzBoosterConfigProvider);
      // Redemption history combines point unit, history list and brand theme for this user; the
      // factory is memoized per user component.
      this.pointRedemptionHistoryViewModelFactoryProvider = DoubleCheck.provider(PointRedemptionHistoryViewModelFactory_Factory.create(fetchPointUnitProvider, fetchPointRedemptionHistoriesProvider, fetchBrandColorThemeProvider, userIdInstance));
      this.fetchGifticonsProvider = FetchGifticons_Factory.create(buzzBoosterComponentImpl.gifticonServiceProvider);
      this.publishGifticonProvider = PublishGifticon_Factory.create(buzzBoosterComponentImpl.gifticonServiceProvider);
      // Gifticon listing and publishing both run through the root's gifticon service factory, with
      // the brand theme and user id attached.
      this.gifticonViewModelFactoryProvider = DoubleCheck.provider(GifticonViewModelFactory_Factory.create(fetchGifticonsProvider, publishGifticonProvider, fetchBrandColorThemeProvider, userIdInstance));
      this.fetchMyRewardsProvider = FetchMyRewards_Factory.create(buzzBoosterComponentImpl.myRewardsServiceProvider);
      // The rewards factory reads config and uses the root's memoized rewards service, so all
      // users of one root share that service object.
      this.myRewardsViewModelFactoryProvider = DoubleCheck.provider(MyRewardsViewModelFactory_Factory.create(buzzBoosterComponentImpl.fetchBuzzBoosterConfigProvider, fetchMyRewardsProvider, userIdInstance));
    }

    @Override
    public void inject(ListEntryPointFragment listEntryPointFragment) {
      injectListEntryPointFragment(listEntryPointFragment);
    }

    @Override
    public void inject(CampaignActivity campaignActivity) {
      injectCampaignActivity(campaignActivity);
    }

    /**
     * Leaves the instance unchanged; this component sets no members on BuzzBoosterCampaign.
     */
    @Override
    public void inject(BuzzBoosterCampaign buzzBoosterCampaign) {
    }

    /**
     * Leaves the instance unchanged; this component sets no members on ReferralCampaignView.
     */
    @Override
    public void inject(ReferralCampaignView referralCampaignView) {
    }

    @Override
    public void inject(InAppMessageActivity inAppMessageActivity) {
      injectInAppMessageActivity(inAppMessageActivity);
    }

    @Override
    public void inject(PointFragment pointFragment) {
      injectPointFragment(pointFragment);
    }

    @Override
    public void inject(PointRedemptionHistoryFragment pointRedemptionHistoryFragment) {
      injectPointRedemptionHistoryFragment(pointRedemptionHistoryFragment);
    }

    @Override
    public void inject(ExternalPointExchangeActivity externalPointExchangeActivity) {
      injectExternalPointExchangeActivity(externalPointExchangeActivity);
    }

    @Override
    public void inject(GifticonListFragment gifticonListFragment) {
      injectGifticonListFragment(gifticonListFragment);
    }

    @Override
    public void inject(MyRewardsFragment myRewardsFragment) {
      injectMyRewardsFragment(myRewardsFragment);
    }

    @Override
    public ReferralComponent.Builder referralComponent() {
      // Returns a new builder on each call. The referral component it builds reads this user
      // component's providers, so the referral flow is tied to this user's id and FetchCampaign.
      return new ReferralComponentBuilder(buzzBoosterComponentImpl, userComponentImpl);
    }

    @Override
    public void inject(BannerFragment bannerFragment) {
      injectBannerFragment(bannerFragment);
    }

    private ListEntryPointFragment injectListEntryPointFragment(ListEntryPointFragment instance) {
      // The view model factory is memoized per user component and the image loader per root, so
      // repeated injections share both objects.
      ListEntryPointFragment_MembersInjector.injectViewModelFactory(instance, (ListEntryPointViewModelFactory) listEntryPointViewModelFactoryProvider.get());
      ListEntryPointFragment_MembersInjector.injectImageLoader(instance, (ImageLoader) buzzBoosterComponentImpl.imageLoaderProvider.get());
      return instance;
    }

    private CampaignActivity injectCampaignActivity(CampaignActivity instance) {
      // The member declared by NotificationEntryActivity is filled through that class's injector
      // before CampaignActivity's own field. localUserDataSource() makes a new wrapper on each
      // call.
      NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, buzzBoosterComponentImpl.localUserDataSource());
      CampaignActivity_MembersInjector.injectViewModelFactory(instance, (CampaignViewModelFactory) campaignViewModelFactoryProvider.get());
      return instance;
    }

    private InAppMessageActivity injectInAppMessageActivity(InAppMessageActivity instance) {
      NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, buzzBoosterComponentImpl.localUserDataSource());
      // Each injection gets its own SkipInAppMessageService and ActivityNavigator; only the
      // SharedPreferences and Context inside them are shared.
      InAppMessageActivity_MembersInjector.injectSkipInAppMessageService(instance, buzzBoosterComponentImpl.createSkipInAppMessageService());
      InAppMessageActivity_MembersInjector.injectActivityNavigator(instance, buzzBoosterComponentImpl.activityNavigator());
      return instance;
    }

    private PointFragment injectPointFragment(PointFragment instance) {
      PointFragment_MembersInjector.injectImageLoader(instance, (ImageLoader) buzzBoosterComponentImpl.imageLoaderProvider.get());
      PointFragment_MembersInjector.injectViewModelFactory(instance, (PointViewModelFactory) pointViewModelFactoryProvider.get());
      return instance;
    }

    private PointRedemptionHistoryFragment injectPointRedemptionHistoryFragment(
        PointRedemptionHistoryFragment instance) {
      PointRedemptionHistoryFragment_MembersInjector.injectViewModelFactory(instance, (PointRedemptionHistoryViewModelFactory) pointRedemptionHistoryViewModelFactoryProvider.get());
      return instance;
    }

    private ExternalPointExchangeActivity injectExternalPointExchangeActivity(
        ExternalPointExchangeActivity instance) {
      NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, buzzBoosterComponentImpl.localUserDataSource());
      // Receives the raw user id string held by this component rather than a provider.
      ExternalPointExchangeActivity_MembersInjector.injectUserId(instance, userId);
      // A new FetchBuzzBoosterConfig per injection, but it wraps the root's memoized config
      // repository, so every copy reads the same repository object.
      ExternalPointExchangeActivity_MembersInjector.injectFetchBuzzBoosterConfig(instance, buzzBoosterComponentImpl.createFetchBuzzBoosterConfig());
      return instance;
    }

    private GifticonListFragment injectGifticonListFragment(GifticonListFragment instance) {
      GifticonListFragment_MembersInjector.injectViewModelFactory(instance, (GifticonViewModelFactory) gifticonViewModelFactoryProvider.get());
      return instance;
    }

    private MyRewardsFragment injectMyRewardsFragment(MyRewardsFragment instance) {
      MyRewardsFragment_MembersInjector.injectViewModelFactory(instance, (MyRewardsViewModelFactory) myRewardsViewModelFactoryProvider.get());
      return instance;
    }

    private BannerFragment injectBannerFragment(BannerFragment instance) {
      // Unlike the other fragments here, the banner view model factory is not memoized. Each
      // injection builds a new BannerViewModelFactory, FetchBanners and BannerRepositoryImpl.
      BannerFragment_MembersInjector.injectViewModelFactory(instance, createBannerViewModelFactory());
      BannerFragment_MembersInjector.injectImageLoader(instance, (ImageLoader) buzzBoosterComponentImpl.imageLoaderProvider.get());
      return instance;
    }

    private BannerViewModelFactory createBannerViewModelFactory() {
      // Argument order is banners use case, user id, then config use case; it has to match
      // BannerViewModelFactory's constructor.
      return new BannerViewModelFactory(createFetchBanners(), userId, buzzBoosterComponentImpl.createFetchBuzzBoosterConfig());
    }

    private FetchBanners createFetchBanners() {
      // Each call builds a new banner repository over the root's memoized API and app key.
      return new FetchBanners(buzzBoosterComponentImpl.createBannerRepository());
    }
  }

  // Takes no inputs; it links the referral graph to an existing user component and its root.
  public static final class ReferralComponentBuilder implements ReferralComponent.Builder {
    private final BuzzBoosterComponentImpl buzzBoosterComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private ReferralComponentBuilder(BuzzBoosterComponentImpl buzzBoosterComponentImpl,
        UserComponentImpl userComponentImpl) {
      this.buzzBoosterComponentImpl = buzzBoosterComponentImpl;
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ReferralComponent build() {
      // Each build() makes a separate referral component with its own memoized referral service
      // and view model factory.
      return new ReferralComponentImpl(buzzBoosterComponentImpl, userComponentImpl);
    }
  }

  // Child of a user component that supplies ReferralActivity. It combines its own referral service
  // with the parent's brand theme, FetchCampaign and user id.
  public static final class ReferralComponentImpl implements ReferralComponent {
    private final ReferralComponentImpl referralComponentImpl = this;

    private final BuzzBoosterComponentImpl buzzBoosterComponentImpl;

    private final UserComponentImpl userComponentImpl;

    private Provider referralServiceProvider;

    private Provider verifyReferralProvider;

    private Provider authorizeReferralProvider;

    private Provider referralViewModelFactoryProvider;

    private ReferralComponentImpl(BuzzBoosterComponentImpl buzzBoosterComponentImpl,
        UserComponentImpl userComponentImpl) {


      this.buzzBoosterComponentImpl = buzzBoosterComponentImpl;

      this.userComponentImpl = userComponentImpl;

      // initialize reads fields of both parents, so it runs only after both references are
      // assigned.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // One referral service per referral component; both verify and authorize use cases below are
      // given this same memoized provider.
      this.referralServiceProvider = DoubleCheck.provider(ReferralServiceImpl_Factory.create(buzzBoosterComponentImpl.buzzBoosterApiProvider));
      this.verifyReferralProvider = DoubleCheck.provider(VerifyReferral_Factory.create(referralServiceProvider));
      this.authorizeReferralProvider = DoubleCheck.provider(AuthorizeReferral_Factory.create(referralServiceProvider));
      // Reads userComponentImpl's provider fields directly. These were set when the user component
      // was constructed, so they are non-null here.
      this.referralViewModelFactoryProvider = DoubleCheck.provider(ReferralViewModelFactory_Factory.create(userComponentImpl.fetchBrandColorThemeProvider, userComponentImpl.fetchCampaignProvider, verifyReferralProvider, authorizeReferralProvider, userComponentImpl.userIdInstance));
    }

    @Override
    public void inject(ReferralActivity referralActivity) {
      injectReferralActivity(referralActivity);
    }

    private ReferralActivity injectReferralActivity(ReferralActivity instance) {
      // The NotificationEntryActivity member is set first, then the memoized referral view model
      // factory.
      NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, buzzBoosterComponentImpl.localUserDataSource());
      ReferralActivity_MembersInjector.injectViewModelFactory(instance, (ReferralViewModelFactory) referralViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Collects the root's inputs. Context, app key and base URL are required; unitId may be left
  // unset.
  public static final class BuzzBoosterComponentBuilder implements BuzzBoosterComponent.Builder {
    private Context applicationContext;

    private String appKey;

    private String baseUrl;

    private String unitId;

    private BuzzBoosterComponentBuilder() {
    }

    @Override
    public BuzzBoosterComponentBuilder applicationContext(Context applicationContext) {
      // Null inputs to the required setters fail immediately with NullPointerException.
      this.applicationContext = Objects.requireNonNull(applicationContext);
      return this;
    }

    @Override
    public BuzzBoosterComponentBuilder appKey(String appKey) {
      this.appKey = Objects.requireNonNull(appKey);
      return this;
    }

    @Override
    public BuzzBoosterComponentBuilder baseUrl(String baseUrl) {
      this.baseUrl = Objects.requireNonNull(baseUrl);
      return this;
    }

    @Override
    public BuzzBoosterComponentBuilder unitId(String unitId) {
      // No null check here: passing null or never calling unitId leaves the field null, which the
      // root accepts through createNullable.
      this.unitId = unitId;
      return this;
    }

    @Override
    public BuzzBoosterComponent build() {
      // Checks run in order and the first unset value throws IllegalStateException; for example,
      // builder().applicationContext(ctx).build() passes this line and fails at the appKey check.
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      Preconditions.checkBuilderRequirement(appKey, String.class);
      Preconditions.checkBuilderRequirement(baseUrl, String.class);
      // unitId may still be null at this point; the other three are guaranteed non-null.
      return new BuzzBoosterComponentImpl(applicationContext, appKey, baseUrl, unitId);
    }
  }

  // Root graph holding the network, storage, config, event, notification and image-loading
  // objects. Child components read its provider fields directly.
  public static final class BuzzBoosterComponentImpl implements BuzzBoosterComponent {
    private final BuzzBoosterComponentImpl buzzBoosterComponentImpl = this;

    /**
     * Raw app key, used by the create* methods; stringProvider wraps the same value for
     * factory-based providers.
     */
    private final String appKey;

    /**
     * Raw context used by activityNavigator() and createAuthorizationTokenManager(), which
     * construct objects directly instead of going through applicationContextProvider.
     */
    private final Context applicationContext;

    private Provider gsonProvider;

    private Provider applicationContextProvider;

    private Provider sharedPreferencesProvider;

    private Provider localBuzzBoosterConfigDataSourceProvider;

    private Provider stringProvider;

    private Provider urlStringProvider;

    private Provider authorizationTokenManagerProvider;

    private Provider buzzUuidProvider;

    private Provider optionalOfUrlStringProvider;

    private Provider headerBuilderProvider;

    private Provider headerInterceptorProvider;

    private Provider okHttpClientProvider;

    private Provider retrofitProvider;

    private Provider buzzBoosterApiProvider;

    private Provider remoteBuzzBoosterConfigDataSourceProvider;

    private Provider buzzBoosterConfigRepositoryImplProvider;

    private Provider buzzBoosterConfigRepositoryProvider;

    private Provider remoteEventDataSourceImplProvider;

    private Provider remoteEventDataSourceProvider;

    private Provider eventDatabaseProvider;

    private Provider localEventDataSourceProvider;

    private Provider bindsEventRepositoryProvider;

    private Provider eventSenderProvider;

    private Provider sendEventServiceProvider;

    private Provider sentryLightProvider;

    private Provider notificationSmallIconFactoryProvider;

    private Provider unscopedNotificationRendererProvider;

    private Provider notificationRendererProvider;

    private Provider fCMServiceImplProvider;

    private Provider fCMServiceProvider;

    private Provider sendFCMTokenProvider;

    private Provider deleteFCMTokenProvider;

    private Provider activityNavigatorProvider;

    private Provider fCMNotificationHandlerProvider;

    private Provider imageLoaderProvider;

    /**
     * Unscoped: every get() builds a new FetchBuzzBoosterConfig, but each one reads the single
     * memoized config repository.
     */
    private Provider fetchBuzzBoosterConfigProvider;

    private Provider listEntryPointRepositoryProvider;

    private Provider campaignServiceProvider;

    private Provider localCampaignDataSourceProvider;

    private Provider campaignRepositoryProvider;

    private Provider campaignActionServiceProvider;

    private Provider remotePointDataSourceProvider;

    private Provider pointRepositoryProvider;

    private Provider gifticonServiceProvider;

    private Provider myRewardsServiceImplProvider;

    private Provider myRewardsServiceProvider;

    private BuzzBoosterComponentImpl(Context applicationContextParam, String appKeyParam,
        String baseUrlParam, String unitIdParam) {


      this.appKey = appKeyParam;

      this.applicationContext = applicationContextParam;

      // Called after both final fields are assigned. The remaining fields are all set inside
      // initialize, so no provider field is read before it.
      initialize(applicationContextParam, appKeyParam, baseUrlParam, unitIdParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Context applicationContextParam, final String appKeyParam,
        final String baseUrlParam, final String unitIdParam) {
      // One Gson instance per root, shared by Retrofit and by the local config and campaign data
      // sources.
      this.gsonProvider = DoubleCheck.provider(NetworkModule_Companion_ProvidesGsonFactory.create());
      this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
      // Memoized SharedPreferences shared by config, campaign, skip-in-app-message and user data
      // sources, so all of them read and write the same object.
      this.sharedPreferencesProvider = DoubleCheck.provider(BuzzBoosterModule_Companion_ProvidesSharedPreferencesFactory.create(applicationContextProvider));
      // Unscoped local config source; the memoized config repository built from it keeps the first
      // instance it receives.
      this.localBuzzBoosterConfigDataSourceProvider = LocalBuzzBoosterConfigDataSource_Factory.create(gsonProvider, sharedPreferencesProvider);
      // Wraps the app key and is handed to every remote data source and service that needs it.
      this.stringProvider = InstanceFactory.create(appKeyParam);
      this.urlStringProvider = InstanceFactory.create(baseUrlParam);
      // Unscoped. The memoized header builder keeps the instance it gets first, while BuzzBooster
      // is given a separately constructed AuthorizationTokenManager from
      // createAuthorizationTokenManager().
      this.authorizationTokenManagerProvider = AuthorizationTokenManager_Factory.create(applicationContextProvider, stringProvider);
      // Derived from the context and memoized, so every event sent through this root carries the
      // same value from this provider.
      this.buzzUuidProvider = DoubleCheck.provider(BuzzBoosterModule_Companion_ProvidesBuzzUuidFactory.create(applicationContextProvider));
      // unitId is optional; a missing one is provided as null
      this.optionalOfUrlStringProvider = InstanceFactory.createNullable(unitIdParam);
      // The header builder receives the unit-id provider, whose get() returns null when no unit id
      // was given, together with the token manager.
      this.headerBuilderProvider = DoubleCheck.provider(NetworkModule_Companion_ProvideHeaderBuilderFactory.create(optionalOfUrlStringProvider, authorizationTokenManagerProvider));
      // Network chain: header builder, interceptor, OkHttp client, then Retrofit using Gson and
      // the base URL. Each step is memoized, so one HTTP client serves this root.
      this.headerInterceptorProvider = DoubleCheck.provider(NetworkModule_Companion_ProvidesHeaderInterceptorFactory.create(applicationContextProvider, headerBuilderProvider));
      this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_Companion_ProvidesOkHttpClientFactory.create(headerInterceptorProvider));
      this.retrofitProvider = DoubleCheck.provider(NetworkModule_Companion_ProvidesRetrofitFactory.create(gsonProvider, okHttpClientProvider, urlStringProvider));
      // The API is built from the memoized Retrofit, and every remote data source and service
      // below depends on this single instance.
      this.buzzBoosterApiProvider = DoubleCheck.provider(NetworkModule_Companion_ProvidesBuzzBoosterApi$buzz_booster_releaseFactory.create(retrofitProvider));
      this.remoteBuzzBoosterConfigDataSourceProvider = RemoteBuzzBoosterConfigDataSource_Factory.create(stringProvider, buzzBoosterApiProvider);
      this.buzzBoosterConfigRepositoryImplProvider = BuzzBoosterConfigRepositoryImpl_Factory.create(localBuzzBoosterConfigDataSourceProvider, remoteBuzzBoosterConfigDataSourceProvider);
      // Binds the config repository interface to its implementation and scopes it: the impl
      // factory builds a new object per get(), and DoubleCheck keeps the first.
      this.buzzBoosterConfigRepositoryProvider = DoubleCheck.provider(buzzBoosterConfigRepositoryImplProvider);
      this.remoteEventDataSourceImplProvider = RemoteEventDataSourceImpl_Factory.create(buzzBoosterApiProvider, stringProvider, buzzUuidProvider);
      // Same pattern as the config repository: one remote event source per root, reused by the
      // event repository here and by every BI component.
      this.remoteEventDataSourceProvider = DoubleCheck.provider(remoteEventDataSourceImplProvider);
      this.eventDatabaseProvider = DoubleCheck.provider(BuzzBoosterModule_Companion_ProvidesEventDatabaseImplFactory.create(applicationContextProvider));
      this.localEventDataSourceProvider = DoubleCheck.provider(BuzzBoosterModule_Companion_ProvidesLocalEventDataSourceFactory.create(eventDatabaseProvider));
      // Event repository combining the remote source with a local database-backed source, both
      // memoized.
      this.bindsEventRepositoryProvider = DoubleCheck.provider(BuzzBoosterModule_Companion_BindsEventRepositoryFactory.create(remoteEventDataSourceProvider, localEventDataSourceProvider));
      this.eventSenderProvider = EventSender_Factory.create(bindsEventRepositoryProvider);
      // SendEventService is the memoized EventSender; createSendEvent wraps it in a new SendEvent
      // each time.
      this.sendEventServiceProvider = DoubleCheck.provider(eventSenderProvider);
      // One error tracker per root, built from the application context and passed to BuzzBooster.
      this.sentryLightProvider = DoubleCheck.provider(ErrorTrackerModule_Companion_ProvideErrorTrackerFactory.create(applicationContextProvider));
      this.notificationSmallIconFactoryProvider = NotificationSmallIconFactory_Factory.create(applicationContextProvider);
      this.unscopedNotificationRendererProvider = NotificationRenderer_Factory.create(applicationContextProvider, notificationSmallIconFactoryProvider);
      // The renderer is memoized, while the small-icon factory it uses is unscoped.
      this.notificationRendererProvider = DoubleCheck.provider(unscopedNotificationRendererProvider);
      this.fCMServiceImplProvider = FCMServiceImpl_Factory.create(buzzBoosterApiProvider, stringProvider);
      // One FCM service per root; the send-token and delete-token use cases below are unscoped
      // wrappers around it.
      this.fCMServiceProvider = DoubleCheck.provider(fCMServiceImplProvider);
      this.sendFCMTokenProvider = SendFCMToken_Factory.create(fCMServiceProvider);
      this.deleteFCMTokenProvider = DeleteFCMToken_Factory.create(fCMServiceProvider);
      this.activityNavigatorProvider = ActivityNavigator_Factory.create(applicationContextProvider);
      // Memoized handler that combines rendering, token send/delete and navigation; BuzzBooster
      // receives this single instance.
      this.fCMNotificationHandlerProvider = DoubleCheck.provider(FCMNotificationHandler_Factory.create(notificationRendererProvider, sendFCMTokenProvider, deleteFCMTokenProvider, activityNavigatorProvider));
      // One ImageLoader per root, shared by every fragment and view injected through this root or
      // its user components.
      this.imageLoaderProvider = DoubleCheck.provider(ImageLoaderModule_Companion_ProvidesImageLoaderFactory.create());
      this.fetchBuzzBoosterConfigProvider = FetchBuzzBoosterConfig_Factory.create(buzzBoosterConfigRepositoryProvider);
      // Unscoped; each get() builds a new list repository with the API, app key and config use
      // case.
      this.listEntryPointRepositoryProvider = ListEntryPointRepositoryImpl_Factory.create(buzzBoosterApiProvider, stringProvider, fetchBuzzBoosterConfigProvider);
      this.campaignServiceProvider = RemoteCampaignDataSource_Factory.create(buzzBoosterApiProvider, stringProvider);
      this.localCampaignDataSourceProvider = LocalCampaignDataSource_Factory.create(gsonProvider, sharedPreferencesProvider);
      // Unscoped campaign repository combining remote and local sources. The user component
      // memoizes FetchCampaign over it.
      this.campaignRepositoryProvider = CampaignRepositoryImpl_Factory.create(campaignServiceProvider, localCampaignDataSourceProvider);
      this.campaignActionServiceProvider = CampaignActionServiceImpl_Factory.create(buzzBoosterApiProvider);
      this.remotePointDataSourceProvider = RemotePointDataSource_Factory.create(buzzBoosterApiProvider, stringProvider);
      this.pointRepositoryProvider = PointRepositoryImpl_Factory.create(remotePointDataSourceProvider);
      // The gifticon mapper factory is created inline and not stored; only the service factory
      // keeps it.
      this.gifticonServiceProvider = GifticonServiceImpl_Factory.create(buzzBoosterApiProvider, GifticonModule_Companion_ProvidesGifticonMapperFactory.create(), stringProvider);
      this.myRewardsServiceImplProvider = MyRewardsServiceImpl_Factory.create(buzzBoosterApiProvider, stringProvider);
      // Scopes the rewards service so all user components of this root share one instance.
      this.myRewardsServiceProvider = DoubleCheck.provider(myRewardsServiceImplProvider);
    }

    @Override
    public void inject(BuzzBooster buzzBooster) {
      injectBuzzBooster(buzzBooster);
    }

    @Override
    public BoosterBIComponent.Builder biComponent() {
      // Returns a new builder on each call; every BI component built from it shares this root.
      return new BoosterBIComponentBuilder(buzzBoosterComponentImpl);
    }

    @Override
    public UserComponent.Builder userComponent() {
      // Returns a new builder on each call, so the app can build a separate user graph per user id
      // against the same root.
      return new UserComponentBuilder(buzzBoosterComponentImpl);
    }

    @Override
    public void inject(NotificationEntryActivity notificationEntryActivity) {
      injectNotificationEntryActivity(notificationEntryActivity);
    }

    @Override
    public void inject(AttendanceCampaignView attendanceCampaignView) {
      injectAttendanceCampaignView(attendanceCampaignView);
    }

    @Override
    public void inject(AttendanceV2CampaignView attendanceV2CampaignView) {
      injectAttendanceV2CampaignView(attendanceV2CampaignView);
    }

    @Override
    public void inject(BottomSheetDialog bottomSheetDialog) {
      injectBottomSheetDialog(bottomSheetDialog);
    }

    @Override
    public void inject(StampCampaignView stampCampaignView) {
      injectStampCampaignView(stampCampaignView);
    }

    @Override
    public void inject(CalendarCell calendarCell) {
      injectCalendarCell(calendarCell);
    }

    @Override
    public void inject(SecretRewardItem secretRewardItem) {
      injectSecretRewardItem(secretRewardItem);
    }

    @Override
    public void inject(ImageBanners imageBanners) {
      injectImageBanners(imageBanners);
    }

    @Override
    public void inject(PageEntryView pageEntryView) {
      injectPageEntryView(pageEntryView);
    }

    @Override
    public void inject(BoxedInformationView boxedInformationView) {
      injectBoxedInformationView(boxedInformationView);
    }

    @Override
    public void inject(OptInMarketingCampaignView optInMarketingCampaignView) {
      injectOptInMarketingCampaignView(optInMarketingCampaignView);
    }

    @Override
    public void inject(CampaignResultView campaignResultView) {
      injectCampaignResultView(campaignResultView);
    }

    @Override
    public void inject(ImageComponentView imageComponentView) {
      injectImageComponentView(imageComponentView);
    }

    @Override
    public void inject(PopUpDialog popUpDialog) {
      injectPopUpDialog(popUpDialog);
    }

    @Override
    public void inject(GifticonActivity gifticonActivity) {
      injectGifticonActivity(gifticonActivity);
    }

    private BuzzBooster injectBuzzBooster(BuzzBooster instance) {
      // Config, event sending, in-app navigation, page navigation, user data and token manager are
      // built fresh here; only the error tracker and FCM handler come from memoized providers.
      BuzzBooster_MembersInjector.injectFetchBuzzBoosterConfig(instance, createFetchBuzzBoosterConfig());
      BuzzBooster_MembersInjector.injectSendEvent(instance, createSendEvent());
      BuzzBooster_MembersInjector.injectErrorTracker(instance, (SentryLight) sentryLightProvider.get());
      BuzzBooster_MembersInjector.injectInAppMessageNavigator(instance, createInAppMessageNavigator());
      BuzzBooster_MembersInjector.injectFcmNotificationHandler(instance, (FCMNotificationHandler) fCMNotificationHandlerProvider.get());
      BuzzBooster_MembersInjector.injectLocalUserDataSource(instance, localUserDataSource());
      BuzzBooster_MembersInjector.injectPageNavigator(instance, createPageNavigator());
      BuzzBooster_MembersInjector.injectAuthorizationTokenManager(instance, createAuthorizationTokenManager());
      return instance;
    }

    private SendEvent createSendEvent() {
      // A new SendEvent on each call, wrapping the one memoized SendEventService.
      return new SendEvent((SendEventService) sendEventServiceProvider.get());
    }

    private InAppMessageNavigator createInAppMessageNavigator() {
      // Builds three new objects per call, including its own FetchBuzzBoosterConfig, all resting
      // on shared memoized dependencies.
      return new InAppMessageNavigator(createSkipInAppMessageService(), createFetchInAppMessages(), createFetchBuzzBoosterConfig());
    }

    private SkipInAppMessageService createSkipInAppMessageService() {
      // Uses the root's memoized SharedPreferences, so every skip service shares stored state
      // through that one object.
      return new SkipInAppMessageService((SharedPreferences) sharedPreferencesProvider.get());
    }

    private FetchInAppMessages createFetchInAppMessages() {
      return new FetchInAppMessages(createInAppMessageRepository());
    }

    private InAppMessageRepositoryImpl createInAppMessageRepository() {
      return new InAppMessageRepositoryImpl(createRemoteInAppMessageDataSource());
    }

    private RemoteInAppMessageDataSource createRemoteInAppMessageDataSource() {
      // Passes the raw appKey field directly rather than stringProvider; both hold the same value.
      return new RemoteInAppMessageDataSource((BuzzBoosterApi) buzzBoosterApiProvider.get(), appKey);
    }

    private FetchBuzzBoosterConfig createFetchBuzzBoosterConfig() {
      // The cast must match what DoubleCheck over BuzzBoosterConfigRepositoryImpl yields, which
      // implements BuzzBoosterConfigRepository.
      return new FetchBuzzBoosterConfig((BuzzBoosterConfigRepository) buzzBoosterConfigRepositoryProvider.get());
    }

    private PageNavigator createPageNavigator() {
      return new PageNavigator(createFetchBuzzBoosterConfig());
    }

    private AuthorizationTokenManager createAuthorizationTokenManager() {
      // Builds a separate token manager from the raw context and app key each time it is called.
      return new AuthorizationTokenManager(applicationContext, appKey);
    }

    private BannerRepositoryImpl createBannerRepository() {
      // New repository per call over the shared API.
      return new BannerRepositoryImpl((BuzzBoosterApi) buzzBoosterApiProvider.get(), appKey);
    }

    private NotificationEntryActivity injectNotificationEntryActivity(
        NotificationEntryActivity instance) {
      // Only NotificationEntryActivity's own member is set; subclasses such as GifticonActivity
      // also call this injector from their own methods.
      NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, localUserDataSource());
      return instance;
    }

    private AttendanceCampaignView injectAttendanceCampaignView(AttendanceCampaignView instance) {
      // Each of these view injections hands out the same root-wide ImageLoader.
      AttendanceCampaignView_MembersInjector.injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
      return instance;
    }

    private AttendanceV2CampaignView injectAttendanceV2CampaignView(
        AttendanceV2CampaignView instance) {
      AttendanceV2CampaignView_MembersInjector.injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
      return instance;
    }

    private BottomSheetDialog injectBottomSheetDialog(BottomSheetDialog instance) {
      BottomSheetDialog_MembersInjector.injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
      // activityNavigator() makes a new ActivityNavigator per injection, built from the
      // application context.
      BottomSheetDialog_MembersInjector.injectActivityNavigator(instance, activityNavigator());
      return instance;
    }

    private StampCampaignView injectStampCampaignView(StampCampaignView instance) {
      StampCampaignView_MembersInjector.injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
      return instance;
    }

    private CalendarCell injectCalendarCell(CalendarCell instance) {
      CalendarCell_MembersInjector.injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
      return instance;
    }

    private SecretRewardItem injectSecretRewardItem(SecretRewardItem instance) {
      SecretRewardItem_MembersInjector.injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
      return instance;
    }

    private ImageBanners injectImageBanners(ImageBanners instance) {
      ImageBanners_MembersInjector.injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
      ImageBanners_MembersInjector.injectActivityNavigator(instance, activityNavigator());
      return instance;
    }

    private PageEntryView injectPageEntryView(PageEntryView instance) {
      PageEntryView_MembersInjector.injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
      PageEntryView_MembersInjector.injectActivityNavigator(instance, activityNavigator());
      return instance;
    }

    private BoxedInformationView injectBoxedInformationView(BoxedInformationView instance) {
      BoxedInformationView_MembersInjector.injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
      return instance;
    }

    private OptInMarketingCampaignView injectOptInMarketingCampaignView(
        OptInMarketingCampaignView instance) {
      OptInMarketingCampaignView_MembersInjector.injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
      return instance;
    }

    private CampaignResultView injectCampaignResultView(CampaignResultView instance) {
      CampaignResultView_MembersInjector.injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
      return instance;
    }

    private ImageComponentView injectImageComponentView(ImageComponentView instance) {
      ImageComponentView_MembersInjector.injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
      return instance;
    }

    private PopUpDialog injectPopUpDialog(PopUpDialog instance) {
      PopUpDialog_MembersInjector.injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
      return instance;
    }

    private GifticonActivity injectGifticonActivity(GifticonActivity instance) {
      // The inherited member is set first, then GifticonActivity's own image loader.
      NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, localUserDataSource());
      GifticonActivity_MembersInjector.injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
      return instance;
    }

    private LocalUserDataSource localUserDataSource() {
      // A new wrapper on each call over the one memoized SharedPreferences, so every
      // LocalUserDataSource reads the same store.
      return new LocalUserDataSource((SharedPreferences) sharedPreferencesProvider.get());
    }

    private ActivityNavigator activityNavigator() {
      // Builds a new navigator each time from the application context; activityNavigatorProvider
      // is not used by this path.
      return new ActivityNavigator(applicationContext);
    }
  }
}
