/*
 * Wires the app's object graph with the dagger.android library. A chain of providers runs from the
 * application, Gson, OkHttp and Retrofit, through API services, DAOs and repositories, to
 * ViewModel providers. Those end in a class-keyed map held by one shared ViewModelFactory. Each
 * screen, fragment and the FCM service is reached through a 28-entry map from its class to a
 * provider of an injector factory, which a DispatchingAndroidInjector uses to choose the right
 * subcomponent. The constructor fills every provider field before any inject call can work, and
 * the subcomponents read those fields through the enclosing instance.
 */
package app.core.di;

import androidx.lifecycle.ViewModel;

import app.dravetia.data.repository2.AccessCodeRepository;
import app.dravetia.data.repository2.AccessCodeRepositoryFactory;
import app.dravetia.data.repository2.AuthenticationRepository;
import app.dravetia.data.repository2.AuthenticationRepositoryFactory;
import app.dravetia.data.repository2.CountryRepository;
import app.dravetia.data.repository2.CountryRepositoryFactory;
import app.dravetia.data.repository2.EncryptedPreferenceStore;
import app.dravetia.data.repository2.EncryptedPreferenceStoreFactory;
import app.dravetia.data.repository2.FilterRepository;
import app.dravetia.data.repository2.FilterRepositoryFactory;
import app.dravetia.data.repository2.EventLogRepositoryFactory;
import app.dravetia.data.repository2.InterestRepository;
import app.dravetia.data.repository2.InterestRepositoryFactory;
import app.dravetia.data.repository2.DeviceRepository;
import app.dravetia.data.repository2.DeviceRepositoryFactory;
import app.dravetia.data.repository2.MessageRepository;
import app.dravetia.data.repository2.PictureRepository;
import app.dravetia.data.repository2.PictureRepositoryFactory;
import app.dravetia.data.repository2.PurchaseRepository;
import app.dravetia.data.repository2.SubscriptionsRepositoryFactory;
import app.dravetia.data.repository2.RelationRepository;
import app.dravetia.data.repository2.RelationRepositoryFactory;
import app.dravetia.data.repository2.ReportRepository;
import app.dravetia.data.repository2.ReportRepositoryFactory;
import app.dravetia.data.repository2.SubscriptionsRepository;
import app.dravetia.data.repository2.EventLogRepository;
import app.dravetia.data.repository2.UserRepository;
import app.dravetia.data.repository2.UserRepositoryFactory;
import app.dravetia.data.dao.CountryDao;
import app.dravetia.data.dao.InterestDao;
import app.dravetia.data.dao.RelationDao;
import app.dravetia.data.dao.MessageDao;
import app.dravetia.data.remote.AccessCodeApi;
import app.dravetia.data.remote.AuthApi;
import app.dravetia.data.remote.CountryApi;
import app.dravetia.data.remote.SmsApi;
import app.dravetia.data.remote.FilterApi;
import app.dravetia.data.remote.InterestApi;
import app.dravetia.data.remote.DeviceApi;
import app.dravetia.data.remote.MessageApi;
import app.dravetia.data.remote.PictureApi;
import app.dravetia.data.remote.SubscriptionApi;
import app.dravetia.data.remote.RelationApi;
import app.dravetia.data.remote.ReportApi;
import app.dravetia.data.remote.PurchaseApi;
import app.dravetia.data.remote.UserApi;
import app.authentication.setup.SetupAccessCodeViewModel;
import app.authentication.setup.SetupAccessCodeViewModelProvider;
import app.authentication.unlock.UnlockAccessCodeViewModel;
import app.authentication.unlock.UnlockViewModelProviderFactory;
import app.dravetia.feature.authentication.countries2.CountriesViewModel;
import app.dravetia.feature.authentication.countries2.CountriesViewModelProviderFactory;
import app.dravetia.feature.authentication.login2.LoginViewModel;
import app.dravetia.feature.authentication.login2.LoginViewModelFactory;
import app.dravetia.feature.authentication.register2.RegisterViewModel;
import app.dravetia.feature.authentication.register2.RegisterViewModelFactory;
import app.dravetia.feature.authentication.register.listeners.birthday.BirthDateFragment;
import app.dravetia.feature.authentication.register.listeners.birthday.GenderFragment;
import app.dravetia.feature.authentication.register.listeners.birthday.NameFragment;
import app.dravetia.feature.authentication.register.listeners.birthday.PictureFragment;
import app.dravetia.feature.authentication.register.listeners.birthday.TermsFragment;
import app.dravetia.feature.filter2.FilterViewModel;
import app.dravetia.feature.filter2.FilterViewModelFactory;
import app.dravetia.feature.filter.location.listeners.LocationViewModel;
import app.dravetia.feature.filter.location.listeners.LocationViewModelFactory;
import app.dravetia.feature.image.listeners.ImageViewModel;
import app.dravetia.feature.image.listeners.ImageViewModelFactory;
import app.dravetia.feature.instructions.listeners.ReactionViewModel;
import app.dravetia.feature.instructions.listeners.ReactionViewModelFactory;
import app.dravetia.feature.main.listeners.MainViewModel;
import app.dravetia.feature.main.listeners.MainViewModelFactory;
import app.dravetia.feature.main.welcomemessage2.UserDetailsViewModel;
import app.dravetia.feature.main.welcomemessage2.WelcomeFactory;
import app.dravetia.feature.profile2.ProfileViewModel;
import app.dravetia.feature.profile2.ProfileViewModelProvider;
import app.dravetia.feature.profile.details2.ProfileDetailsViewModel;
import app.dravetia.feature.profile.details2.ProfileDetailsViewModelProvider;
import app.dravetia.feature.profile.interests.listeners.InterestsViewModel;
import app.dravetia.feature.profile.interests.listeners.InterestsViewModelProvider;
import app.dravetia.feature.profile.settings.listeners.SettingsViewModel;
import app.dravetia.feature.profile.settings.listeners.SettingsViewModelProvider;
import app.dravetia.feature.relation.chat2.ChatViewModel;
import app.dravetia.feature.relation.chat2.ChatViewModelFactory;
import app.dravetia.feature.relation.chats2.ChatsViewModel;
import app.dravetia.feature.relation.chats2.ChatsViewModelProvider;
import app.dravetia.feature.relation.invites.InvitesViewModel;
import app.dravetia.feature.relation.invites.InvitesViewModelProvider;
import app.dravetia.feature.splash.SplashViewModel;
import app.di.AppModule;
import app.dravetia.feature.start.StartViewModel;
import app.dravetia.feature.start.StartViewModelFactory;
import app.dravetia.feature.subscriptions.SubscriptionsViewModel;
import app.dravetia.feature.subscriptions.SubscriptionViewModelFactory;
import app.dravetia.feature.user.internal.UserViewModel;
import app.dravetia.feature.user.internal.UserViewModelFactory;
import app.dravetia.DravetiaApplication;
import app.dravetia.data.repository.BillingRepository;
import app.dravetia.data.repository.local.Database;
import app.dravetia.fcm.FCMService;
import app.dravetia.feature.authentication.accesscode.setup.SetupAccessCodeActivity;
import app.dravetia.feature.authentication.accesscode.unlock.UnlockAccessCodeActivity;
import app.dravetia.feature.authentication.countries.CountriesActivity;
import app.dravetia.feature.authentication.login.LoginActivity;
import app.dravetia.feature.authentication.register.RegisterActivity;
import app.dravetia.feature.filter.FilterActivity;
import app.dravetia.feature.filter.location.LocationActivity;
import app.dravetia.feature.image.ImageActivity;
import app.dravetia.feature.instructions.InstructionsActivity;
import app.dravetia.feature.main.MainActivity;
import app.dravetia.feature.main.welcomemessage.WelcomeMessageActivity;
import app.dravetia.feature.profile.ProfileActivity;
import app.dravetia.feature.profile.details.ProfileDetailsActivity;
import app.dravetia.feature.profile.interests.InterestsActivity;
import app.dravetia.feature.profile.settings.SettingsActivity;
import app.dravetia.feature.relation.chat.ChatActivity;
import app.dravetia.feature.relation.chats.ChatsActivity;
import app.dravetia.feature.relation.invites.InvitesActivity;
import app.dravetia.feature.splash.SplashActivity;
import app.dravetia.feature.start.StartActivity;
import app.dravetia.feature.subscriptions.SubscriptionsActivity;
import app.dravetia.feature.user.UserActivity;

