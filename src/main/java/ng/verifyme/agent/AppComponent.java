/*
 * Builds the app's object graph by hand as a tree of components: an application-level AppComponent
 * with activity-retained, activity, fragment, service and view-model components below it. Each
 * component comes from a builder that insists on its one required input. Shared pieces sit behind
 * Providers set in initialize; only Gson, the Context, the weak Context and the
 * ConnectivityManager are cached, while most create* helpers and all view-model providers
 * construct new objects per call. Android classes get their fields through inject methods and
 * injector helpers, and view models through a map of providers keyed by class name.
 */
package ng.verifyme.agent;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import com.apollographql.apollo.ApolloClient;
import com.google.gson.Gson;

import androidx.hilt.work.WorkerAssistedFactory;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;
import javax.inject.Provider;
import workers.AppWorkerFactory;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

import address.usecase.AddressCommentUseCase;
import address.usecase.AddressExistsUseCase;
import address.usecase.AddressGalleryUseCase;
import address.usecase.AddressPairUseCase;
import address.usecase.AddressVerificationUseCase;
import address.usecase.DeleteAddressUseCase;
import address.usecase.MapAddressesUseCase;
import address.usecase.PlatformNamesUseCase;
import ng.verifyme.agent.presentation.viewmodels.tracking.AgentTrackingViewModelNameLookup;
import app.auth.usecases.CheckAccountUseCase;
import app.auth.usecases.LoginUseCase;
import app.auth.usecases.LogoutUseCase;
import app.auth.usecases.ResetPasswordUseCase;
import app.auth.usecases.SignUpUseCase;
import app.auth.usecases.VerifyIdUseCase;
import app.auth.usecases.VerifyOtpUseCase;
import bank.GetAccountUseCase;
import bank.GetBanksUseCase;
import app.availability.NetworkAvailabilityLiveData;
import ng.verifyme.agent.presentation.viewmodels.dashboard.DashboardViewModelNameLookup;
import di.ConnectivityModule_ProvideConnectivityManagerFactory;
import di.ContextModule_ProvideContextFactory;
import di.DatabaseModule_ProvideDatabaseFactory;
import di.GsonModule;
import di.NetworkModule;
import di.WeakContextModule_ProvideWeakContextFactory;
import ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModelNameLookup;
import sd.HelpContentPage;
import help.HelpContentPageInjector;
import ng.verifyme.agent.presentation.viewmodels.identity.IdentityVerificationViewModelNameLookup;
import identityusecases.GetIdentityTypesUseCase;
import identityusecases.VerifyIdentityUseCase;
import ng.verifyme.agent.presentation.viewmodels.verification.JourneyViewModelNameLookup;
import ng.verifyme.agent.presentation.viewmodels.leaderboard.LeaderboardViewModelNameLookup;
import ng.verifyme.agent.presentation.viewmodels.location.LocationViewModelNameLookup;
import locationusecases.GetFilterableLgasUseCase;
import locationusecases.GetLgasUseCase;
import locationusecases.GetStatesUseCase;
import ng.verifyme.agent.presentation.viewmodels.login.LoginViewModelNameLookup;
import ng.verifyme.agent.presentation.viewmodels.main.MainViewModelNameLookup;
import injector.MoreFragmentInjector;
import ng.verifyme.agent.presentation.viewmodels.notification.NotificationViewModelNameLookup;
import notificationusecases.GetNotificationsUseCase;
import notificationusecases.NotificationTokenUseCase;
import notificationusecases.ReadNotificationUseCase;
import ng.verifyme.agent.presentation.viewmodels.onboarding.OnboardingViewModelNameLookup;
import ng.verifyme.agent.presentation.viewmodels.payment.PaymentHistoryViewModelNameLookup;
import app.payment.usecase.PaymentHistoryUseCase;
import property.usecase.PropertyInvalidateUseCase;
import property.usecase.PropertyListUseCase;
import property.usecase.PropertyNamesUseCase;
import property.usecase.PropertyVerificationUseCase;
import agent.helpers.MainThreadSchedulers;
import ng.verifyme.agent.presentation.viewmodels.more.settings.SettingsViewModelNameLookup;
import ng.verifyme.agent.presentation.viewmodels.splash.SplashViewModelNameLookup;
import app.tracking.TrackingReporter;
import ng.verifyme.agent.presentation.mapper.AddressMapper2;
import ng.verifyme.agent.presentation.mapper.PropertyMapper2;
import app.domain.usecase.GetProfileUseCase;
import app.domain.usecase.GetUserAnalyticsUseCase;
import app.domain.usecase.GetUserDashboardUseCase;
import app.domain.usecase.GetUserUseCase;
import app.domain.usecase.GetWorkAvailabilityUseCase;
import app.domain.usecase.SetWorkAvailabilityUseCase;
import app.domain.usecase.UpdateProfileUseCase;
import app.domain.usecase.UpdateUserUseCase;
import app.verification.ui.JourneyDialogFragment;
import app.verification.ui.PreferenceFragmentInjector;

