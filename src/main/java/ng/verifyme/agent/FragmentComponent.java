/*
 * Gathers the Hilt fragment component, the default fragment view-model factory entry point,
 * FragmentInjector and every screen-specific injector interface into one abstract type. Since a
 * class may implement any number of interfaces, a concrete subclass must supply every method all
 * of them declare, and code holding an instance of this type can reach each injector through it.
 * Where two interfaces declare the same method signature, one implementation satisfies both. The
 * imports from the contactus, extension, feature, injector and web packages let those injectors
 * appear by simple name alongside the app's own.
 */
package ng.verifyme.agent;

import ng.verifyme.agent.ui.dashboard.DashboardFragmentInjector;
import ng.verifyme.agent.ui.dashboard.address.AddressFragmentInjector;
import ng.verifyme.agent.ui.dashboard.address.AddressVerificationFragmentInjector;
import ng.verifyme.agent.ui.dashboard.address.AllAddressesFragmentInjector;
import ng.verifyme.agent.ui.dashboard.address.BaseJobDetailFragmentInjector;
import ng.verifyme.agent.ui.dashboard.address.BusinessAddressVerificationFragmentInjector;
import ng.verifyme.agent.ui.dashboard.address.CompletedAddressDetailFragmentInjector;
import ng.verifyme.agent.ui.dashboard.address.PendingAddressDetailFragmentInjector;
import ng.verifyme.agent.ui.dashboard.address.business.PendingBusinessAddressDetailInjector;
import ng.verifyme.agent.ui.dashboard.asset.AllAssetsFragmentInjector;
import ng.verifyme.agent.ui.dashboard.asset.AssetVerificationFragmentInjector;
import ng.verifyme.agent.ui.dashboard.asset.PendingAssetsDetailFragmentInjector;
import ng.verifyme.agent.ui.dashboard.notification.NotificationFragmentInjector;
import ng.verifyme.agent.ui.forgotpassword.ForgotPasswordFragmentInjector;
import ng.verifyme.agent.ui.identity.IdentityVerificationFragmentInjector;
import ng.verifyme.agent.ui.leaderboard.BaseLeaderboardLevelFragmentInjector;
import ng.verifyme.agent.ui.leaderboard.LeaderboardFragmentInjector;
import ng.verifyme.agent.ui.login.LoginFragmentInjector;
import ng.verifyme.agent.ui.map.MapFragmentInjector;
import ng.verifyme.agent.ui.more.payout.PayoutHistoryInjector;
import ng.verifyme.agent.ui.more.profile.EditProfileInjector;
import ng.verifyme.agent.ui.more.profile.ViewProfileInjector;
import ng.verifyme.agent.ui.more.settings.SettingsInjector;
import ng.verifyme.agent.ui.more.vmnid.VerifymeIdInjector;
import ng.verifyme.agent.ui.onboarding.OnboardingInjector;
import ng.verifyme.agent.ui.payment.PaymentDetailsInjector;
import ng.verifyme.agent.ui.payment.PaymentHistoryInjector;
import ng.verifyme.agent.ui.register.RegisterInjector;
import ng.verifyme.agent.ui.splash.SplashInjector;

import contactus.ContactUsInjector;
import extension.ExtensionFragmentInjector;
import feature.FeatureFragmentInjector;
import injector.MoreFragmentInjector;
import web.WebFragmentInjector;

/**
 * Adding a screen means importing its injector interface and appending it here; removing an entry
 * drops its methods from the contract that implementations must meet. Order in this list has no
 * effect, but naming the same interface twice is a compile error. AssetFragmentInjector is written
 * with its full package name because it has no import above. Each injector added here widens the
 * set of methods any concrete subclass has to provide, so a missing implementation fails at
 * compile time rather than at run time.
 */
public abstract class FragmentComponent
        implements dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        FragmentInjector,
        DashboardFragmentInjector,
        AddressFragmentInjector,
        AddressVerificationFragmentInjector,
        AllAddressesFragmentInjector,
        BaseJobDetailFragmentInjector,
        BusinessAddressVerificationFragmentInjector,
        CompletedAddressDetailFragmentInjector,
        PendingAddressDetailFragmentInjector,
        PendingBusinessAddressDetailInjector,
        AllAssetsFragmentInjector,
        ng.verifyme.agent.ui.dashboard.asset.AssetFragmentInjector,
        AssetVerificationFragmentInjector,
        PendingAssetsDetailFragmentInjector,
        NotificationFragmentInjector,
        ForgotPasswordFragmentInjector,
        IdentityVerificationFragmentInjector,
        BaseLeaderboardLevelFragmentInjector,
        LeaderboardFragmentInjector,
        FeatureFragmentInjector,
        LoginFragmentInjector,
        MapFragmentInjector,
        MoreFragmentInjector,
        ContactUsInjector,
        PayoutHistoryInjector,
        EditProfileInjector,
        ViewProfileInjector,
        SettingsInjector,
        VerifymeIdInjector,
        WebFragmentInjector,
        OnboardingInjector,
        PaymentDetailsInjector,
        PaymentHistoryInjector,
        RegisterInjector,
        SplashInjector,
        ExtensionFragmentInjector {
}