import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import app.di.AccessCodeServiceProvider;
import app.di.BillingRepositoryProvider;
import app.di.CountryServiceProvider;
import app.di.RelationDaoProvider;
import app.di.DatabaseProvider;
import app.di.DeviceServiceProvider;
import app.di.FilterServiceProvider;
import app.di.GsonProvider;
import app.di.HttpClientProvider;
import app.di.InterestServiceProvider;
import app.di.MessageDaoProvider;
import app.di.MessageRepositoryProvider;
import app.di.MessageServiceProvider;
import app.di.OAuthServiceProvider;
import app.di.PictureServiceProvider;
import app.di.InterestDaoProvider;
import app.di.PurchaseServiceProvider;
import app.di.RelationServiceProvider;
import app.di.ReportServiceProvider;
import app.di.RetrofitProvider;
import app.di.SmsCodeServiceProvider;
import app.di.SubscriptionServiceProvider;
import app.di.CountryDaoProvider;
import app.di.UserServiceProvider;
import app.di.ViewModelFactory;
import app.di.ViewModelFactoryProvider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Holds every provider as a mutable public field that initialize fills once. The inner factories
 * and subcomponents then read these fields through AppComponent.this, so every screen reaches the
 * same cached singletons. Its own inject accepts only the application object and hands it a
 * dispatcher; all other injection goes through that dispatcher.
 */
public final class AppComponent implements AndroidInjector {

    /**
     * Each of these 28 fields holds an anonymous provider that returns a fresh injector factory
     * for one class on every get(); none of them is cached. buildInjectorMap keys them by the
     * matching class. Adding a screen therefore needs a field here, its provider in initialize, a
     * put in buildInjectorMap and a matching factory and subcomponent class.
     */
    public Provider<Object> splashActivityInjectorFactory;
    public Provider<Object> startActivityInjectorFactory;
    public Provider<Object> setupAccessCodeActivityInjectorFactory;
    public Provider<Object> unlockAccessCodeActivityInjectorFactory;
    public Provider<Object> countriesActivityInjectorFactory;
    public Provider<Object> loginActivityInjectorFactory;
    public Provider<Object> registerActivityInjectorFactory;
    public Provider<Object> termsFragmentInjectorFactory;
    public Provider<Object> nameFragmentInjectorFactory;
    public Provider<Object> birthDateFragmentInjectorFactory;
    public Provider<Object> genderFragmentInjectorFactory;
    public Provider<Object> pictureFragmentInjectorFactory;
    public Provider<Object> profileActivityInjectorFactory;
    public Provider<Object> profileDetailsActivityInjectorFactory;
    public Provider<Object> interestsActivityInjectorFactory;
    public Provider<Object> settingsActivityInjectorFactory;
    public Provider<Object> mainActivityInjectorFactory;
    public Provider<Object> welcomeMessageActivityInjectorFactory;
    public Provider<Object> filterActivityInjectorFactory;
    public Provider<Object> locationActivityInjectorFactory;
    public Provider<Object> userActivityInjectorFactory;
    public Provider<Object> subscriptionsActivityInjectorFactory;
    public Provider<Object> chatsActivityInjectorFactory;
    public Provider<Object> chatActivityInjectorFactory;
    public Provider<Object> invitesActivityInjectorFactory;
    public Provider<Object> fcmServiceInjectorFactory;
    public Provider<Object> imageActivityInjectorFactory;
    public Provider<Object> instructionsActivityInjectorFactory;
    /**
     * Wraps the single application object given to the constructor. Every get() returns that same
     * object, and the HTTP client, preference store, database, authentication, access-code,
     * unlock, settings and billing providers read it.
     */
    public Provider<DravetiaApplication> applicationProvider;
    /**
     * Gson, OkHttp and Retrofit form the networking base. Each is wrapped in DoubleCheck in
     * initialize, so one instance of each exists per component and is shared by every API service
     * provider.
     */
    public Provider<Gson> gsonProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<AuthApi> authServiceProvider;
    public Provider<SmsApi> smsServiceProvider;
    public Provider<EncryptedPreferenceStore> preferenceStoreProvider;
    /**
     * Cached database provider. All four DAO providers and provideLocalDao read through it, so
     * every DAO comes from one Database object.
     */
    public Provider<Database> roomDatabaseProvider;
    public Provider<AuthenticationRepository> authenticationRepositoryProvider;
    /**
     * The fields typed by a ViewModel from here on hold the providers later placed into
     * viewModelMapProvider. None is wrapped in DoubleCheck, so this component adds no caching to
     * them; each get() does whatever the factory class does.
     */
    public Provider<SplashViewModel> splashViewModelProvider;
    public Provider<UserApi> userServiceProvider;
    public Provider<RelationDao> relationDaoProvider;
    public Provider<UserRepository> userRepositoryProvider;
    public Provider<AccessCodeApi> accessCodeServiceProvider;
    public Provider<AccessCodeRepository> accessCodeRepositoryProvider;
    public Provider<SetupAccessCodeViewModel> setupAccessCodeViewModelProvider;
    public Provider<UnlockAccessCodeViewModel> unlockAccessCodeViewModelProvider;
    public Provider<CountryDao> countryDaoProvider;
    public Provider<CountryApi> countryServiceProvider;
    public Provider<CountryRepository> countryRepositoryProvider;
    public Provider<CountriesViewModel> countriesViewModelProvider;
    public Provider<LoginViewModel> loginViewModelProvider;
    public Provider<PictureApi> pictureServiceProvider;
    public Provider<PictureRepository> pictureRepositoryProvider;
    public Provider<RegisterViewModel> registerViewModelProvider;
    public Provider<ProfileViewModel> profileViewModelProvider;
    public Provider<ProfileDetailsViewModel> profileDetailsViewModelProvider;
    public Provider<InterestDao> interestDaoProvider;
    public Provider<InterestApi> interestServiceProvider;
    public Provider<InterestRepository> interestRepositoryProvider;
    public Provider<InterestsViewModel> interestsViewModelProvider;
    public Provider<SettingsViewModel> settingsViewModelProvider;
    public Provider<DeviceApi> deviceServiceProvider;
    public Provider<DeviceRepository> deviceRepositoryProvider;
    public Provider<RelationApi> relationServiceProvider;
    public Provider<RelationRepository> relationRepositoryProvider;
    public Provider<MainViewModel> mainViewModelProvider;
    public Provider<FilterApi> filterServiceProvider;
    public Provider<FilterRepository> filterRepositoryProvider;
    public Provider<FilterViewModel> filterViewModelProvider;
    public Provider<ReportApi> reportServiceProvider;
    public Provider<ReportRepository> reportRepositoryProvider;
    public Provider<UserViewModel> userViewModelProvider;
    public Provider<SubscriptionApi> subscriptionServiceProvider;
    public Provider<BillingRepository> billingRepositoryProvider;
    public Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;
    public Provider<PurchaseApi> purchaseServiceProvider;
    public Provider<PurchaseRepository> purchaseRepositoryProvider;
    public Provider<SubscriptionsViewModel> subscriptionsViewModelProvider;
    public Provider<ChatsViewModel> chatsViewModelProvider;
    /**
     * Message storage pairs this DAO with messageServiceProvider. Both feed the cached message
     * repository, which the chat view model and the FCM service share.
     */
    public Provider<MessageDao> messageDaoProvider;
    public Provider<MessageApi> messageServiceProvider;
    public Provider<MessageRepository> messageRepositoryProvider;
    public Provider<ChatViewModel> chatViewModelProvider;
    public Provider<InvitesViewModel> invitesViewModelProvider;
    /**
     * Maps each ViewModel class to the provider that builds it. The raw Provider casts in
     * initialize let the differently typed providers sit under the single ViewModel value type.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
    /**
     * Read by every screen and fragment subcomponent. Because it is wrapped in DoubleCheck, all of
     * them receive the same ViewModelFactory object.
     */
    public Provider<ViewModelFactory> viewModelFactoryProvider;
    /**
     * Read by FcmServiceSubcomponent, which passes this object straight into a new
     * EncryptedPreferenceStore instead of going through applicationProvider.
     */
    public final DravetiaApplication application;
    /**
     * The module passed to every provider class that initialize constructs with appModule, such as
     * GsonProvider, the DAO providers and the API service providers.
     */
    public final AppModule appModule;

    /**
     * Stores both arguments and then fills every provider field. Until initialize finishes, those
     * fields are null, so construction must complete before any inject call. Dagger's
     * InstanceFactory.create inside initialize rejects a null application.
     */
    public AppComponent(
            AppModule appModule, DravetiaApplication application) {
        this.application = application;
        this.appModule = appModule;
        initialize(appModule, application);
    }

    /**
     * Builds a new DispatchingAndroidInjector from a freshly built 28-entry class-keyed map and an
     * empty string-keyed map. When asked to inject an object, the dispatcher looks up that
     * object's runtime class, calls the matching provider for a new factory, creates a
     * subcomponent and calls its inject. A class with no entry, including a subclass of a listed
     * class, finds no factory, and the dispatcher throws IllegalArgumentException. Each call
     * allocates a new dispatcher and map.
     */
    public static DispatchingAndroidInjector dispatchingInjector(AppComponent component) {
        return DispatchingAndroidInjector_Factory.newInstance(component.buildInjectorMap(), Collections.emptyMap());
    }