import ng.verifyme.agent.cache.apis.AddressCacheImpl;
import ng.verifyme.agent.cache.apis.NotificationCacheImpl;
import ng.verifyme.agent.cache.apis.PropertyCacheImpl;
import ng.verifyme.agent.cache.apis.SharedPrefManager;
import ng.verifyme.agent.cache.apis.UserCacheImpl;
import ng.verifyme.agent.cache.config.RemoteConfigCache;
import ng.verifyme.agent.cache.db.AppDatabase;
import ng.verifyme.agent.cache.leaderboard.LeaderboardCacheImpl;
import ng.verifyme.agent.cache.mappers.AddressMapper;
import ng.verifyme.agent.cache.mappers.NotificationMapper;
import ng.verifyme.agent.cache.tracking.LocationCache;
import ng.verifyme.agent.cache.tracking.TrackingCache;
import ng.verifyme.agent.cache.verification.JourneyCache;
import ng.verifyme.agent.data.mappers.AddressGalleryMappers;
import ng.verifyme.agent.data.mappers.AdressGalleryRequestMapper;
import ng.verifyme.agent.data.mappers.IdentityMapper;
import ng.verifyme.agent.data.mappers.PaymentHistoryMappers;
import ng.verifyme.agent.data.mappers.PaymentHistoryRequestMapper;
import ng.verifyme.agent.data.repositories.address.AddressFlowRepositoryImpl;
import ng.verifyme.agent.data.repositories.address.AddressGalleryRepositoryImpl;
import ng.verifyme.agent.data.repositories.address.AddressRepositoryImpl;
import ng.verifyme.agent.data.repositories.auth.AuthRepositoryImpl;
import ng.verifyme.agent.data.repositories.bank.BankRepositoryImpl;
import ng.verifyme.agent.data.repositories.identity.IdentityRepositoryImpl;
import ng.verifyme.agent.data.repositories.location.LocationRepositoryImpl;
import ng.verifyme.agent.data.repositories.notification.NotificationRepositoryImpl;
import ng.verifyme.agent.data.repositories.payment_history.PaymentHistoryRepositoryImpl;
import ng.verifyme.agent.data.repositories.properties.PropertyFlowRepositoryImpl;
import ng.verifyme.agent.data.repositories.properties.PropertyRespositoryImpl;
import ng.verifyme.agent.data.repositories.user.UserRepositoryImpl;
import ng.verifyme.agent.presentation.viewmodels.dashboard.DashboardViewModel;
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.AddressGalleryViewModel;
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.AddressGalleryViewModelNameLookup;
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.AddressPagingViewModel;
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.AddressPagingViewModelNameLookup;
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.AddressViewModel;
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.AddressViewModelNameLookup;
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.BusinessAddressViewModel;
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.BusinessAddressViewModelNameLookup;
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.PendingAddressViewModel;
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.PendingAddressViewModelNameLookup;
import ng.verifyme.agent.presentation.viewmodels.dashboard.property.PendingPropertyViewModel;
import ng.verifyme.agent.presentation.viewmodels.dashboard.property.PendingPropertyViewModelNameLookup;
import ng.verifyme.agent.presentation.viewmodels.dashboard.property.PropertyViewModel;
import ng.verifyme.agent.presentation.viewmodels.dashboard.property.PropertyViewModelNameLookup;
import ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel;
import ng.verifyme.agent.presentation.viewmodels.identity.IdentityVerificationViewModel;
import ng.verifyme.agent.presentation.viewmodels.leaderboard.LeaderboardViewModel;
import ng.verifyme.agent.presentation.viewmodels.location.LocationViewModel;
import ng.verifyme.agent.presentation.viewmodels.login.LoginViewModel;
import ng.verifyme.agent.presentation.viewmodels.main.MainViewModel;
import ng.verifyme.agent.presentation.viewmodels.map.MapNearByAddressViewModel;
import ng.verifyme.agent.presentation.viewmodels.map.MapNearByAddressViewModelNameLookup;
import ng.verifyme.agent.presentation.viewmodels.map.MapViewModel;
import ng.verifyme.agent.presentation.viewmodels.map.MapViewModelNameLookup;
import ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel;
import ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModelNameLookup;
import ng.verifyme.agent.presentation.viewmodels.more.settings.SettingsViewModel;
import ng.verifyme.agent.presentation.viewmodels.notification.NotificationViewModel;
import ng.verifyme.agent.presentation.viewmodels.onboarding.OnboardingViewModel;
import ng.verifyme.agent.presentation.viewmodels.payment.PaymentHistoryViewModel;
import ng.verifyme.agent.presentation.viewmodels.payout.PayoutHistoryViewModel;
import app.payment.usecase.PayoutHistoryUseCase;
import ng.verifyme.agent.data.repositories.payout.PayoutRepositoryImpl;
import ng.verifyme.agent.cache.apis.PayoutCacheImpl;
import ng.verifyme.agent.remote.apis.PayoutRemoteImpl;
import ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel;
import ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModelKey;
import ng.verifyme.agent.presentation.viewmodels.splash.SplashViewModel;
import ng.verifyme.agent.presentation.viewmodels.tracking.AgentTrackingViewModel;
import ng.verifyme.agent.presentation.viewmodels.verification.JourneyViewModel;
import ng.verifyme.agent.remote.apis.AddressFlowRemoteImpl;
import ng.verifyme.agent.remote.apis.AddressGalleryRemoteImpl;
import ng.verifyme.agent.remote.apis.AddressRemoteImpl;
import ng.verifyme.agent.remote.apis.AuthRemoteImpl;
import ng.verifyme.agent.remote.apis.BankRemoteImpl;
import ng.verifyme.agent.remote.apis.IdentityRemoteImpl;
import ng.verifyme.agent.remote.apis.LocationRemoteImpl;
import ng.verifyme.agent.remote.apis.NotificationRemoteImpl;
import ng.verifyme.agent.remote.apis.PaymentHistoryRemoteImpl;
import ng.verifyme.agent.remote.apis.PropertiesFlowRemoteImpl;
import ng.verifyme.agent.remote.apis.PropertiesRemoteImpl;
import ng.verifyme.agent.remote.apis.UserRemoteImpl;
import ng.verifyme.agent.remote.mappers.AddressGalleryMapper;
import ng.verifyme.agent.remote.mappers.BankMapper;
import ng.verifyme.agent.remote.mappers.LocationMapper;
import ng.verifyme.agent.remote.mappers.PaymentHistoryMapper;
import ng.verifyme.agent.remote.mappers.PropertyMapper;
import ng.verifyme.agent.remote.mappers.UserMapper;
import ng.verifyme.agent.remote.service.AuthInterceptor;
import ng.verifyme.agent.remote.workers.TrackingApiWorker_AssistedFactory;
import ng.verifyme.agent.remote.workers.TrackingApiWorker_AssistedFactory_Factory;
import ng.verifyme.agent.remote.workers.VerifyAddressWorker_AssistedFactory;
import ng.verifyme.agent.remote.workers.VerifyAddressWorker_AssistedFactory_Factory;
import ng.verifyme.agent.remote.workers.VerifyPropertyWorker_AssistedFactory;
import ng.verifyme.agent.remote.workers.VerifyPropertyWorker_AssistedFactory_Factory;
import ng.verifyme.agent.ui.dashboard.DashboardFragment;
import ng.verifyme.agent.ui.dashboard.DashboardFragmentLeaderboardInjector;
import ng.verifyme.agent.ui.dashboard.address.AddressFragment;
import ng.verifyme.agent.ui.dashboard.address.AddressVerificationFragment;
import ng.verifyme.agent.ui.dashboard.address.AllAddressesFragment;
import ng.verifyme.agent.ui.dashboard.address.BaseJobDetailFragment;
import ng.verifyme.agent.ui.dashboard.address.BusinessAddressVerificationFragment;
import ng.verifyme.agent.ui.dashboard.address.CompletedAddressDetailFragment;
import ng.verifyme.agent.ui.dashboard.address.PendingAddressDetailFragment;
import ng.verifyme.agent.ui.dashboard.address.business.PendingBusinessAddressDetailFragment;
import ng.verifyme.agent.ui.dashboard.asset.AllAssetsFragment;
import ng.verifyme.agent.ui.dashboard.asset.AssetFragment;
import ng.verifyme.agent.ui.dashboard.asset.AssetVerificationFragment;
import ng.verifyme.agent.ui.dashboard.asset.PendingAssetsDetailFragment;
import ng.verifyme.agent.ui.dashboard.notification.NotificationFragment;
import ng.verifyme.agent.ui.dashboard.notification.NotificationService;
import ng.verifyme.agent.ui.dashboard.notification.NotificationServiceFieldInjector;
import ng.verifyme.agent.ui.forgotpassword.ForgotPasswordFragment;
import ng.verifyme.agent.ui.identity.IdentityVerificationFragment;
import ng.verifyme.agent.ui.leaderboard.BaseLeaderboardLevelFragment;
import ng.verifyme.agent.ui.leaderboard.BaseLeaderboardLevelFragmentCacheInjector;
import ng.verifyme.agent.ui.leaderboard.LeaderboardFragment;
import ng.verifyme.agent.ui.leaderboard.LeaderboardFragmentCacheInjector;
import ng.verifyme.agent.ui.login.LoginFragment;
import ng.verifyme.agent.ui.map.MapFragment;
import ng.verifyme.agent.ui.more.MoreFragment;
import ng.verifyme.agent.ui.more.contact.ContactUsFragment;
import ng.verifyme.agent.ui.more.payout.PayoutHistoryFragment;
import ng.verifyme.agent.ui.more.profile.EditProfileFragment;
import ng.verifyme.agent.ui.more.profile.ViewProfileFragment;
import ng.verifyme.agent.ui.more.settings.SettingsFragment;
import ng.verifyme.agent.ui.more.vmnid.VerifymeIdFragment;
import ng.verifyme.agent.ui.more.web.WebFragment;
import ng.verifyme.agent.ui.onboarding.OnboardingFragment;
import ng.verifyme.agent.ui.payment.PaymentHistoryDetails;
import ng.verifyme.agent.ui.payment.PaymentHistoryFragment;
import ng.verifyme.agent.ui.register.RegisterFragment;
import ng.verifyme.agent.ui.register.RegisterFragmentFieldInjector;
import ng.verifyme.agent.ui.splash.SplashFragment;
import ng.verifyme.agent.usecase.leaderboard.LeaderboardBusinessContractImpl;

/**
 * Root of the graph, one per AppComponentBuilder.build() call. The nested component classes are
 * static, so each receives this instance explicitly and calls its create* helpers and provider
 * fields to build the app-level parts of their graphs.
 */
public final class AppComponent extends FragmentEntryPoint {
  /**
   * Alias of this handed to every SwitchingProvider and child builder. The static nested classes
   * have no implicit outer reference, so they reach the parent's fields and helpers only through a
   * reference passed like this.
   */
  private final AppComponent appComponent = this;

  /**
   * Source of the application Context, read by createAppDatabase and by SwitchingProvider cases 3,
   * 7 and 8. It must be set before any provider's get() runs; the constructor assigns it before
   * initialize, and before the instance is returned to anyone.
   */
  private final ApplicationContextModule applicationModule;

  /**
   * Wrapped in SingleCheck, which keeps the first Gson it gets and returns it afterwards without
   * locking. Two threads racing on the very first call may each build one, but once a value is
   * stored every SharedPrefManager, LocationCache, remote and worker factory reading this provider
   * gets that stored Gson.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Wrapped in DoubleCheck, which creates the value at most once under a lock, so every
   * SharedPrefManager and remote built here receives the same Context object from case 3.
   */
  private Provider<Context> contextProvider;

  /**
   * Not wrapped, so each get() runs case 4 and constructs a new AuthRemoteImpl, which in turn
   * pulls a client from retrofitProvider.
   */
  private Provider<AuthRemoteImpl> authRemoteProvider;

  /**
   * Yields the ApolloClient from SwitchingProvider case 1 and is not wrapped in a caching
   * provider, so each get() calls NetworkModule.provideApolloClient again with a newly built
   * AuthInterceptor. Every remote helper below calls get() separately.
   */
  private Provider<ApolloClient> retrofitProvider;

  /**
   * Worker factory providers for ids 0, 5 and 6; none is cached, and they are reached only through
   * the map that createWorkerFactories builds, so a factory is made each time that map entry's
   * provider is asked.
   */
  private Provider<TrackingApiWorker_AssistedFactory> trackingApiWorkerFactoryProvider;

  private Provider<VerifyAddressWorker_AssistedFactory> verifyAddressWorkerFactoryProvider;

  private Provider<VerifyPropertyWorker_AssistedFactory> verifyPropertyWorkerFactoryProvider;

  /**
   * DoubleCheck-cached, so all LocationViewModel instances built from this graph
   * (ViewModelSwitchingProvider case 10) share one WeakReference to the application Context.
   */
  private Provider<WeakReference<Context>> contextWeakRefProvider;

  /**
   * DoubleCheck-cached, so each NetworkAvailabilityLiveData built by ViewModelComponentImpl
   * watches the same ConnectivityManager.
   */
  private Provider<ConnectivityManager> connectivityManagerProvider;