    /**
     * Assigns the provider fields in dependency order. Each constructor call below reads its
     * dependency fields at that moment, so a field must be assigned before any line that passes it
     * on. Moving retrofitProvider below authServiceProvider, for example, would hand
     * OAuthServiceProvider a null provider. The injector-factory providers come first but read no
     * fields when created, so their position is free.
     */
    private void initialize(final AppModule appModule, final DravetiaApplication application) {
        // Each get() returns a new SplashActivitySubcomponentFactory. It is an inner class bound
        // to this component, so it and the subcomponent it creates can reach the provider fields
        // through AppComponent.this. The 27 blocks that follow repeat this pattern for the other
        // classes.
        this.splashActivityInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.SplashActivitySubcomponentFactory();
            }
        };
        this.startActivityInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.StartActivitySubcomponentFactory();
            }
        };
        this.setupAccessCodeActivityInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.SetupAccessCodeActivitySubcomponentFactory();
            }
        };
        this.unlockAccessCodeActivityInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.UnlockAccessCodeActivitySubcomponentFactory();
            }
        };
        this.countriesActivityInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.CountriesActivitySubcomponentFactory();
            }
        };
        this.loginActivityInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.LoginActivitySubcomponentFactory();
            }
        };
        this.registerActivityInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.RegisterActivitySubcomponentFactory();
            }
        };
        // The five fragment factories start here. Their subcomponents set the same dispatcher and
        // ViewModelFactory fields as the screens but end after those two assignments.
        this.termsFragmentInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.TermsFragmentSubcomponentFactory();
            }
        };
        this.nameFragmentInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.NameFragmentSubcomponentFactory();
            }
        };
        this.birthDateFragmentInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.BirthDateFragmentSubcomponentFactory();
            }
        };
        this.genderFragmentInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.GenderFragmentSubcomponentFactory();
            }
        };
        this.pictureFragmentInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.PictureFragmentSubcomponentFactory();
            }
        };
        this.profileActivityInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.ProfileActivitySubcomponentFactory();
            }
        };
        this.profileDetailsActivityInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.ProfileDetailsActivitySubcomponentFactory();
            }
        };
        this.interestsActivityInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.InterestsActivitySubcomponentFactory();
            }
        };
        this.settingsActivityInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.SettingsActivitySubcomponentFactory();
            }
        };
        this.mainActivityInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.MainActivitySubcomponentFactory();
            }
        };
        this.welcomeMessageActivityInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.WelcomeMessageActivitySubcomponentFactory();
            }
        };
        this.filterActivityInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.FilterActivitySubcomponentFactory();
            }
        };
        this.locationActivityInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.LocationActivitySubcomponentFactory();
            }
        };
        this.userActivityInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.UserActivitySubcomponentFactory();
            }
        };
        this.subscriptionsActivityInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.SubscriptionsActivitySubcomponentFactory();
            }
        };
        this.chatsActivityInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.ChatsActivitySubcomponentFactory();
            }
        };
        this.chatActivityInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.ChatActivitySubcomponentFactory();
            }
        };
        this.invitesActivityInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.InvitesActivitySubcomponentFactory();
            }
        };
        // The FCM service is reached through the same dispatcher and map as the screens and
        // fragments. Only what its subcomponent sets differs.
        this.fcmServiceInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.FcmServiceSubcomponentFactory();
            }
        };
        this.imageActivityInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.ImageActivitySubcomponentFactory();
            }
        };
        this.instructionsActivityInjectorFactory = new Provider<Object>() {
            @Override
            public Object get() {
                return new AppComponent.InstructionsActivitySubcomponentFactory();
            }
        };
        // InstanceFactory lets the application be passed wherever a Provider is expected. get()
        // returns the constructor argument itself.
        this.applicationProvider = InstanceFactory.create(application);
        // DoubleCheck caches the first result. The first get() runs GsonProvider, and later calls
        // from any thread return that same Gson. That one Gson reaches the HTTP client, Retrofit,
        // each preference store built through preferenceStoreProvider, and the store the FCM
        // subcomponent builds.
        this.gsonProvider = DoubleCheck.provider(new GsonProvider(appModule));
        // The HTTP client is built from the application and the cached Gson, then cached itself.
        // Retrofit below is created from this one client, so every API proxy shares it.
        this.okHttpClientProvider = DoubleCheck.provider(
                new HttpClientProvider(appModule, this.applicationProvider, this.gsonProvider));
        // Every API service provider below, from authentication through messages, takes this one
        // cached Retrofit. The FCM subcomponent also calls create on it directly.
        this.retrofitProvider = DoubleCheck.provider(
                new RetrofitProvider(appModule, this.okHttpClientProvider, this.gsonProvider));
        // API service providers are not wrapped in DoubleCheck, so this component adds no caching
        // to them. Each is built from appModule and the shared Retrofit provider.
        this.authServiceProvider = new OAuthServiceProvider(appModule, this.retrofitProvider);
        this.smsServiceProvider = new SmsCodeServiceProvider(appModule, this.retrofitProvider);
        // The preference store takes the application and Gson providers and is not cached here. It
        // feeds the authentication and user repositories. The FCM subcomponent builds a separate
        // store of its own.
        this.preferenceStoreProvider = new EncryptedPreferenceStoreFactory(
                this.applicationProvider, this.gsonProvider);
        // One database per component: DoubleCheck caches the DatabaseProvider result, and every
        // DAO provider reads through this field.
        this.roomDatabaseProvider = DoubleCheck.provider(new DatabaseProvider(appModule, this.applicationProvider));
        // The authentication repository combines both authentication APIs, the preference store,
        // the database and the application. It is passed on to four view-model providers: splash,
        // unlock, login and settings.
        this.authenticationRepositoryProvider = new AuthenticationRepositoryFactory(
                this.authServiceProvider,
                this.smsServiceProvider,
                this.preferenceStoreProvider,
                this.roomDatabaseProvider,
                this.applicationProvider);
        // Passes the repository provider rather than an instance, which leaves it to the factory
        // when to call get().
        this.splashViewModelProvider = new app.dravetia.feature.splash.SplashViewModelFactory(this.authenticationRepositoryProvider);
        // The user API is used twice: inside the user repository and directly by the unlock
        // view-model provider.
        this.userServiceProvider = new UserServiceProvider(appModule, this.retrofitProvider);
        // The relation DAO is read from the cached database. The user, relation and message
        // repositories use it, and so do the main, chats, chat and invites view-model providers.
        this.relationDaoProvider = new RelationDaoProvider(appModule, this.roomDatabaseProvider);
        // The user repository is the most widely shared dependency. The access-code, picture,
        // interest, device, relation, filter and purchase repositories take it, and 13 of the 22
        // view-model providers do too.
        this.userRepositoryProvider = new UserRepositoryFactory(
                this.preferenceStoreProvider,
                this.userServiceProvider,
                this.relationDaoProvider);
        // Like every API provider, the access-code API takes the shared Retrofit provider and no
        // other dependency besides appModule.
        this.accessCodeServiceProvider = new AccessCodeServiceProvider(appModule, this.retrofitProvider);
        // Access-code handling is built from the user repository, its own API and the application.
        // The setup, unlock and settings view-model providers each receive it.
        this.accessCodeRepositoryProvider = new AccessCodeRepositoryFactory(
                this.userRepositoryProvider,
                this.accessCodeServiceProvider,
                this.applicationProvider);
        // The setup view model draws on the access-code repository alone.
        this.setupAccessCodeViewModelProvider = new SetupAccessCodeViewModelProvider(this.accessCodeRepositoryProvider);
        // The unlock view model takes five providers. It receives the user API directly as well as
        // the user repository that is built from it, together with the access-code and
        // authentication repositories and the application.
        this.unlockAccessCodeViewModelProvider = new UnlockViewModelProviderFactory(
                this.userRepositoryProvider,
                this.applicationProvider,
                this.userServiceProvider,
                this.accessCodeRepositoryProvider,
                this.authenticationRepositoryProvider);
        // Country data follows a DAO-plus-API pattern: the DAO reads from the cached database and
        // the API from the shared Retrofit. The repository built from both serves two view models.
        this.countryDaoProvider = new CountryDaoProvider(appModule, this.roomDatabaseProvider);
        this.countryServiceProvider = new CountryServiceProvider(appModule, this.retrofitProvider);
        // Built from the country DAO and API providers only; the next two lines hand it to the
        // countries and login view-model providers.
        this.countryRepositoryProvider = new CountryRepositoryFactory(this.countryDaoProvider, this.countryServiceProvider);
        this.countriesViewModelProvider = new CountriesViewModelProviderFactory(this.countryRepositoryProvider);
        // The login view model joins country data with the authentication repository, so it
        // depends on both the database and the authentication APIs.
        this.loginViewModelProvider = new LoginViewModelFactory(this.countryRepositoryProvider, this.authenticationRepositoryProvider);
        // The picture API feeds only the picture repository, which the register and profile view
        // models then share.
        this.pictureServiceProvider = new PictureServiceProvider(appModule, this.retrofitProvider);
        // The picture repository pairs its API with the user repository.
        this.pictureRepositoryProvider =
                new PictureRepositoryFactory(this.pictureServiceProvider, this.userRepositoryProvider);
        // The EventLogRepository factory is a shared holder instance with no dependencies. The same factory
        // object is reused wherever a Formatter is needed.
        this.registerViewModelProvider = new RegisterViewModelFactory(
                this.userRepositoryProvider,
                this.pictureRepositoryProvider,
                EventLogRepositoryFactory.InstanceHolder.INSTANCE);
        // The profile view model takes the picture and user repositories. The profile-details view
        // model on the next line takes the user repository only.
        this.profileViewModelProvider =
                new ProfileViewModelProvider(this.pictureRepositoryProvider, this.userRepositoryProvider);
        this.profileDetailsViewModelProvider = new ProfileDetailsViewModelProvider(this.userRepositoryProvider);
        // Interest data follows the same DAO-plus-API pattern as countries, with the user
        // repository added to the repository's inputs.
        this.interestDaoProvider = new InterestDaoProvider(appModule, this.roomDatabaseProvider);
        this.interestServiceProvider = new InterestServiceProvider(appModule, this.retrofitProvider);
        // Built from the interest DAO, the interest API and the user repository.
        this.interestRepositoryProvider = new InterestRepositoryFactory(
                this.interestDaoProvider, this.interestServiceProvider, this.userRepositoryProvider);
        // The interests view model receives the interest DAO directly as well as the repository
        // built from that DAO.
        this.interestsViewModelProvider = new InterestsViewModelProvider(
                this.userRepositoryProvider, this.interestDaoProvider, this.interestRepositoryProvider);
        // The settings view model takes four providers: the application and the user,
        // authentication and access-code repositories.
        this.settingsViewModelProvider = new SettingsViewModelProvider(
                this.applicationProvider, this.userRepositoryProvider, this.authenticationRepositoryProvider, this.accessCodeRepositoryProvider);
        // The device API is wrapped only by the device repository on the next line.
        this.deviceServiceProvider = new DeviceServiceProvider(appModule, this.retrofitProvider);
        // The device repository pairs the user repository with its API. It goes to the main
        // view-model provider here and is read again by the FCM subcomponent.
        this.deviceRepositoryProvider = new DeviceRepositoryFactory(this.userRepositoryProvider, this.deviceServiceProvider);
        // The relation API is wrapped by the relation repository below; the FCM subcomponent also
        // creates its own proxy from Retrofit.
        this.relationServiceProvider = new RelationServiceProvider(appModule, this.retrofitProvider);
        // The relation repository combines the user repository, the relation API and the relation
        // DAO. It feeds the main, chats, chat and invites view models, the report repository and
        // the cached message repository.
        this.relationRepositoryProvider = new RelationRepositoryFactory(
                this.userRepositoryProvider, this.relationServiceProvider, this.relationDaoProvider);
        // The main view model receives the relation DAO directly alongside the relation
        // repository, and also the user and device repositories.
        this.mainViewModelProvider = new MainViewModelFactory(
                this.relationDaoProvider, this.userRepositoryProvider, this.deviceRepositoryProvider, this.relationRepositoryProvider);
        // The filter API is wrapped only by the filter repository.
        this.filterServiceProvider = new FilterServiceProvider(appModule, this.retrofitProvider);
        // The filter repository pairs its API with the user repository.
        this.filterRepositoryProvider =
                new FilterRepositoryFactory(this.filterServiceProvider, this.userRepositoryProvider);
        // The filter view model takes the user and filter repositories.
        this.filterViewModelProvider =
                new FilterViewModelFactory(this.userRepositoryProvider, this.filterRepositoryProvider);
        // The report API feeds the report repository below.
        this.reportServiceProvider = new ReportServiceProvider(appModule, this.retrofitProvider);
        // The report repository builds on the relation repository, not the user repository. The
        // user, chats and chat view-model providers receive it.
        this.reportRepositoryProvider =
                new ReportRepositoryFactory(this.reportServiceProvider, this.relationRepositoryProvider);
        // The user view model takes the user and report repositories.
        this.userViewModelProvider =
                new UserViewModelFactory(this.userRepositoryProvider, this.reportRepositoryProvider);
        // The subscription API feeds the subscriptions repository below, which also takes billing.
        this.subscriptionServiceProvider = new SubscriptionServiceProvider(appModule, this.retrofitProvider);
        // Billing is cached by DoubleCheck, so the subscriptions repository and the subscriptions
        // view model share one BillingRepository. It is built from appModule and the application,
        // without Retrofit.
        this.billingRepositoryProvider = DoubleCheck.provider(
                new BillingRepositoryProvider(appModule, this.applicationProvider));
        // The subscriptions repository joins the subscription API with the cached billing
        // repository.
        this.subscriptionsRepositoryProvider = new SubscriptionsRepositoryFactory(this.subscriptionServiceProvider, this.billingRepositoryProvider);
        // The purchase API feeds only the purchase repository.
        this.purchaseServiceProvider = new PurchaseServiceProvider(appModule, this.retrofitProvider);
        // The purchase repository pairs its API with the user repository.
        this.purchaseRepositoryProvider = new app.dravetia.data.repository2.PurchaseRepositoryFactory(this.purchaseServiceProvider, this.userRepositoryProvider);
        // The subscriptions view model takes five dependencies: the user, subscriptions, billing
        // and purchase repositories and the event-log holder instance.
        this.subscriptionsViewModelProvider = new SubscriptionViewModelFactory(
                this.userRepositoryProvider, this.subscriptionsRepositoryProvider, this.billingRepositoryProvider, this.purchaseRepositoryProvider, EventLogRepositoryFactory.InstanceHolder.INSTANCE);
        // The chats view model takes the relation DAO, the user, relation and report repositories.
        this.chatsViewModelProvider = new ChatsViewModelProvider(
                this.relationDaoProvider, this.userRepositoryProvider, this.relationRepositoryProvider, this.reportRepositoryProvider);
        // The message DAO comes from the cached database like the other DAOs.
        this.messageDaoProvider = new MessageDaoProvider(appModule, this.roomDatabaseProvider);
        // The message API is wrapped by the message repository below.
        this.messageServiceProvider = new MessageServiceProvider(appModule, this.retrofitProvider);
        // The message repository is cached. It is built from the message DAO, the message API, the
        // relation repository and the relation DAO. The first get() builds it, and every later
        // get() from the chat view model's factory or the FCM subcomponent returns that same
        // object.
        this.messageRepositoryProvider = DoubleCheck.provider(
                new MessageRepositoryProvider(appModule, this.messageDaoProvider, this.messageServiceProvider, this.relationRepositoryProvider, this.relationDaoProvider));
        // The chat view model takes six providers. The user and report repositories join the
        // relation DAO and repository and the message DAO and repository.
        this.chatViewModelProvider = new ChatViewModelFactory(
                this.userRepositoryProvider,
                this.relationDaoProvider,
                this.relationRepositoryProvider,
                this.reportRepositoryProvider,
                this.messageDaoProvider,
                this.messageRepositoryProvider);
        // The invites view model takes the user repository, the relation DAO and the relation
        // repository.
        this.invitesViewModelProvider = new InvitesViewModelProvider(
                this.userRepositoryProvider, this.relationDaoProvider, this.relationRepositoryProvider);
        // 22 is the expected entry count used to presize the map and matches the 22 put calls
        // below. Adding a view model means another put and a higher count. Five entries use shared
        // holder factories that take no dependencies: start, user details, location, image and
        // reaction. The built provider's get() yields the class-to-provider map, and no ViewModel
        // is built until one of those providers is asked.
        this.viewModelMapProvider = (Provider) MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(22)
                .put(SplashViewModel.class, (Provider) this.splashViewModelProvider)
                .put(StartViewModel.class, (Provider) StartViewModelFactory.Holder.INSTANCE)
                .put(SetupAccessCodeViewModel.class, (Provider) this.setupAccessCodeViewModelProvider)
                .put(UnlockAccessCodeViewModel.class, (Provider) this.unlockAccessCodeViewModelProvider)
                .put(CountriesViewModel.class, (Provider) this.countriesViewModelProvider)
                .put(LoginViewModel.class, (Provider) this.loginViewModelProvider)
                .put(RegisterViewModel.class, (Provider) this.registerViewModelProvider)
                .put(ProfileViewModel.class, (Provider) this.profileViewModelProvider)
                .put(ProfileDetailsViewModel.class, (Provider) this.profileDetailsViewModelProvider)
                .put(InterestsViewModel.class, (Provider) this.interestsViewModelProvider)
                .put(SettingsViewModel.class, (Provider) this.settingsViewModelProvider)
                .put(MainViewModel.class, (Provider) this.mainViewModelProvider)
                .put(UserDetailsViewModel.class, (Provider) WelcomeFactory.Holder.INSTANCE)
                .put(FilterViewModel.class, (Provider) this.filterViewModelProvider)
                .put(LocationViewModel.class, (Provider) LocationViewModelFactory.InstanceHolder.INSTANCE)
                .put(UserViewModel.class, (Provider) this.userViewModelProvider)
                .put(SubscriptionsViewModel.class, (Provider) this.subscriptionsViewModelProvider)
                .put(ChatsViewModel.class, (Provider) this.chatsViewModelProvider)
                .put(ChatViewModel.class, (Provider) this.chatViewModelProvider)
                .put(InvitesViewModel.class, (Provider) this.invitesViewModelProvider)
                .put(ImageViewModel.class, (Provider) ImageViewModelFactory.InstanceHolder.INSTANCE)
                .put(ReactionViewModel.class, (Provider) ReactionViewModelFactory.InstanceHolder.INSTANCE)
                .build();
        // Built once around the map provider and then cached. A request for LoginViewModel.class,
        // for example, finds loginViewModelProvider in the map, and that factory holds the country
        // and authentication repository providers.
        this.viewModelFactoryProvider = DoubleCheck.provider(
                new ViewModelFactoryProvider(this.viewModelMapProvider));
    }

    /**
     * Handles only the application; the cast throws ClassCastException for any other object. It
     * gives the application a new dispatcher over the 28 bindings, through which the screens,
     * fragments and service listed there can be injected.
     */
    @Override
    public void inject(Object instance) {
        ((DravetiaApplication) instance).androidInjector = dispatchingInjector(this);
    }

    /**
     * Builds a new map on every call, keyed by the 28 classes in the field order, with 28 as the
     * expected size. The raw cast turns the Provider<Object> values into the factory-provider type
     * the dispatcher expects. The cast holds because each value's get() returns an
     * AndroidInjector.Factory. No factory is created until the dispatcher calls one of these
     * providers.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> buildInjectorMap() {
        return (Map) MapBuilder.<Class<?>, Provider<Object>>newMapBuilder(28).put(SplashActivity.class, splashActivityInjectorFactory).put(StartActivity.class, startActivityInjectorFactory).put(SetupAccessCodeActivity.class, setupAccessCodeActivityInjectorFactory).put(UnlockAccessCodeActivity.class, unlockAccessCodeActivityInjectorFactory).put(CountriesActivity.class, countriesActivityInjectorFactory).put(LoginActivity.class, loginActivityInjectorFactory).put(RegisterActivity.class, registerActivityInjectorFactory).put(TermsFragment.class, termsFragmentInjectorFactory).put(NameFragment.class, nameFragmentInjectorFactory).put(BirthDateFragment.class, birthDateFragmentInjectorFactory).put(GenderFragment.class, genderFragmentInjectorFactory).put(PictureFragment.class, pictureFragmentInjectorFactory).put(ProfileActivity.class, profileActivityInjectorFactory).put(ProfileDetailsActivity.class, profileDetailsActivityInjectorFactory).put(InterestsActivity.class, interestsActivityInjectorFactory).put(SettingsActivity.class, settingsActivityInjectorFactory).put(MainActivity.class, mainActivityInjectorFactory).put(WelcomeMessageActivity.class, welcomeMessageActivityInjectorFactory).put(FilterActivity.class, filterActivityInjectorFactory).put(LocationActivity.class, locationActivityInjectorFactory).put(UserActivity.class, userActivityInjectorFactory).put(SubscriptionsActivity.class, subscriptionsActivityInjectorFactory).put(ChatsActivity.class, chatsActivityInjectorFactory).put(ChatActivity.class, chatActivityInjectorFactory).put(InvitesActivity.class, invitesActivityInjectorFactory).put(FCMService.class, fcmServiceInjectorFactory).put(ImageActivity.class, imageActivityInjectorFactory).put(InstructionsActivity.class, instructionsActivityInjectorFactory).build();
    }

    /**
     * Returns the relation DAO straight from the cached database. The FCM subcomponent uses it
     * because it builds its repositories without the DAO providers. Two calls reach the same
     * Database object, whatever localDao returns each time.
     */
    public final RelationDao provideLocalDao() {
        Database database = roomDatabaseProvider.get();
        RelationDao dao = database.localDao();
        // A null DAO stops injection here with a NullPointerException carrying this message, so
        // null never reaches a repository constructor.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }

    /**
     * Inner rather than static, so each factory can reach the enclosing component. The 27 factory
     * classes that follow differ only in their target type.
     */
    public final class SplashActivitySubcomponentFactory
            implements AndroidInjector.Factory<SplashActivity> {

        @Override
        public AndroidInjector create(SplashActivity instance) {
            // Rejects a null target with NullPointerException before any subcomponent exists.
            // Every other factory makes the same check.
            Objects.requireNonNull(instance);
            return new SplashActivitySubcomponent(instance);
        }
    }

    public final class StartActivitySubcomponentFactory
            implements AndroidInjector.Factory<StartActivity> {

        @Override
        public AndroidInjector create(StartActivity instance) {
            Objects.requireNonNull(instance);
            return new StartActivitySubcomponent(instance);
        }
    }

    public final class SetupAccessCodeActivitySubcomponentFactory
            implements AndroidInjector.Factory<SetupAccessCodeActivity> {

        @Override
        public AndroidInjector create(SetupAccessCodeActivity instance) {
            Objects.requireNonNull(instance);
            return new SetupAccessCodeActivitySubcomponent(instance);
        }
    }

    public final class UnlockAccessCodeActivitySubcomponentFactory
            implements AndroidInjector.Factory<UnlockAccessCodeActivity> {

        @Override
        public AndroidInjector create(UnlockAccessCodeActivity instance) {
            Objects.requireNonNull(instance);
            return new UnlockAccessCodeActivitySubcomponent(instance);
        }
    }

    public final class CountriesActivitySubcomponentFactory
            implements AndroidInjector.Factory<CountriesActivity> {

        @Override
        public AndroidInjector create(CountriesActivity instance) {
            Objects.requireNonNull(instance);
            return new CountriesActivitySubcomponent(instance);
        }
    }

    public final class LoginActivitySubcomponentFactory
            implements AndroidInjector.Factory<LoginActivity> {

        @Override
        public AndroidInjector create(LoginActivity instance) {
            Objects.requireNonNull(instance);
            return new LoginActivitySubcomponent(instance);
        }
    }

    public final class RegisterActivitySubcomponentFactory
            implements AndroidInjector.Factory<RegisterActivity> {

        @Override
        public AndroidInjector create(RegisterActivity instance) {
            Objects.requireNonNull(instance);
            return new RegisterActivitySubcomponent(instance);
        }
    }

    /**
     * Fragment targets use the same factory shape as activities, so the dispatcher treats a
     * fragment exactly like a screen.
     */
    public final class TermsFragmentSubcomponentFactory
            implements AndroidInjector.Factory<TermsFragment> {

        @Override
        public AndroidInjector create(TermsFragment instance) {
            Objects.requireNonNull(instance);
            return new TermsFragmentSubcomponent(instance);
        }
    }

    public final class NameFragmentSubcomponentFactory
            implements AndroidInjector.Factory<NameFragment> {

        @Override
        public AndroidInjector create(NameFragment instance) {
            Objects.requireNonNull(instance);
            return new NameFragmentSubcomponent(instance);
        }
    }

    public final class BirthDateFragmentSubcomponentFactory
            implements AndroidInjector.Factory<BirthDateFragment> {

        @Override
        public AndroidInjector create(BirthDateFragment instance) {
            Objects.requireNonNull(instance);
            return new BirthDateFragmentSubcomponent(instance);
        }
    }

    public final class GenderFragmentSubcomponentFactory
            implements AndroidInjector.Factory<GenderFragment> {

        @Override
        public AndroidInjector create(GenderFragment instance) {
            Objects.requireNonNull(instance);
            return new GenderFragmentSubcomponent(instance);
        }
    }

    public final class PictureFragmentSubcomponentFactory
            implements AndroidInjector.Factory<PictureFragment> {

        @Override
        public AndroidInjector create(PictureFragment instance) {
            Objects.requireNonNull(instance);
            return new PictureFragmentSubcomponent(instance);
        }
    }

    public final class ProfileActivitySubcomponentFactory
            implements AndroidInjector.Factory<ProfileActivity> {

        @Override
        public AndroidInjector create(ProfileActivity instance) {
            Objects.requireNonNull(instance);
            return new ProfileActivitySubcomponent(instance);
        }
    }

    public final class ProfileDetailsActivitySubcomponentFactory
            implements AndroidInjector.Factory<ProfileDetailsActivity> {

        @Override
        public AndroidInjector create(ProfileDetailsActivity instance) {
            Objects.requireNonNull(instance);
            return new ProfileDetailsActivitySubcomponent(instance);
        }
    }

    public final class InterestsActivitySubcomponentFactory
            implements AndroidInjector.Factory<InterestsActivity> {

        @Override
        public AndroidInjector create(InterestsActivity instance) {
            Objects.requireNonNull(instance);
            return new InterestsActivitySubcomponent(instance);
        }
    }

    public final class SettingsActivitySubcomponentFactory
            implements AndroidInjector.Factory<SettingsActivity> {

        @Override
        public AndroidInjector create(SettingsActivity instance) {
            Objects.requireNonNull(instance);
            return new SettingsActivitySubcomponent(instance);
        }
    }

    public final class MainActivitySubcomponentFactory
            implements AndroidInjector.Factory<MainActivity> {

        @Override
        public AndroidInjector create(MainActivity instance) {
            Objects.requireNonNull(instance);
            return new MainActivitySubcomponent(instance);
        }
    }

    public final class WelcomeMessageActivitySubcomponentFactory
            implements AndroidInjector.Factory<WelcomeMessageActivity> {

        @Override
        public AndroidInjector create(WelcomeMessageActivity instance) {
            Objects.requireNonNull(instance);
            return new WelcomeMessageActivitySubcomponent(instance);
        }
    }

    public final class FilterActivitySubcomponentFactory
            implements AndroidInjector.Factory<FilterActivity> {

        @Override
        public AndroidInjector create(FilterActivity instance) {
            Objects.requireNonNull(instance);
            return new FilterActivitySubcomponent(instance);
        }
    }

    public final class LocationActivitySubcomponentFactory
            implements AndroidInjector.Factory<LocationActivity> {

        @Override
        public AndroidInjector create(LocationActivity instance) {
            Objects.requireNonNull(instance);
            return new LocationActivitySubcomponent(instance);
        }
    }

    public final class UserActivitySubcomponentFactory
            implements AndroidInjector.Factory<UserActivity> {

        @Override
        public AndroidInjector create(UserActivity instance) {
            Objects.requireNonNull(instance);
            return new UserActivitySubcomponent(instance);
        }
    }

    public final class SubscriptionsActivitySubcomponentFactory
            implements AndroidInjector.Factory<SubscriptionsActivity> {

        @Override
        public AndroidInjector create(SubscriptionsActivity instance) {
            Objects.requireNonNull(instance);
            return new SubscriptionsActivitySubcomponent(instance);
        }
    }

    public final class ChatsActivitySubcomponentFactory
            implements AndroidInjector.Factory<ChatsActivity> {

        @Override
        public AndroidInjector create(ChatsActivity instance) {
            Objects.requireNonNull(instance);
            return new ChatsActivitySubcomponent(instance);
        }
    }

    public final class ChatActivitySubcomponentFactory
            implements AndroidInjector.Factory<ChatActivity> {

        @Override
        public AndroidInjector create(ChatActivity instance) {
            Objects.requireNonNull(instance);
            return new ChatActivitySubcomponent(instance);
        }
    }

    public final class InvitesActivitySubcomponentFactory
            implements AndroidInjector.Factory<InvitesActivity> {

        @Override
        public AndroidInjector create(InvitesActivity instance) {
            Objects.requireNonNull(instance);
            return new InvitesActivitySubcomponent(instance);
        }
    }

    /**
     * Applies the same null check. The subcomponent it returns is the only one that never reads
     * viewModelFactoryProvider.
     */
    public final class FcmServiceSubcomponentFactory
            implements AndroidInjector.Factory<FCMService> {

        @Override
        public AndroidInjector create(FCMService instance) {
            Objects.requireNonNull(instance);
            return new FcmServiceSubcomponent(instance);
        }
    }

    public final class ImageActivitySubcomponentFactory
            implements AndroidInjector.Factory<ImageActivity> {

        @Override
        public AndroidInjector create(ImageActivity instance) {
            Objects.requireNonNull(instance);
            return new ImageActivitySubcomponent(instance);
        }
    }

    public final class InstructionsActivitySubcomponentFactory
            implements AndroidInjector.Factory<InstructionsActivity> {

        @Override
        public AndroidInjector create(InstructionsActivity instance) {
            Objects.requireNonNull(instance);
            return new InstructionsActivitySubcomponent(instance);
        }
    }

    /**
     * Keeps no state: the constructor ignores its argument, and inject receives the object again.
     * This inject and those of the 20 screen subcomponents that follow share one body apart from
     * the cast type.
     */
    public final class SplashActivitySubcomponent
            implements AndroidInjector {

        /**
         * The argument is not stored. Injection works only on the object passed to inject, which
         * the dispatcher supplies as the same instance.
         */
        public SplashActivitySubcomponent(SplashActivity instance) {}

        /**
         * The cast fails with ClassCastException unless the object really is a SplashActivity. The
         * dispatcher avoids this by choosing the subcomponent from the object's own class.
         */
        @Override
        public void inject(Object instance) {
            SplashActivity injectInstance = (SplashActivity) instance;
            // The activity gets its own new dispatcher over all 28 bindings, separate from the
            // application's. Both route back into this component, so the singletons they reach are
            // the same. Because the target class lives in another package, this assignment
            // compiles only while androidInjector stays public on it.
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            // Returns the one cached ViewModelFactory, so every screen and fragment resolves its
            // view models through the same 22-entry map. Injecting the same activity twice
            // replaces its dispatcher with a new one but keeps this factory.
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
            // A merged, string-keyed injector map is built here but not kept.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyed = buildInjectorMap();
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyed = Collections.emptyMap();
            if (!classKeyed.isEmpty()) {
                Map<String, Provider<AndroidInjector.Factory<?>>> merged = new LinkedHashMap<>(stringKeyed.size() + classKeyed.size());
                merged.putAll(stringKeyed);
                for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyed.entrySet()) {
                    // The key is the binary class name from getName(). For example,
                    // MainActivity.class becomes "app.dravetia.feature.main.MainActivity". Nested
                    // classes would use "$".
                    merged.put(entry.getKey().getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
        }
    }

    /**
     * Same body as the splash subcomponent; only the cast target differs.
     */
    public final class StartActivitySubcomponent
            implements AndroidInjector {

        public StartActivitySubcomponent(StartActivity instance) {}

        @Override
        public void inject(Object instance) {
            StartActivity injectInstance = (StartActivity) instance;
            // A new dispatcher per inject: two StartActivity instances never share one, though
            // both reach the same component.
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
            // A merged, string-keyed injector map is built here but not kept.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyed = buildInjectorMap();
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyed = Collections.emptyMap();
            if (!classKeyed.isEmpty()) {
                Map<String, Provider<AndroidInjector.Factory<?>>> merged = new LinkedHashMap<>(stringKeyed.size() + classKeyed.size());
                merged.putAll(stringKeyed);
                for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyed.entrySet()) {
                    merged.put(entry.getKey().getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
        }
    }

    /**
     * Same two field assignments as the other screen subcomponents, for SetupAccessCodeActivity.
     */
    public final class SetupAccessCodeActivitySubcomponent
            implements AndroidInjector {

        public SetupAccessCodeActivitySubcomponent(SetupAccessCodeActivity instance) {}

        @Override
        public void inject(Object instance) {
            SetupAccessCodeActivity injectInstance = (SetupAccessCodeActivity) instance;
            // The assignment targets a field on a class in another package, so androidInjector
            // must stay public there for this to compile.
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
            // A merged, string-keyed injector map is built here but not kept.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyed = buildInjectorMap();
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyed = Collections.emptyMap();
            if (!classKeyed.isEmpty()) {
                Map<String, Provider<AndroidInjector.Factory<?>>> merged = new LinkedHashMap<>(stringKeyed.size() + classKeyed.size());
                merged.putAll(stringKeyed);
                for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyed.entrySet()) {
                    merged.put(entry.getKey().getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
        }
    }

    /**
     * Unlock screens are injected exactly like the other screens; the five-provider unlock view
     * model is reached only through the shared ViewModelFactory.
     */
    public final class UnlockAccessCodeActivitySubcomponent
            implements AndroidInjector {

        public UnlockAccessCodeActivitySubcomponent(UnlockAccessCodeActivity instance) {}

        @Override
        public void inject(Object instance) {
            UnlockAccessCodeActivity injectInstance = (UnlockAccessCodeActivity) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
            // A merged, string-keyed injector map is built here but not kept.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyed = buildInjectorMap();
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyed = Collections.emptyMap();
            if (!classKeyed.isEmpty()) {
                Map<String, Provider<AndroidInjector.Factory<?>>> merged = new LinkedHashMap<>(stringKeyed.size() + classKeyed.size());
                merged.putAll(stringKeyed);
                for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyed.entrySet()) {
                    merged.put(entry.getKey().getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
        }
    }

    /**
     * Countries screens follow the shared screen body.
     */
    public final class CountriesActivitySubcomponent
            implements AndroidInjector {

        public CountriesActivitySubcomponent(CountriesActivity instance) {}

        @Override
        public void inject(Object instance) {
            CountriesActivity injectInstance = (CountriesActivity) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
            // A merged, string-keyed injector map is built here but not kept.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyed = buildInjectorMap();
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyed = Collections.emptyMap();
            if (!classKeyed.isEmpty()) {
                Map<String, Provider<AndroidInjector.Factory<?>>> merged = new LinkedHashMap<>(stringKeyed.size() + classKeyed.size());
                merged.putAll(stringKeyed);
                for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyed.entrySet()) {
                    merged.put(entry.getKey().getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
        }
    }

    /**
     * Login screens follow the shared screen body.
     */
    public final class LoginActivitySubcomponent
            implements AndroidInjector {

        public LoginActivitySubcomponent(LoginActivity instance) {}

        @Override
        public void inject(Object instance) {
            LoginActivity injectInstance = (LoginActivity) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
            // A merged, string-keyed injector map is built here but not kept.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyed = buildInjectorMap();
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyed = Collections.emptyMap();
            if (!classKeyed.isEmpty()) {
                Map<String, Provider<AndroidInjector.Factory<?>>> merged = new LinkedHashMap<>(stringKeyed.size() + classKeyed.size());
                merged.putAll(stringKeyed);
                for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyed.entrySet()) {
                    merged.put(entry.getKey().getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
        }
    }

    /**
     * Register screens follow the shared screen body. The fragment subcomponents below hand out
     * the same cached factory, so a fragment and a screen can request the same view-model types.
     */
    public final class RegisterActivitySubcomponent
            implements AndroidInjector {

        public RegisterActivitySubcomponent(RegisterActivity instance) {}

        @Override
        public void inject(Object instance) {
            RegisterActivity injectInstance = (RegisterActivity) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
            // A merged, string-keyed injector map is built here but not kept.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyed = buildInjectorMap();
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyed = Collections.emptyMap();
            if (!classKeyed.isEmpty()) {
                Map<String, Provider<AndroidInjector.Factory<?>>> merged = new LinkedHashMap<>(stringKeyed.size() + classKeyed.size());
                merged.putAll(stringKeyed);
                for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyed.entrySet()) {
                    merged.put(entry.getKey().getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
        }
    }

    /**
     * Fragment subcomponents set only the dispatcher and the ViewModelFactory. A fragment
     * therefore receives the same cached factory as any screen and can request any of the 22 view
     * models through it.
     */
    public final class TermsFragmentSubcomponent
            implements AndroidInjector {

        public TermsFragmentSubcomponent(TermsFragment instance) {}

        @Override
        public void inject(Object instance) {
            // ClassCastException unless the object is a TermsFragment; dispatch by runtime class
            // keeps the types matched.
            TermsFragment injectInstance = (TermsFragment) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            // The same ViewModelFactory object that every screen holds.
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
        }
    }

    /**
     * Same two assignments as the terms fragment subcomponent.
     */
    public final class NameFragmentSubcomponent
            implements AndroidInjector {

        public NameFragmentSubcomponent(NameFragment instance) {}

        @Override
        public void inject(Object instance) {
            NameFragment injectInstance = (NameFragment) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
        }
    }

    /**
     * Same two assignments as the other fragment subcomponents.
     */
    public final class BirthDateFragmentSubcomponent
            implements AndroidInjector {

        public BirthDateFragmentSubcomponent(BirthDateFragment instance) {}

        @Override
        public void inject(Object instance) {
            BirthDateFragment injectInstance = (BirthDateFragment) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
        }
    }

    /**
     * Same two assignments as the other fragment subcomponents.
     */
    public final class GenderFragmentSubcomponent
            implements AndroidInjector {

        public GenderFragmentSubcomponent(GenderFragment instance) {}

        @Override
        public void inject(Object instance) {
            GenderFragment injectInstance = (GenderFragment) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
        }
    }

    /**
     * Last of the five fragment subcomponents, with the same two assignments.
     */
    public final class PictureFragmentSubcomponent
            implements AndroidInjector {

        public PictureFragmentSubcomponent(PictureFragment instance) {}

        @Override
        public void inject(Object instance) {
            PictureFragment injectInstance = (PictureFragment) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
        }
    }

    /**
     * Profile screens return to the full screen body, beginning with the two field assignments.
     */
    public final class ProfileActivitySubcomponent
            implements AndroidInjector {

        public ProfileActivitySubcomponent(ProfileActivity instance) {}

        @Override
        public void inject(Object instance) {
            ProfileActivity injectInstance = (ProfileActivity) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
            // A merged, string-keyed injector map is built here but not kept.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyed = buildInjectorMap();
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyed = Collections.emptyMap();
            if (!classKeyed.isEmpty()) {
                Map<String, Provider<AndroidInjector.Factory<?>>> merged = new LinkedHashMap<>(stringKeyed.size() + classKeyed.size());
                merged.putAll(stringKeyed);
                for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyed.entrySet()) {
                    merged.put(entry.getKey().getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
        }
    }

    /**
     * Profile-details screens follow the shared screen body.
     */
    public final class ProfileDetailsActivitySubcomponent
            implements AndroidInjector {

        public ProfileDetailsActivitySubcomponent(ProfileDetailsActivity instance) {}

        @Override
        public void inject(Object instance) {
            ProfileDetailsActivity injectInstance = (ProfileDetailsActivity) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
            // A merged, string-keyed injector map is built here but not kept.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyed = buildInjectorMap();
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyed = Collections.emptyMap();
            if (!classKeyed.isEmpty()) {
                Map<String, Provider<AndroidInjector.Factory<?>>> merged = new LinkedHashMap<>(stringKeyed.size() + classKeyed.size());
                merged.putAll(stringKeyed);
                for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyed.entrySet()) {
                    merged.put(entry.getKey().getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
        }
    }

    /**
     * Interests screens follow the shared screen body.
     */
    public final class InterestsActivitySubcomponent
            implements AndroidInjector {

        public InterestsActivitySubcomponent(InterestsActivity instance) {}

        @Override
        public void inject(Object instance) {
            InterestsActivity injectInstance = (InterestsActivity) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
            // A merged, string-keyed injector map is built here but not kept.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyed = buildInjectorMap();
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyed = Collections.emptyMap();
            if (!classKeyed.isEmpty()) {
                Map<String, Provider<AndroidInjector.Factory<?>>> merged = new LinkedHashMap<>(stringKeyed.size() + classKeyed.size());
                merged.putAll(stringKeyed);
                for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyed.entrySet()) {
                    merged.put(entry.getKey().getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
        }
    }

    /**
     * Settings screens follow the shared screen body.
     */
    public final class SettingsActivitySubcomponent
            implements AndroidInjector {

        public SettingsActivitySubcomponent(SettingsActivity instance) {}

        @Override
        public void inject(Object instance) {
            SettingsActivity injectInstance = (SettingsActivity) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
            // A merged, string-keyed injector map is built here but not kept.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyed = buildInjectorMap();
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyed = Collections.emptyMap();
            if (!classKeyed.isEmpty()) {
                Map<String, Provider<AndroidInjector.Factory<?>>> merged = new LinkedHashMap<>(stringKeyed.size() + classKeyed.size());
                merged.putAll(stringKeyed);
                for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyed.entrySet()) {
                    merged.put(entry.getKey().getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
        }
    }

    /**
     * Main screens follow the shared screen body. The device repository they can reach through
     * their view model is not cached by this component.
     */
    public final class MainActivitySubcomponent
            implements AndroidInjector {

        public MainActivitySubcomponent(MainActivity instance) {}

        @Override
        public void inject(Object instance) {
            MainActivity injectInstance = (MainActivity) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
            // A merged, string-keyed injector map is built here but not kept.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyed = buildInjectorMap();
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyed = Collections.emptyMap();
            if (!classKeyed.isEmpty()) {
                Map<String, Provider<AndroidInjector.Factory<?>>> merged = new LinkedHashMap<>(stringKeyed.size() + classKeyed.size());
                merged.putAll(stringKeyed);
                for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyed.entrySet()) {
                    merged.put(entry.getKey().getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
        }
    }

    /**
     * Welcome-message screens follow the shared screen body.
     */
    public final class WelcomeMessageActivitySubcomponent
            implements AndroidInjector {

        public WelcomeMessageActivitySubcomponent(WelcomeMessageActivity instance) {}

        @Override
        public void inject(Object instance) {
            WelcomeMessageActivity injectInstance = (WelcomeMessageActivity) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
            // A merged, string-keyed injector map is built here but not kept.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyed = buildInjectorMap();
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyed = Collections.emptyMap();
            if (!classKeyed.isEmpty()) {
                Map<String, Provider<AndroidInjector.Factory<?>>> merged = new LinkedHashMap<>(stringKeyed.size() + classKeyed.size());
                merged.putAll(stringKeyed);
                for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyed.entrySet()) {
                    merged.put(entry.getKey().getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
        }
    }

    /**
     * Filter screens follow the shared screen body.
     */
    public final class FilterActivitySubcomponent
            implements AndroidInjector {

        public FilterActivitySubcomponent(FilterActivity instance) {}

        @Override
        public void inject(Object instance) {
            FilterActivity injectInstance = (FilterActivity) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
            // A merged, string-keyed injector map is built here but not kept.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyed = buildInjectorMap();
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyed = Collections.emptyMap();
            if (!classKeyed.isEmpty()) {
                Map<String, Provider<AndroidInjector.Factory<?>>> merged = new LinkedHashMap<>(stringKeyed.size() + classKeyed.size());
                merged.putAll(stringKeyed);
                for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyed.entrySet()) {
                    merged.put(entry.getKey().getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
        }
    }

    /**
     * Location screens follow the shared screen body.
     */
    public final class LocationActivitySubcomponent
            implements AndroidInjector {

        public LocationActivitySubcomponent(LocationActivity instance) {}

        @Override
        public void inject(Object instance) {
            LocationActivity injectInstance = (LocationActivity) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
            // A merged, string-keyed injector map is built here but not kept.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyed = buildInjectorMap();
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyed = Collections.emptyMap();
            if (!classKeyed.isEmpty()) {
                Map<String, Provider<AndroidInjector.Factory<?>>> merged = new LinkedHashMap<>(stringKeyed.size() + classKeyed.size());
                merged.putAll(stringKeyed);
                for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyed.entrySet()) {
                    merged.put(entry.getKey().getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
        }
    }

    /**
     * User screens follow the shared screen body.
     */
    public final class UserActivitySubcomponent
            implements AndroidInjector {

        public UserActivitySubcomponent(UserActivity instance) {}

        @Override
        public void inject(Object instance) {
            UserActivity injectInstance = (UserActivity) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
            // A merged, string-keyed injector map is built here but not kept.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyed = buildInjectorMap();
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyed = Collections.emptyMap();
            if (!classKeyed.isEmpty()) {
                Map<String, Provider<AndroidInjector.Factory<?>>> merged = new LinkedHashMap<>(stringKeyed.size() + classKeyed.size());
                merged.putAll(stringKeyed);
                for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyed.entrySet()) {
                    merged.put(entry.getKey().getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
        }
    }

    /**
     * Subscriptions screens follow the shared screen body. Through the cached factory they reach
     * the cached billing repository.
     */
    public final class SubscriptionsActivitySubcomponent
            implements AndroidInjector {

        public SubscriptionsActivitySubcomponent(SubscriptionsActivity instance) {}

        @Override
        public void inject(Object instance) {
            SubscriptionsActivity injectInstance = (SubscriptionsActivity) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
            // A merged, string-keyed injector map is built here but not kept.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyed = buildInjectorMap();
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyed = Collections.emptyMap();
            if (!classKeyed.isEmpty()) {
                Map<String, Provider<AndroidInjector.Factory<?>>> merged = new LinkedHashMap<>(stringKeyed.size() + classKeyed.size());
                merged.putAll(stringKeyed);
                for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyed.entrySet()) {
                    merged.put(entry.getKey().getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
        }
    }

    /**
     * Chats screens follow the shared screen body.
     */
    public final class ChatsActivitySubcomponent
            implements AndroidInjector {

        public ChatsActivitySubcomponent(ChatsActivity instance) {}

        @Override
        public void inject(Object instance) {
            ChatsActivity injectInstance = (ChatsActivity) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
            // A merged, string-keyed injector map is built here but not kept.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyed = buildInjectorMap();
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyed = Collections.emptyMap();
            if (!classKeyed.isEmpty()) {
                Map<String, Provider<AndroidInjector.Factory<?>>> merged = new LinkedHashMap<>(stringKeyed.size() + classKeyed.size());
                merged.putAll(stringKeyed);
                for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyed.entrySet()) {
                    merged.put(entry.getKey().getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
        }
    }

    /**
     * Chat screens follow the shared screen body. Their view model's factory holds the cached
     * message repository that the FCM service also receives.
     */
    public final class ChatActivitySubcomponent
            implements AndroidInjector {

        public ChatActivitySubcomponent(ChatActivity instance) {}

        @Override
        public void inject(Object instance) {
            ChatActivity injectInstance = (ChatActivity) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
            // A merged, string-keyed injector map is built here but not kept.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyed = buildInjectorMap();
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyed = Collections.emptyMap();
            if (!classKeyed.isEmpty()) {
                Map<String, Provider<AndroidInjector.Factory<?>>> merged = new LinkedHashMap<>(stringKeyed.size() + classKeyed.size());
                merged.putAll(stringKeyed);
                for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyed.entrySet()) {
                    merged.put(entry.getKey().getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
        }
    }

    /**
     * Invites screens follow the shared screen body.
     */
    public final class InvitesActivitySubcomponent
            implements AndroidInjector {

        public InvitesActivitySubcomponent(InvitesActivity instance) {}

        @Override
        public void inject(Object instance) {
            InvitesActivity injectInstance = (InvitesActivity) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
            // A merged, string-keyed injector map is built here but not kept.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyed = buildInjectorMap();
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyed = Collections.emptyMap();
            if (!classKeyed.isEmpty()) {
                Map<String, Provider<AndroidInjector.Factory<?>>> merged = new LinkedHashMap<>(stringKeyed.size() + classKeyed.size());
                merged.putAll(stringKeyed);
                for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyed.entrySet()) {
                    merged.put(entry.getKey().getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
        }
    }

    /**
     * The service receives no androidInjector or ViewModelFactory, only the three repositories
     * below.
     */
    public final class FcmServiceSubcomponent
            implements AndroidInjector {

        /**
         * Like the others, the constructor ignores the service instance; all the work happens in
         * inject.
         */
        public FcmServiceSubcomponent(FCMService instance) {}

        @Override
        public void inject(Object instance) {
            // ClassCastException unless the object is an FCMService. The three assignments below
            // need public fields on that class, since it sits in another package.
            FCMService injectInstance = (FCMService) instance;
            // Builds the relation repository by hand rather than through
            // relationRepositoryProvider. A new EncryptedPreferenceStore from the application and
            // the cached Gson, a Retrofit proxy for UserApi and a relation DAO form a new
            // UserRepository. That repository joins a RelationApi proxy and a second DAO from
            // provideLocalDao. The service thus holds its own RelationRepository and
            // UserRepository objects, apart from those the relation repository provider hands out.
            // The Gson, Retrofit and database behind them are still the shared cached ones.
            injectInstance.relationRepository = new RelationRepository(
                    new UserRepository(
                            new EncryptedPreferenceStore(
                                    application, gsonProvider.get()),
                            retrofitProvider.get().create(UserApi.class),
                            provideLocalDao()),
                    retrofitProvider.get().create(RelationApi.class),
                    provideLocalDao());
            // messageRepositoryProvider is a DoubleCheck provider, so the service and
            // ChatViewModel_Factory both receive the one MessageRepository instance. Whatever the
            // service stores there is seen by the chat screen.
            injectInstance.messageRepository = messageRepositoryProvider.get();
            // deviceRepositoryProvider is not wrapped in DoubleCheck, so this component does not
            // make the service and the main view model share one DeviceRepository.
            injectInstance.deviceRepository = deviceRepositoryProvider.get();
        }
    }

    /**
     * Image screens follow the shared screen body.
     */
    public final class ImageActivitySubcomponent
            implements AndroidInjector {

        public ImageActivitySubcomponent(ImageActivity instance) {}

        @Override
        public void inject(Object instance) {
            // ClassCastException unless the object is an ImageActivity.
            ImageActivity injectInstance = (ImageActivity) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
            // A merged, string-keyed injector map is built here but not kept.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyed = buildInjectorMap();
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyed = Collections.emptyMap();
            if (!classKeyed.isEmpty()) {
                Map<String, Provider<AndroidInjector.Factory<?>>> merged = new LinkedHashMap<>(stringKeyed.size() + classKeyed.size());
                merged.putAll(stringKeyed);
                for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyed.entrySet()) {
                    merged.put(entry.getKey().getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
        }
    }

    /**
     * Instructions screens follow the shared screen body. This is the last subcomponent and the
     * 28th class in buildInjectorMap.
     */
    public final class InstructionsActivitySubcomponent
            implements AndroidInjector {

        public InstructionsActivitySubcomponent(InstructionsActivity instance) {}

        @Override
        public void inject(Object instance) {
            InstructionsActivity injectInstance = (InstructionsActivity) instance;
            injectInstance.androidInjector = dispatchingInjector(AppComponent.this);
            // The same cached factory every other screen receives. Because of DoubleCheck, the
            // factory was built on the first screen or fragment injection, whichever came first.
            injectInstance.viewModelFactory = viewModelFactoryProvider.get();
            // A merged, string-keyed injector map is built here but not kept.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyed = buildInjectorMap();
            Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyed = Collections.emptyMap();
            if (!classKeyed.isEmpty()) {
                Map<String, Provider<AndroidInjector.Factory<?>>> merged = new LinkedHashMap<>(stringKeyed.size() + classKeyed.size());
                merged.putAll(stringKeyed);
                for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : classKeyed.entrySet()) {
                    merged.put(entry.getKey().getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
        }
    }
}