  /**
   * Reached only from AppComponentBuilder.build(), after the module has been checked. Storing the
   * module, then creating the providers, calls no get(), so nothing in the graph is built until
   * some caller first asks for it.
   */
  private AppComponent(ApplicationContextModule applicationContextModuleParam) {
    this.applicationModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);

  }

  /**
   * Returns a new builder per call; each build() from a different builder gives a separate graph
   * with its own cached Gson, Context, weak Context and ConnectivityManager.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Constructs a new AppWorkerFactory over a freshly built three-entry map of worker factory
   * providers; injectApp is its only caller here.
   */
  private AppWorkerFactory createWorkerFactory() {
    return new AppWorkerFactory(createWorkerFactories());
  }

  /**
   * Combines the database from createAppDatabase, the cache-layer AddressMapper and a new
   * SharedPrefManager; apart from what the database factory and the cached Gson and Context
   * supply, nothing is shared between two calls.
   */
  private AddressCacheImpl createAddressCache() {
    return new AddressCacheImpl(createAppDatabase(), new AddressMapper(), createSharedPrefManager());
  }

  /**
   * Uses the remote-layer AddressMapper, written out in full because cache.mappers.AddressMapper
   * owns the short name in this file; the cache, remote and data layers each have a distinct
   * AddressMapper type and they are not interchangeable here.
   */
  private AddressFlowRemoteImpl createAddressFlowRemote() {
    return new AddressFlowRemoteImpl(retrofitProvider.get(), new ng.verifyme.agent.remote.mappers.AddressMapper());
  }

  private AddressGalleryRemoteImpl createAddressGalleryRemote() {
    return new AddressGalleryRemoteImpl(retrofitProvider.get(), new AddressGalleryMapper());
  }

  /**
   * Unlike createAddressFlowRemote, this remote also takes the shared Context and the cached Gson
   * besides the client and the remote-layer mapper.
   */
  private AddressRemoteImpl createAddressRemote() {
    return new AddressRemoteImpl(retrofitProvider.get(), new ng.verifyme.agent.remote.mappers.AddressMapper(), contextProvider.get(), gsonProvider.get());
  }

  /**
   * Hands the module's application Context straight to DatabaseModule rather than going through
   * contextProvider. Nothing in this class caches the result, so whether callers share one
   * AppDatabase is decided by DatabaseModule_ProvideDatabaseFactory alone.
   */
  private AppDatabase createAppDatabase() {
    return DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
  }

  /**
   * Passing authRemoteProvider itself, not authRemoteProvider.get(), is what lets the client be
   * built. Case 4 builds AuthRemoteImpl from retrofitProvider.get(), which runs case 1, which
   * calls this method; calling get() here would cycle 1, interceptor, 4, 1 until the stack
   * overflowed.
   */
  private AuthInterceptor createAuthInterceptor() {
    return new AuthInterceptor(createUserCache(), authRemoteProvider);
  }

  private BankRemoteImpl createBankRemote() {
    return new BankRemoteImpl(retrofitProvider.get(), new BankMapper());
  }

  private IdentityRemoteImpl createIdentityRemote() {
    return new IdentityRemoteImpl(retrofitProvider.get(), new UserMapper());
  }

  /**
   * JourneyCache over its own new SharedPrefManager; ActivityComponentImpl keeps an identical
   * helper that MainActivity receives instead.
   */
  private JourneyCache createJourneyCache() {
    return new JourneyCache(createSharedPrefManager());
  }

  /**
   * The leaderboard contract receives a client and its own LeaderboardCacheImpl;
   * LeaderboardViewModel (case 9) is also handed a second, separate cache built by
   * createLeaderboardCache.
   */
  private LeaderboardBusinessContractImpl createLeaderboardBusinessContract() {
    return new LeaderboardBusinessContractImpl(retrofitProvider.get(), createLeaderboardCache());
  }

  private LeaderboardCacheImpl createLeaderboardCache() {
    return new LeaderboardCacheImpl(createSharedPrefManager());
  }

  /**
   * The most called helper in this graph: all but two of the fragment injections below call it,
   * each time producing a LocationCache with its own SharedPrefManager and the cached Gson.
   */
  private LocationCache createLocationCache() {
    return new LocationCache(createSharedPrefManager(), gsonProvider.get());
  }

  private LocationRemoteImpl createLocationRemote() {
    return new LocationRemoteImpl(retrofitProvider.get(), new LocationMapper());
  }

  /**
   * Keys are the workers' fully qualified class names written as literal strings, so moving or
   * renaming a worker class without editing its key leaves that worker without a factory in this
   * map. newMapBuilder(3) sizes the map for exactly these three entries.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> createWorkerFactories() {
    // The raw (Provider) casts turn off generic checking. Each provider must really yield an WorkerAssistedFactory
    // for a ListenableWorker subtype, or the mismatch shows up only where a map value is used.
    return MapBuilder.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(3)
        .put("ng.verifyme.agent.remote.workers.TrackingApiWorker", (Provider) trackingApiWorkerFactoryProvider)
        .put("ng.verifyme.agent.remote.workers.VerifyAddressWorker", (Provider) verifyAddressWorkerFactoryProvider)
        .put("ng.verifyme.agent.remote.workers.VerifyPropertyWorker", (Provider) verifyPropertyWorkerFactoryProvider)
        .build();
  }

  /**
   * Argument order here is database, SharedPrefManager, mapper, which differs from
   * createAddressCache and createPropertyCache (database, mapper, SharedPrefManager); the
   * constructors fix the order, so it cannot be made uniform by swapping.
   */
  private NotificationCacheImpl createNotificationCache() {
    return new NotificationCacheImpl(createAppDatabase(), createSharedPrefManager(), new NotificationMapper());
  }

  private NotificationRemoteImpl createNotificationRemote() {
    return new NotificationRemoteImpl(retrofitProvider.get(), new ng.verifyme.agent.remote.mappers.NotificationMapper());
  }

  /**
   * Serves NotificationService injection; ViewModelComponentImpl has its own helper with the same
   * wiring for NotificationViewModel's use cases.
   */
  private NotificationRepositoryImpl createNotificationRepository() {
    return new NotificationRepositoryImpl(createNotificationCache(), createNotificationRemote(), new ng.verifyme.agent.data.mappers.NotificationMapper());
  }

  private PaymentHistoryRemoteImpl createPaymentHistoryRemote() {
    return new PaymentHistoryRemoteImpl(retrofitProvider.get(), new PaymentHistoryMapper());
  }

  private PropertiesFlowRemoteImpl createPropertiesFlowRemote() {
    return new PropertiesFlowRemoteImpl(retrofitProvider.get(), new PropertyMapper());
  }

  /**
   * Like createAddressRemote, this remote receives Context and Gson as well; the flow variant in
   * createPropertiesFlowRemote takes only the client and the remote-layer PropertyMapper.
   */
  private PropertiesRemoteImpl createPropertiesRemote() {
    return new PropertiesRemoteImpl(retrofitProvider.get(), new PropertyMapper(), contextProvider.get(), gsonProvider.get());
  }

  /**
   * The cache-layer PropertyMapper is spelled out in full because the remote-layer PropertyMapper
   * holds the short name in this file.
   */
  private PropertyCacheImpl createPropertyCache() {
    return new PropertyCacheImpl(createAppDatabase(), new ng.verifyme.agent.cache.mappers.PropertyMapper(), createSharedPrefManager());
  }

  /**
   * Builds a new SharedPrefManager on each call from the cached Gson and Context, so one object
   * graph can hold several of them; every cache helper here calls this rather than sharing an
   * instance.
   */
  private SharedPrefManager createSharedPrefManager() {
    return new SharedPrefManager(gsonProvider.get(), contextProvider.get());
  }

  /**
   * Each call makes three SharedPrefManagers: one passed directly, one inside the JourneyCache and
   * one inside the LocationCache, all over the same cached Gson and Context.
   */
  private TrackingReporter createTrackingReporter() {
    return new TrackingReporter(createSharedPrefManager(), createJourneyCache(), createLocationCache(), contextProvider.get());
  }

  /**
   * Separate instance on each call; AuthInterceptor, MainActivity and the auth, user and identity
   * repositories each get their own.
   */
  private UserCacheImpl createUserCache() {
    return new UserCacheImpl(createAppDatabase(), createSharedPrefManager());
  }

  private UserRemoteImpl createUserRemote() {
    return new UserRemoteImpl(retrofitProvider.get(), new UserMapper());
  }

  /**
   * The only field App receives here is set through AppCacheInjector with a new AppWorkerFactory,
   * whose map lookups create the worker factories on demand.
   */
  private App injectApp(App instance) {
    AppCacheInjector.injectCache(instance, createWorkerFactory());
    return instance;
  }

  /**
   * Only creates providers; none calls get(), and SwitchingProvider reads the component's fields
   * only inside get(), so the order of these assignments carries no dependency. Each id must match
   * its case in SwitchingProvider.get: id 1 is the client, id 2 Gson, id 3 Context, id 4
   * AuthRemoteImpl. Ids 2, 3, 7 and 8 are wrapped for caching; the rest build anew per get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    this.gsonProvider = SingleCheck.provider(new SwitchingProvider<Gson>(appComponent, 2));
    this.contextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(appComponent, 3));
    this.authRemoteProvider = new SwitchingProvider<>(appComponent, 4);
    this.retrofitProvider = new SwitchingProvider<>(appComponent, 1);
    this.trackingApiWorkerFactoryProvider = new SwitchingProvider<>(appComponent, 0);
    this.verifyAddressWorkerFactoryProvider = new SwitchingProvider<>(appComponent, 5);
    this.verifyPropertyWorkerFactoryProvider = new SwitchingProvider<>(appComponent, 6);
    this.contextWeakRefProvider = DoubleCheck.provider(new SwitchingProvider<WeakReference<Context>>(appComponent, 7));
    this.connectivityManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConnectivityManager>(appComponent, 8));
  }

  /**
   * Entry point for the Application object; it forwards to injectApp, which sets its single field.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * A new builder per call, so each retained component it builds gets its own
   * ActivityRetainedLifecycle.
   */
  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder(appComponent);
  }

  /**
   * A new builder per call; the caller must pass the Service to it before build().
   */
  @Override
  public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder(appComponent);
  }

  /**
   * Holds the one required input; build() without first calling applicationContextModule(...)
   * fails.
   */
  public static final class AppComponentBuilder {
    private ApplicationContextModule applicationContextModule;

    private AppComponentBuilder() {
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when applicationContextModule was never
     * set. The declared return type is the superclass FragmentEntryPoint, so callers see
     * AppComponent only through it.
     */
    public FragmentEntryPoint build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponent(applicationContextModule);
    }

    /**
     * checkNotNull throws NullPointerException on null, so a null module is refused here rather
     * than at build(); calling this twice keeps the last module given.
     */
    public AppComponentBuilder applicationContextModule(
        ApplicationContextModule applicationModuleParam) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationModuleParam);
      return this;
    }
  }

  /**
   * One per ActivityRetainedComponentBuilder.build(); the activity components and view-model
   * builders created under it all hold this instance, so they share its lifecycle.
   */
  private static final class ActivityRetainedComponentImpl extends BaseFragment2 {
    /**
     * Raw-typed Provider; the stored ActivityRetainedLifecycle is recovered by the cast in
     * getActivityRetainedLifecycle.
     */
    private Provider lifecycleProvider;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private final AppComponent appComponent;

    private ActivityRetainedComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck keeps the first lifecycle, so getActivityRetainedLifecycle returns the same
      // object on every call for this component instead of a new one per call.
      this.lifecycleProvider = (Provider) DoubleCheck.provider(new ActivityRetainedSwitchingProvider<>(appComponent, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return ((ActivityRetainedLifecycle) lifecycleProvider.get());
    }

    /**
     * Passes both the app component and this retained component, which the activity then passes on
     * to its fragment and view-model builders.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(appComponent, activityRetainedComponentImpl);
    }

    /**
     * Only id 0, the retained lifecycle, is defined; any other id throws AssertionError carrying
     * the id, and initialize passes only 0.
     */
    private static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      ActivityRetainedSwitchingProvider(AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Has no required input, so build() always returns a new retained component wired to the app
   * component.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final AppComponent appComponent;

    private ActivityRetainedComponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BaseFragment2 build() {
      return new ActivityRetainedComponentImpl(appComponent);
    }
  }

  /**
   * Handles the two service types that have inject methods here; each injection builds fresh
   * caches through the app component and the local helpers.
   */
  private static final class ServiceComponentImpl extends BaseEntryPoint {
    private final ServiceComponentImpl serviceComponentImpl = this;

    private final AppComponent appComponent;

    private ServiceComponentImpl(AppComponent appComponent, Service serviceParam) {
      this.appComponent = appComponent;

    }

    /**
     * Sets five fields, each a new object: the config source receives a TrackingReporter (three
     * SharedPrefManagers inside) and the location, tracking, journey and remote-config caches each
     * bring one more, so a single injection creates seven SharedPrefManagers.
     */
    private VmnJourneyService injectVmnJourneyService(VmnJourneyService instance) {
      VmnJourneyServiceInjector.injectConfigSource(instance, appComponent.createTrackingReporter());
      VmnJourneyServiceInjector.injectLocationCache(instance, appComponent.createLocationCache());
      VmnJourneyServiceInjector.injectTrackingCache(instance, createTrackingCache());
      VmnJourneyServiceInjector.injectJourneyCache(instance, appComponent.createJourneyCache());
      VmnJourneyServiceInjector.injectRemoteConfigCache(instance, createRemoteConfigCache());
      return instance;
    }

    /**
     * The dispatcher field receives a NotificationRepositoryImpl built by AppComponent from a new
     * notification cache, a new remote and the data-layer NotificationMapper.
     */
    private NotificationService injectNotificationService(NotificationService instance) {
      NotificationServiceFieldInjector.injectDispatcher(instance, appComponent.createNotificationRepository());
      return instance;
    }

    /**
     * Local helper with the same wiring as ActivityComponentImpl's and ViewModelComponentImpl's
     * copies: a RemoteConfigCache over a new SharedPrefManager.
     */
    private RemoteConfigCache createRemoteConfigCache() {
      return new RemoteConfigCache(appComponent.createSharedPrefManager());
    }

    private TrackingCache createTrackingCache() {
      return new TrackingCache(appComponent.createSharedPrefManager());
    }

    @Override
    public void inject(VmnJourneyService vmnJourneyService) {
      injectVmnJourneyService(vmnJourneyService);
    }

    @Override
    public void inject(NotificationService notificationService) {
      injectNotificationService(notificationService);
    }
  }

  /**
   * build() requires service(...) first; checkBuilderRequirement throws IllegalStateException if
   * it was skipped, and service(...) rejects null with NullPointerException.
   */
  private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    private final AppComponent appComponent;

    private Service service;

    private ServiceComponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BaseEntryPoint build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appComponent, service);
    }

    @Override
    public ServiceComponentBuilder service(Service serviceParam) {
      this.service = Preconditions.checkNotNull(serviceParam);
      return this;
    }
  }

  /**
   * One per activity; it serves MainActivity injection, fragment component builders and the
   * view-model factory data for its activity.
   */
  private static final class ActivityComponentImpl extends BaseActivity {
    private final ActivityComponentImpl activityComponentImpl = this;

    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private ActivityComponentImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

    }

    /**
     * Each call builds a new 26-name key set and a new ViewModelComponentBuilder tied to the
     * retained component; Hilt uses that builder to make a ViewModelComponentImpl, with its
     * SavedStateHandle, for each view model it creates.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), new ViewModelComponentBuilder(appComponent, activityRetainedComponentImpl));
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes the activity component along so fragment injections can call its
      // createRemoteConfigCache and reuse its view-model factory data.
      return new FragmentComponentBuilder(appComponent, activityRetainedComponentImpl, activityComponentImpl);
    }

    /**
     * Sets four fields, each a new instance: remote-config, tracking and journey caches from the
     * local helpers and a UserCacheImpl from the app component.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivityInjector.injectRemoteConfigCache(instance, createRemoteConfigCache());
      MainActivityInjector.injectTrackingCache(instance, createTrackingCache());
      MainActivityInjector.injectJourneyCache(instance, createJourneyCache());
      MainActivityInjector.injectUserCache(instance, appComponent.createUserCache());
      return instance;
    }

    /**
     * Same wiring as AppComponent.createJourneyCache; MainActivity and fragment helpers in this
     * activity use this copy.
     */
    private JourneyCache createJourneyCache() {
      return new JourneyCache(appComponent.createSharedPrefManager());
    }

    private RemoteConfigCache createRemoteConfigCache() {
      return new RemoteConfigCache(appComponent.createSharedPrefManager());
    }

    private TrackingCache createTrackingCache() {
      return new TrackingCache(appComponent.createSharedPrefManager());
    }

    @Override
    public void injectActivity(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * The 26 names here must match the 26 keys of getHiltViewModelMap one for one; Hilt routes a
     * view model whose class name is in this set through that map and fails creation when the map
     * lacks the name. PayoutHistoryViewModel's name is a literal string, while the others come
     * from lookup or key classes.
     */
    public Set<String> viewModelKeys() {
      return SetBuilder.<String>newSetBuilder(26).add(AddressGalleryViewModelNameLookup.provide()).add(AddressPagingViewModelNameLookup.provide()).add(AddressViewModelNameLookup.provide()).add(AgentTrackingViewModelNameLookup.provide()).add(BusinessAddressViewModelNameLookup.provide()).add(DashboardViewModelNameLookup.provide()).add(ForgotPasswordViewModelNameLookup.provide()).add(IdentityVerificationViewModelNameLookup.provide()).add(JourneyViewModelNameLookup.provide()).add(LeaderboardViewModelNameLookup.provide()).add(LocationViewModelNameLookup.provide()).add(LoginViewModelNameLookup.provide()).add(MainViewModelNameLookup.provide()).add(MapNearByAddressViewModelNameLookup.provide()).add(MapViewModelNameLookup.provide()).add(NotificationViewModelNameLookup.provide()).add(OnboardingViewModelNameLookup.provide()).add(PaymentHistoryViewModelNameLookup.provide()).add("ng.verifyme.agent.presentation.viewmodels.payout.PayoutHistoryViewModel").add(PendingAddressViewModelNameLookup.provide()).add(PendingPropertyViewModelNameLookup.provide()).add(ProfileViewModelNameLookup.provide()).add(PropertyViewModelNameLookup.provide()).add(RegisterViewModelKey.viewModelKey()).add(SettingsViewModelNameLookup.provide()).add(SplashViewModelNameLookup.provide()).build();
    }
  }

  /**
   * One per fragment; its inject overloads set each fragment's fields from new caches made by the
   * app or activity component.
   */
  private static final class FragmentComponentImpl extends FragmentComponent {
    private final FragmentComponentImpl fragmentComponentImpl = this;

    private final AppComponent appComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private FragmentComponentImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.appComponent = appComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

    }

    /**
     * Delegates to the activity so a fragment's view models use the same key set and the same
     * retained component as the activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Two fields: the LocationCache through the shared FragmentLocationCacheInjector and a
     * LeaderboardCacheImpl through the level-fragment injector, each with its own
     * SharedPrefManager.
     */
    private BaseLeaderboardLevelFragment injectBaseLeaderboardLevelFragment(
        BaseLeaderboardLevelFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      BaseLeaderboardLevelFragmentCacheInjector.injectCache(instance, appComponent.createLeaderboardCache());
      return instance;
    }

    /**
     * Same two-field pattern as the level fragment: location cache plus a separate leaderboard
     * cache.
     */
    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      DashboardFragmentLeaderboardInjector.injectLeaderboardCache(instance, appComponent.createLeaderboardCache());
      return instance;
    }

    private LeaderboardFragment injectLeaderboardFragment(LeaderboardFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      LeaderboardFragmentCacheInjector.injectCache(instance, appComponent.createLeaderboardCache());
      return instance;
    }

    /**
     * The RemoteConfigCache comes from the activity component's helper rather than the app
     * component, since AppComponent has no such helper.
     */
    private MoreFragment injectMoreFragment(MoreFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      MoreFragmentInjector.injectRemoteConfigCache(instance, activityComponentImpl.createRemoteConfigCache());
      return instance;
    }

    /**
     * Same pattern as MoreFragment: location cache plus a RemoteConfigCache from the activity
     * component.
     */
    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      RegisterFragmentFieldInjector.injectRemoteConfigCache(instance, activityComponentImpl.createRemoteConfigCache());
      return instance;
    }

    /**
     * From here most helpers set only the LocationCache, each call building a new one with its own
     * SharedPrefManager; adding a field for one fragment means adding an injector call in its own
     * helper.
     */
    private AddressFragment injectAddressFragment(AddressFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private AddressVerificationFragment injectAddressVerificationFragment(
        AddressVerificationFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private AllAddressesFragment injectAllAddressesFragment(AllAddressesFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private AllAssetsFragment injectAllAssetsFragment(AllAssetsFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private AssetFragment injectAssetFragment(AssetFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private AssetVerificationFragment injectAssetVerificationFragment(
        AssetVerificationFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    /**
     * Reached through injectFragment rather than an inject overload, and sets only the
     * LocationCache.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private BaseJobDetailFragment injectBaseJobDetailFragment(BaseJobDetailFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private BusinessAddressVerificationFragment injectBusinessAddressVerificationFragment(
        BusinessAddressVerificationFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private CompletedAddressDetailFragment injectCompletedAddressDetailFragment(
        CompletedAddressDetailFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private ContactUsFragment injectContactUsFragment(ContactUsFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    /**
     * Sets only the leaderboard cache; unlike nearly every other fragment here, it receives no
     * LocationCache.
     */
    private HelpContentPage injectHelpContentPage(HelpContentPage instance) {
      HelpContentPageInjector.injectLeaderboardCache(instance, appComponent.createLeaderboardCache());
      return instance;
    }

    private IdentityVerificationFragment injectIdentityVerificationFragment(
        IdentityVerificationFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    /**
     * Sets only a SharedPrefManager through PreferenceFragmentInjector; no LocationCache is
     * injected.
     */
    private JourneyDialogFragment injectJourneyDialogFragment(JourneyDialogFragment instance) {
      PreferenceFragmentInjector.injectSharedPrefManager(instance, appComponent.createSharedPrefManager());
      return instance;
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private MapFragment injectMapFragment(MapFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private PaymentHistoryDetails injectPaymentHistoryDetails(PaymentHistoryDetails instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private PaymentHistoryFragment injectPaymentHistoryFragment(PaymentHistoryFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private PayoutHistoryFragment injectPayoutHistoryFragment(PayoutHistoryFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private PendingAddressDetailFragment injectPendingAddressDetailFragment(
        PendingAddressDetailFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private PendingAssetsDetailFragment injectPendingAssetsDetailFragment(
        PendingAssetsDetailFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private PendingBusinessAddressDetailFragment injectPendingBusinessAddressDetailFragment(
        PendingBusinessAddressDetailFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private SplashFragment injectSplashFragment(SplashFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private VerifymeIdFragment injectVerifymeIdFragment(VerifymeIdFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private ViewProfileFragment injectViewProfileFragment(ViewProfileFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    private WebFragment injectWebFragment(WebFragment instance) {
      FragmentLocationCacheInjector.injectLocationCache(instance, appComponent.createLocationCache());
      return instance;
    }

    /**
     * The overload is picked by the argument's compile-time type, so a caller holding a fragment
     * through a base-type reference reaches the base type's method and gets only that type's
     * fields.
     */
    @Override
    public void inject(PaymentHistoryFragment paymentHistoryFragment) {
      injectPaymentHistoryFragment(paymentHistoryFragment);
    }

    @Override
    public void inject(EditProfileFragment editProfileFragment) {
      injectEditProfileFragment(editProfileFragment);
    }

    @Override
    public void inject(IdentityVerificationFragment identityVerificationFragment) {
      injectIdentityVerificationFragment(identityVerificationFragment);
    }

    @Override
    public void inject(AllAssetsFragment allAssetsFragment) {
      injectAllAssetsFragment(allAssetsFragment);
    }

    @Override
    public void inject(AssetVerificationFragment assetVerificationFragment) {
      injectAssetVerificationFragment(assetVerificationFragment);
    }

    @Override
    public void inject(MapFragment mapFragment) {
      injectMapFragment(mapFragment);
    }

    @Override
    public void inject(PaymentHistoryDetails paymentHistoryDetails) {
      injectPaymentHistoryDetails(paymentHistoryDetails);
    }

    @Override
    public void inject(RegisterFragment registerFragment) {
      injectRegisterFragment(registerFragment);
    }

    @Override
    public void inject(VerifymeIdFragment verifymeIdFragment) {
      injectVerifymeIdFragment(verifymeIdFragment);
    }

    @Override
    public void inject(BaseJobDetailFragment baseJobDetailFragment) {
      injectBaseJobDetailFragment(baseJobDetailFragment);
    }

    @Override
    public void inject(SplashFragment splashFragment) {
      injectSplashFragment(splashFragment);
    }

    @Override
    public void inject(AddressVerificationFragment addressVerificationFragment) {
      injectAddressVerificationFragment(addressVerificationFragment);
    }

    @Override
    public void inject(AssetFragment assetFragment) {
      injectAssetFragment(assetFragment);
    }

    @Override
    public void inject(DashboardFragment dashboardFragment) {
      injectDashboardFragment(dashboardFragment);
    }

    @Override
    public void inject(ContactUsFragment contactUsFragment) {
      injectContactUsFragment(contactUsFragment);
    }

    @Override
    public void inject(PayoutHistoryFragment payoutHistoryFragment) {
      injectPayoutHistoryFragment(payoutHistoryFragment);
    }

    @Override
    public void inject(ViewProfileFragment viewProfileFragment) {
      injectViewProfileFragment(viewProfileFragment);
    }

    @Override
    public void inject(MoreFragment moreFragment) {
      injectMoreFragment(moreFragment);
    }

    @Override
    public void inject(ForgotPasswordFragment forgotPasswordFragment) {
      injectForgotPasswordFragment(forgotPasswordFragment);
    }

    @Override
    public void inject(CompletedAddressDetailFragment completedAddressDetailFragment) {
      injectCompletedAddressDetailFragment(completedAddressDetailFragment);
    }

    @Override
    public void inject(PendingAssetsDetailFragment pendingAssetsDetailFragment) {
      injectPendingAssetsDetailFragment(pendingAssetsDetailFragment);
    }

    @Override
    public void inject(WebFragment webFragment) {
      injectWebFragment(webFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(JourneyDialogFragment journeyDialogFragment) {
      injectJourneyDialogFragment(journeyDialogFragment);
    }

    @Override
    public void inject(LeaderboardFragment leaderboardFragment) {
      injectLeaderboardFragment(leaderboardFragment);
    }

    @Override
    public void inject(BusinessAddressVerificationFragment businessAddressVerificationFragment) {
      injectBusinessAddressVerificationFragment(businessAddressVerificationFragment);
    }

    @Override
    public void inject(AddressFragment addressFragment) {
      injectAddressFragment(addressFragment);
    }

    @Override
    public void inject(OnboardingFragment onboardingFragment) {
      injectOnboardingFragment(onboardingFragment);
    }

    @Override
    public void inject(PendingAddressDetailFragment pendingAddressDetailFragment) {
      injectPendingAddressDetailFragment(pendingAddressDetailFragment);
    }

    @Override
    public void inject(BaseLeaderboardLevelFragment baseLeaderboardLevelFragment) {
      injectBaseLeaderboardLevelFragment(baseLeaderboardLevelFragment);
    }

    @Override
    public void inject(NotificationFragment notificationFragment) {
      injectNotificationFragment(notificationFragment);
    }

    /**
     * The one fragment entry named differently from the inject overloads; it takes BaseFragment
     * and sets only its LocationCache.
     */
    @Override
    public void injectFragment(BaseFragment baseFragment) {
      injectBaseFragment(baseFragment);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    @Override
    public void inject(PendingBusinessAddressDetailFragment pendingBusinessAddressDetailFragment) {
      injectPendingBusinessAddressDetailFragment(pendingBusinessAddressDetailFragment);
    }

    @Override
    public void inject(AllAddressesFragment allAddressesFragment) {
      injectAllAddressesFragment(allAddressesFragment);
    }

    /**
     * Routes to the helper that injects the leaderboard cache alone.
     */
    @Override
    public void inject(HelpContentPage helpContentPage) {
      injectHelpContentPage(helpContentPage);
    }
  }

  /**
   * Requires fragment(...) before build(); the fragment is checked and handed to the component.
   */
  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private Fragment fragment;

    private FragmentComponentBuilder(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponent build() {
      // Throws IllegalStateException when fragment(...) was not called; fragment(...) itself
      // throws NullPointerException on null.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragmentParam) {
      this.fragment = Preconditions.checkNotNull(fragmentParam);
      return this;
    }
  }

  /**
   * Requires activity(...) before build(), which fails with IllegalStateException otherwise;
   * activity(...) rejects null with NullPointerException.
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilder(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public BaseActivity build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, activityRetainedComponentImpl, activity);
    }

    @Override
    public ActivityComponentBuilder activity(Activity activityParam) {
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }
  }

  /**
   * One per view model Hilt creates; its helpers build each view model's use cases, repositories,
   * remotes and caches from scratch, leaning on the app component for shared pieces.
   */
  private static final class ViewModelComponentImpl extends ServiceEntryPoint {
    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * The same handle goes to whichever view model this component builds; cases 1, 3, 8, 9, 10, 12
     * and 13 of ViewModelSwitchingProvider do not take it.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * None of these view-model providers is cached, so each get() builds a new view model with its
     * whole dependency graph.
     */
    private Provider<AddressGalleryViewModel> addressGalleryViewModelProvider;

    private Provider<AddressPagingViewModel> addressPagingViewModelProvider;

    private Provider<AddressViewModel> addressViewModelProvider;

    private Provider<AgentTrackingViewModel> agentTrackingViewModelProvider;

    private Provider<BusinessAddressViewModel> businessAddressViewModelProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    private Provider<IdentityVerificationViewModel> identityVerificationViewModelProvider;

    private Provider<JourneyViewModel> journeyViewModelProvider;

    private Provider<LeaderboardViewModel> leaderboardViewModelProvider;

    private Provider<LocationViewModel> locationViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MapNearByAddressViewModel> mapNearByAddressViewModelProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<PaymentHistoryViewModel> paymentHistoryViewModelProvider;

    private Provider<PayoutHistoryViewModel> payoutHistoryViewModelProvider;

    private Provider<PendingAddressViewModel> pendingAddressViewModelProvider;

    private Provider<PendingPropertyViewModel> pendingPropertyViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<PropertyViewModel> propertyViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private ViewModelComponentImpl(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.savedStateHandle = savedStateHandleParam;

      initialize(savedStateHandleParam);

    }

    private PropertyVerificationUseCase createPropertyVerificationUseCase() {
      return new PropertyVerificationUseCase(createPropertyRepository(), new MainThreadSchedulers());
    }

    /**
     * Cache, remote (with Context and Gson) and data-layer mapper are all new per call;
     * PendingPropertyViewModel (case 19) ends up with three separate repositories, one each for
     * its verification, names and invalidate use cases.
     */
    private PropertyRespositoryImpl createPropertyRepository() {
      return new PropertyRespositoryImpl(appComponent.createPropertyCache(), appComponent.createPropertiesRemote(), new ng.verifyme.agent.data.mappers.PropertyMapper());
    }

    private VerifyIdUseCase createVerifyIdUseCase() {
      return new VerifyIdUseCase(createAuthRepository(), new MainThreadSchedulers());
    }

    /**
     * authRemoteProvider.get() builds a new AuthRemoteImpl, which asks retrofitProvider for a
     * client. ForgotPasswordViewModel (case 6) calls this three times, through its check-account,
     * OTP and reset-password use cases, so it holds three auth repositories.
     */
    private AuthRepositoryImpl createAuthRepository() {
      return new AuthRepositoryImpl(appComponent.authRemoteProvider.get(), appComponent.createUserCache(), new ng.verifyme.agent.data.mappers.UserMapper());
    }

    private PlatformNamesUseCase createPlatformNamesUseCase() {
      return new PlatformNamesUseCase(createAddressRepository(), new MainThreadSchedulers());
    }

    /**
     * BusinessAddressViewModel and PendingAddressViewModel (cases 4 and 18) each get three of
     * these, one per comment, platform-names and verification use case.
     */
    private AddressRepositoryImpl createAddressRepository() {
      return new AddressRepositoryImpl(appComponent.createAddressCache(), appComponent.createAddressRemote(), new ng.verifyme.agent.data.mappers.AddressMapper());
    }

    private VerifyOtpUseCase createVerifyOtpUseCase() {
      return new VerifyOtpUseCase(createAuthRepository(), new MainThreadSchedulers());
    }

    /**
     * Every instance observes the single ConnectivityManager cached in the app component.
     */
    private NetworkAvailabilityLiveData createNetworkAvailabilityLiveData() {
      return new NetworkAvailabilityLiveData(appComponent.connectivityManagerProvider.get());
    }

    private CheckAccountUseCase createCheckAccountUseCase() {
      return new CheckAccountUseCase(createAuthRepository(), new MainThreadSchedulers());
    }

    private ResetPasswordUseCase createResetPasswordUseCase() {
      return new ResetPasswordUseCase(createAuthRepository(), new MainThreadSchedulers());
    }

    /**
     * Same wiring as AppComponent.createNotificationRepository; NotificationViewModel (case 15)
     * gets three, one per use case.
     */
    private NotificationRepositoryImpl createNotificationRepository() {
      return new NotificationRepositoryImpl(appComponent.createNotificationCache(), appComponent.createNotificationRemote(), new ng.verifyme.agent.data.mappers.NotificationMapper());
    }

    private SetWorkAvailabilityUseCase createSetWorkAvailabilityUseCase() {
      return new SetWorkAvailabilityUseCase(createUserRepository(), new MainThreadSchedulers());
    }

    /**
     * DashboardViewModel (case 5) gets three, from the user, analytics and dashboard use cases,
     * each with its own UserCacheImpl and UserRemoteImpl.
     */
    private UserRepositoryImpl createUserRepository() {
      return new UserRepositoryImpl(appComponent.createUserCache(), appComponent.createUserRemote(), new ng.verifyme.agent.data.mappers.UserMapper());
    }

    private GetUserUseCase createGetUserUseCase() {
      return new GetUserUseCase(createUserRepository());
    }

    private GetUserDashboardUseCase createGetUserDashboardUseCase() {
      return new GetUserDashboardUseCase(createUserRepository(), new MainThreadSchedulers());
    }

    private GetUserAnalyticsUseCase createGetUserAnalyticsUseCase() {
      return new GetUserAnalyticsUseCase(createUserRepository(), new MainThreadSchedulers());
    }

    private PaymentHistoryUseCase createPaymentHistoryUseCase() {
      return new PaymentHistoryUseCase(createPaymentHistoryRepository(), new MainThreadSchedulers());
    }

    /**
     * Has no cache layer: only the remote, a request mapper and a response mapper.
     */
    private PaymentHistoryRepositoryImpl createPaymentHistoryRepository() {
      return new PaymentHistoryRepositoryImpl(appComponent.createPaymentHistoryRemote(), new PaymentHistoryRequestMapper(), new PaymentHistoryMappers());
    }

    /**
     * Builds the whole payout chain inline; PayoutCacheImpl takes no arguments, so unlike the
     * other caches it receives no database or SharedPrefManager from this graph. Remote and data
     * layers each get their own PayoutMapper type.
     */
    private PayoutHistoryUseCase createPayoutHistoryUseCase() {
      return new PayoutHistoryUseCase(new PayoutRepositoryImpl(new PayoutCacheImpl(), new PayoutRemoteImpl(appComponent.retrofitProvider.get(), new ng.verifyme.agent.remote.mappers.PayoutMapper()), new ng.verifyme.agent.data.mappers.PayoutMapper()), new MainThreadSchedulers());
    }

    private GetLgasUseCase createGetLgasUseCase() {
      return new GetLgasUseCase(createLocationRepository(), new MainThreadSchedulers());
    }

    private GetFilterableLgasUseCase createGetFilterableLgasUseCase() {
      return new GetFilterableLgasUseCase(createLocationRepository(), new MainThreadSchedulers());
    }

    /**
     * The mapper comes first here, unlike the other repositories; RegisterViewModel (case 22) gets
     * two of these, from its LGA and state use cases.
     */
    private LocationRepositoryImpl createLocationRepository() {
      return new LocationRepositoryImpl(new ng.verifyme.agent.data.mappers.LocationMapper(), appComponent.createLocationRemote());
    }

    private GetStatesUseCase createGetStatesUseCase() {
      return new GetStatesUseCase(createLocationRepository(), new MainThreadSchedulers());
    }

    private LoginUseCase createLoginUseCase() {
      return new LoginUseCase(createAuthRepository(), new MainThreadSchedulers());
    }

    private SignUpUseCase createSignUpUseCase() {
      return new SignUpUseCase(createAuthRepository(), new MainThreadSchedulers());
    }

    private PropertyListUseCase createPropertyListUseCase() {
      return new PropertyListUseCase(createPropertyRepository(), new MainThreadSchedulers());
    }

    private PropertyInvalidateUseCase createPropertyInvalidateUseCase() {
      return new PropertyInvalidateUseCase(createPropertyRepository(), new MainThreadSchedulers());
    }

    /**
     * Used directly by PropertyViewModel (case 21) rather than through a use case.
     */
    private PropertyFlowRepositoryImpl createPropertyFlowRepository() {
      return new PropertyFlowRepositoryImpl(appComponent.createPropertiesFlowRemote(), new ng.verifyme.agent.data.mappers.PropertyMapper());
    }

    /**
     * Shares the user cache type with the auth and user repositories but gets its own instance;
     * IdentityVerificationViewModel gets two, one per identity use case.
     */
    private IdentityRepositoryImpl createIdentityRepository() {
      return new IdentityRepositoryImpl(appComponent.createIdentityRemote(), appComponent.createUserCache(), new IdentityMapper());
    }

    private AddressExistsUseCase createAddressExistsUseCase() {
      return new AddressExistsUseCase(createAddressRepository(), new MainThreadSchedulers());
    }

    private PropertyNamesUseCase createPropertyNamesUseCase() {
      return new PropertyNamesUseCase(createPropertyRepository(), new MainThreadSchedulers());
    }

    private MapAddressesUseCase createMapAddressesUseCase() {
      return new MapAddressesUseCase(createAddressRepository(), new MainThreadSchedulers());
    }

    private AddressVerificationUseCase createAddressVerificationUseCase() {
      return new AddressVerificationUseCase(createAddressRepository(), new MainThreadSchedulers());
    }

    private AddressCommentUseCase createAddressCommentUseCase() {
      return new AddressCommentUseCase(createAddressRepository(), new MainThreadSchedulers());
    }

    private AddressPairUseCase createAddressPairUseCase() {
      return new AddressPairUseCase(createAddressRepository(), new MainThreadSchedulers());
    }

    /**
     * Like GetUserUseCase, UpdateUserUseCase and NotificationTokenUseCase, this use case takes no
     * MainThreadSchedulers.
     */
    private DeleteAddressUseCase createDeleteAddressUseCase() {
      return new DeleteAddressUseCase(createAddressRepository());
    }

    private NotificationTokenUseCase createNotificationTokenUseCase() {
      return new NotificationTokenUseCase(createNotificationRepository());
    }

    private GetWorkAvailabilityUseCase createGetWorkAvailabilityUseCase() {
      return new GetWorkAvailabilityUseCase(createUserRepository(), new MainThreadSchedulers());
    }

    private GetNotificationsUseCase createGetNotificationsUseCase() {
      return new GetNotificationsUseCase(createNotificationRepository(), new MainThreadSchedulers());
    }

    private ReadNotificationUseCase createReadNotificationUseCase() {
      return new ReadNotificationUseCase(createNotificationRepository(), new MainThreadSchedulers());
    }

    private AddressGalleryRepositoryImpl createAddressGalleryRepository() {
      return new AddressGalleryRepositoryImpl(appComponent.createAddressGalleryRemote(), new AddressGalleryMappers(), new AdressGalleryRequestMapper());
    }

    private AddressGalleryUseCase createAddressGalleryUseCase() {
      return new AddressGalleryUseCase(createAddressGalleryRepository(), new MainThreadSchedulers());
    }

    /**
     * Only MainViewModel (case 12) uses this helper.
     */
    private TrackingCache createTrackingCache() {
      return new TrackingCache(appComponent.createSharedPrefManager());
    }

    private GetAccountUseCase createGetAccountUseCase() {
      return new GetAccountUseCase(createBankRepository(), new MainThreadSchedulers());
    }

    private BankRepositoryImpl createBankRepository() {
      return new BankRepositoryImpl(appComponent.createBankRemote(), new ng.verifyme.agent.data.mappers.BankMapper());
    }

    private GetBanksUseCase createGetBanksUseCase() {
      return new GetBanksUseCase(createBankRepository(), new MainThreadSchedulers());
    }

    private UpdateProfileUseCase createUpdateProfileUseCase() {
      return new UpdateProfileUseCase(createUserRepository(), new MainThreadSchedulers());
    }

    private GetProfileUseCase createGetProfileUseCase() {
      return new GetProfileUseCase(createUserRepository(), new MainThreadSchedulers());
    }

    private GetIdentityTypesUseCase createGetIdentityTypesUseCase() {
      return new GetIdentityTypesUseCase(createIdentityRepository(), new MainThreadSchedulers());
    }

    private VerifyIdentityUseCase createVerifyIdentityUseCase() {
      return new VerifyIdentityUseCase(createIdentityRepository(), new MainThreadSchedulers());
    }

    /**
     * Handed straight to AddressPagingViewModel and MapNearByAddressViewModel (cases 1 and 13),
     * each receiving its own repository.
     */
    private AddressFlowRepositoryImpl createAddressFlowRepository() {
      return new AddressFlowRepositoryImpl(appComponent.createAddressFlowRemote(), new ng.verifyme.agent.data.mappers.AddressMapper());
    }

    private UpdateUserUseCase createUpdateUserUseCase() {
      return new UpdateUserUseCase(createUserRepository());
    }

    private LogoutUseCase createLogoutUseCase() {
      return new LogoutUseCase(createAuthRepository(), new MainThreadSchedulers());
    }

    private RemoteConfigCache createRemoteConfigCache() {
      return new RemoteConfigCache(appComponent.createSharedPrefManager());
    }

    /**
     * Each id must match its case in ViewModelSwitchingProvider.get; position in this list does
     * not matter, only the id-to-case pairing, as payoutHistoryViewModelProvider shows with id 25
     * at the end. Every provider holds this component, so each view model built reads this
     * component's savedStateHandle.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.addressGalleryViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.addressPagingViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.addressViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.agentTrackingViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.businessAddressViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.dashboardViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      this.forgotPasswordViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 6);
      this.identityVerificationViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 7);
      this.journeyViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 8);
      this.leaderboardViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 9);
      this.locationViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 10);
      this.loginViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 11);
      this.mainViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 12);
      this.mapNearByAddressViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 13);
      this.mapViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 14);
      this.notificationViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 15);
      this.onboardingViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 16);
      this.paymentHistoryViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 17);
      this.pendingAddressViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 18);
      this.pendingPropertyViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 19);
      this.profileViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 20);
      this.propertyViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 21);
      this.registerViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 22);
      this.settingsViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 23);
      this.splashViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 24);
      this.payoutHistoryViewModelProvider = new ViewModelSwitchingProvider<>(appComponent, activityRetainedComponentImpl, viewModelComponentImpl, 25);
    }

    /**
     * Builds a new 26-entry map on each call, keyed by fully qualified class name. For example,
     * the key for PayoutHistoryViewModel maps to payoutHistoryViewModelProvider, whose id 25 runs
     * the last case and returns a new PayoutHistoryViewModel.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(26)
          .put("ng.verifyme.agent.presentation.viewmodels.dashboard.address.AddressGalleryViewModel", ((Provider) addressGalleryViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.dashboard.address.AddressPagingViewModel", ((Provider) addressPagingViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.dashboard.address.AddressViewModel", ((Provider) addressViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.tracking.AgentTrackingViewModel", ((Provider) agentTrackingViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.dashboard.address.BusinessAddressViewModel", ((Provider) businessAddressViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.dashboard.DashboardViewModel", ((Provider) dashboardViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel", ((Provider) forgotPasswordViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.identity.IdentityVerificationViewModel", ((Provider) identityVerificationViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.verification.JourneyViewModel", ((Provider) journeyViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.leaderboard.LeaderboardViewModel", ((Provider) leaderboardViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.location.LocationViewModel", ((Provider) locationViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.login.LoginViewModel", ((Provider) loginViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.main.MainViewModel", ((Provider) mainViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.map.MapNearByAddressViewModel", ((Provider) mapNearByAddressViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.map.MapViewModel", ((Provider) mapViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.notification.NotificationViewModel", ((Provider) notificationViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.onboarding.OnboardingViewModel", ((Provider) onboardingViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.payment.PaymentHistoryViewModel", ((Provider) paymentHistoryViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.payout.PayoutHistoryViewModel", ((Provider) payoutHistoryViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.dashboard.address.PendingAddressViewModel", ((Provider) pendingAddressViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.dashboard.property.PendingPropertyViewModel", ((Provider) pendingPropertyViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel", ((Provider) profileViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.dashboard.property.PropertyViewModel", ((Provider) propertyViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel", ((Provider) registerViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.more.settings.SettingsViewModel", ((Provider) settingsViewModelProvider))
          .put("ng.verifyme.agent.presentation.viewmodels.splash.SplashViewModel", ((Provider) splashViewModelProvider))
          .build();
    }

    /**
     * One class serves all 26 view-model ids by switching on the id, holding the component
     * references each case needs.
     */
    private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      private final AppComponent appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      private final int id;

      ViewModelSwitchingProvider(AppComponent appComponent,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case constructs its view model and every dependency from scratch on each get(); the
        // comment on each case names the class it returns.
        switch (id) {
          case 0: // ng.verifyme.agent.presentation.viewmodels.dashboard.address.AddressGalleryViewModel 
          return (T) new AddressGalleryViewModel(viewModelComponentImpl.createAddressGalleryUseCase(), viewModelComponentImpl.savedStateHandle);

          case 1: // ng.verifyme.agent.presentation.viewmodels.dashboard.address.AddressPagingViewModel 
          return (T) new AddressPagingViewModel(viewModelComponentImpl.createAddressFlowRepository());

          case 2: // ng.verifyme.agent.presentation.viewmodels.dashboard.address.AddressViewModel 
          // AddressMapper2 is the presentation-layer mapper, made new here, as is PropertyMapper2
          // in case 21.
          return (T) new AddressViewModel(viewModelComponentImpl.createAddressPairUseCase(), viewModelComponentImpl.createGetFilterableLgasUseCase(), new AddressMapper2(), viewModelComponentImpl.savedStateHandle);

          case 3: // ng.verifyme.agent.presentation.viewmodels.tracking.AgentTrackingViewModel 
          return (T) new AgentTrackingViewModel(appComponent.createTrackingReporter());

          case 4: // ng.verifyme.agent.presentation.viewmodels.dashboard.address.BusinessAddressViewModel 
          return (T) new BusinessAddressViewModel(viewModelComponentImpl.createAddressCommentUseCase(), viewModelComponentImpl.createPlatformNamesUseCase(), viewModelComponentImpl.createAddressVerificationUseCase(), viewModelComponentImpl.savedStateHandle);

          case 5: // ng.verifyme.agent.presentation.viewmodels.dashboard.DashboardViewModel 
          return (T) new DashboardViewModel(viewModelComponentImpl.createGetUserUseCase(), viewModelComponentImpl.createGetUserAnalyticsUseCase(), viewModelComponentImpl.createGetUserDashboardUseCase(), viewModelComponentImpl.savedStateHandle);

          case 6: // ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel 
          return (T) new ForgotPasswordViewModel(viewModelComponentImpl.createCheckAccountUseCase(), viewModelComponentImpl.createVerifyOtpUseCase(), viewModelComponentImpl.createResetPasswordUseCase(), viewModelComponentImpl.savedStateHandle);

          case 7: // ng.verifyme.agent.presentation.viewmodels.identity.IdentityVerificationViewModel 
          return (T) new IdentityVerificationViewModel(viewModelComponentImpl.createGetIdentityTypesUseCase(), viewModelComponentImpl.createVerifyIdentityUseCase(), viewModelComponentImpl.createGetUserUseCase(), viewModelComponentImpl.createGetWorkAvailabilityUseCase(), viewModelComponentImpl.savedStateHandle);

          case 8: // ng.verifyme.agent.presentation.viewmodels.verification.JourneyViewModel 
          // Two SharedPrefManagers result: one inside the JourneyCache and one passed directly.
          return (T) new JourneyViewModel(appComponent.createJourneyCache(), appComponent.createSharedPrefManager());

          case 9: // ng.verifyme.agent.presentation.viewmodels.leaderboard.LeaderboardViewModel 
          return (T) new LeaderboardViewModel(appComponent.createLeaderboardBusinessContract(), appComponent.createLeaderboardCache());

          case 10: // ng.verifyme.agent.presentation.viewmodels.location.LocationViewModel 
          // The WeakReference is the single cached one; the LocationCache is new per view model.
          return (T) new LocationViewModel(appComponent.contextWeakRefProvider.get(), appComponent.createLocationCache());

          case 11: // ng.verifyme.agent.presentation.viewmodels.login.LoginViewModel 
          return (T) new LoginViewModel(viewModelComponentImpl.createLoginUseCase(), viewModelComponentImpl.createVerifyIdUseCase(), viewModelComponentImpl.savedStateHandle);

          case 12: // ng.verifyme.agent.presentation.viewmodels.main.MainViewModel 
          // Seven dependencies. Counting SharedPrefManagers: tracking, journey and remote-config
          // caches bring one each, the TrackingReporter three, the user cache behind
          // GetUserUseCase one and the address cache behind DeleteAddressUseCase one, so each
          // MainViewModel builds eight.
          return (T) new MainViewModel(viewModelComponentImpl.createNetworkAvailabilityLiveData(), viewModelComponentImpl.createGetUserUseCase(), viewModelComponentImpl.createDeleteAddressUseCase(), viewModelComponentImpl.createTrackingCache(), appComponent.createJourneyCache(), viewModelComponentImpl.createRemoteConfigCache(), appComponent.createTrackingReporter());

          case 13: // ng.verifyme.agent.presentation.viewmodels.map.MapNearByAddressViewModel 
          return (T) new MapNearByAddressViewModel(viewModelComponentImpl.createAddressFlowRepository());

          case 14: // ng.verifyme.agent.presentation.viewmodels.map.MapViewModel 
          return (T) new MapViewModel(viewModelComponentImpl.createMapAddressesUseCase(), viewModelComponentImpl.createAddressExistsUseCase(), new AddressMapper2(), viewModelComponentImpl.savedStateHandle);

          case 15: // ng.verifyme.agent.presentation.viewmodels.notification.NotificationViewModel 
          return (T) new NotificationViewModel(viewModelComponentImpl.createNotificationTokenUseCase(), viewModelComponentImpl.createGetNotificationsUseCase(), viewModelComponentImpl.createReadNotificationUseCase(), viewModelComponentImpl.savedStateHandle);

          case 16: // ng.verifyme.agent.presentation.viewmodels.onboarding.OnboardingViewModel 
          return (T) new OnboardingViewModel(viewModelComponentImpl.createGetUserUseCase(), viewModelComponentImpl.createUpdateUserUseCase(), viewModelComponentImpl.savedStateHandle);

          case 17: // ng.verifyme.agent.presentation.viewmodels.payment.PaymentHistoryViewModel 
          return (T) new PaymentHistoryViewModel(viewModelComponentImpl.createPaymentHistoryUseCase(), viewModelComponentImpl.savedStateHandle);

          case 18: // ng.verifyme.agent.presentation.viewmodels.dashboard.address.PendingAddressViewModel 
          return (T) new PendingAddressViewModel(viewModelComponentImpl.createAddressCommentUseCase(), viewModelComponentImpl.createPlatformNamesUseCase(), viewModelComponentImpl.createAddressVerificationUseCase(), viewModelComponentImpl.savedStateHandle);

          case 19: // ng.verifyme.agent.presentation.viewmodels.dashboard.property.PendingPropertyViewModel 
          return (T) new PendingPropertyViewModel(viewModelComponentImpl.createPropertyVerificationUseCase(), viewModelComponentImpl.createPropertyNamesUseCase(), viewModelComponentImpl.createPropertyInvalidateUseCase(), viewModelComponentImpl.savedStateHandle);

          case 20: // ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel 
          return (T) new ProfileViewModel(viewModelComponentImpl.createGetProfileUseCase(), viewModelComponentImpl.createUpdateProfileUseCase(), viewModelComponentImpl.createGetBanksUseCase(), viewModelComponentImpl.createGetAccountUseCase(), viewModelComponentImpl.savedStateHandle);

          case 21: // ng.verifyme.agent.presentation.viewmodels.dashboard.property.PropertyViewModel 
          return (T) new PropertyViewModel(new PropertyMapper2(), viewModelComponentImpl.createPropertyListUseCase(), viewModelComponentImpl.createPropertyFlowRepository(), viewModelComponentImpl.savedStateHandle);

          case 22: // ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel 
          return (T) new RegisterViewModel(viewModelComponentImpl.createGetLgasUseCase(), viewModelComponentImpl.createGetStatesUseCase(), viewModelComponentImpl.createSignUpUseCase(), viewModelComponentImpl.savedStateHandle);

          case 23: // ng.verifyme.agent.presentation.viewmodels.more.settings.SettingsViewModel 
          return (T) new SettingsViewModel(viewModelComponentImpl.createLogoutUseCase(), viewModelComponentImpl.createSetWorkAvailabilityUseCase(), viewModelComponentImpl.createGetUserUseCase(), viewModelComponentImpl.savedStateHandle);

          case 24: // ng.verifyme.agent.presentation.viewmodels.splash.SplashViewModel 
          return (T) new SplashViewModel(viewModelComponentImpl.createGetUserUseCase(), viewModelComponentImpl.savedStateHandle);

          case 25: // ng.verifyme.agent.presentation.viewmodels.payout.PayoutHistoryViewModel
          return (T) new PayoutHistoryViewModel(viewModelComponentImpl.createPayoutHistoryUseCase(), viewModelComponentImpl.savedStateHandle);

          // Ids come only from initialize, which uses 0 through 25, so reaching this means a
          // provider was made with an id that has no case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the SavedStateHandle before build(); build() throws IllegalStateException if
   * savedStateHandle(...) was not called.
   */
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final AppComponent appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelComponentBuilder(AppComponent appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ServiceEntryPoint build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelComponentImpl(appComponent, activityRetainedComponentImpl, savedStateHandle);
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws NullPointerException here, before it can reach a view model.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * HiltViewModelFactory hands each view model component a lifecycle; none of the view models
     * here take one, so it is not kept.
     */
    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      return this;
    }
  }

  /**
   * Serves ids 0 through 8 set in AppComponent.initialize; caching, where wanted, comes from the
   * SingleCheck or DoubleCheck wrapped around the instance, not from this class.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final AppComponent appComponent;

    private final int id;

    SwitchingProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // ng.verifyme.agent.remote.workers.TrackingApiWorker_AssistedFactory 
        // Receives retrofitProvider itself rather than a client, so the client is requested only
        // when the worker factory asks for it.
        return (T) TrackingApiWorker_AssistedFactory_Factory.newInstance(appComponent.retrofitProvider);

        case 1:
        // Target of every retrofitProvider.get(); builds a new AuthInterceptor each time and calls
        // NetworkModule.provideApolloClient, with nothing here keeping the result.
        return (T) NetworkModule.provideApolloClient(appComponent.createAuthInterceptor(), appComponent.contextProvider.get());

        case 2: // com.google.gson.Gson 
        return (T) GsonModule.provideGson();

        case 3: // android.content.Context 
        // Wraps the module's application Context through ContextModule; DoubleCheck in initialize
        // keeps the first result.
        return (T) ContextModule_ProvideContextFactory.provideContext(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule));

        case 4: // ng.verifyme.agent.remote.apis.AuthRemoteImpl 
        // Reached both from authRemoteProvider in AuthInterceptor and from createAuthRepository;
        // each call asks retrofitProvider for a client.
        return (T) new AuthRemoteImpl(appComponent.retrofitProvider.get(), new UserMapper());

        case 5: // ng.verifyme.agent.remote.workers.VerifyAddressWorker_AssistedFactory 
        // Both verify-worker factories receive the client and Gson providers, not values, so the
        // cached Gson and a client are fetched only when the factory uses them.
        return (T) VerifyAddressWorker_AssistedFactory_Factory.newInstance(appComponent.retrofitProvider, appComponent.gsonProvider);

        case 6: // ng.verifyme.agent.remote.workers.VerifyPropertyWorker_AssistedFactory 
        return (T) VerifyPropertyWorker_AssistedFactory_Factory.newInstance(appComponent.retrofitProvider, appComponent.gsonProvider);

        case 7: // java.lang.ref.WeakReference<android.content.Context> 
        // Built from the module's application Context directly; DoubleCheck keeps one
        // WeakReference for the whole graph.
        return (T) WeakContextModule_ProvideWeakContextFactory.provideWeakContext(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule));

        case 8: // android.net.ConnectivityManager 
        // Looks up the ConnectivityManager from the application Context; DoubleCheck ensures this
        // runs at most once.
        return (T) ConnectivityModule_ProvideConnectivityManagerFactory.provideConnectivityManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule));

        // Only ids 0 through 8 are passed in by initialize; any other id throws AssertionError
        // carrying the id.
        default: throw new AssertionError(id);
      }
    }
  }
}
