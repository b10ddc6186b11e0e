/*
 * Root component for the whole app. The constructor stores the modules and then wires twelve
 * providers. Each is a SwitchingProvider tagged with a numeric id and wrapped in a caching check,
 * so a binding is built lazily on its first get() and reused afterward. SwitchingProvider.get()
 * builds the object for its id and pulls dependencies from the other providers of this component,
 * while OrderRepository and PaymentRepository come from helpers that build a new one per call.
 * inject(MainApplication) installs a worker factory over the three worker providers.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import analytics.EventTrackingManager;
import app.checkout2.PaymentRepository;
import app.data.local.AppSettingsManager;
import app.data.local.DataGateway;
import app.data.local.Handler2;
import app.data.local.ImpressionDao;
import app.data.local.LocationChecker;
import app.data.local.OrderDao;
import app.data.local.UserDataManager;
import app.gateway.OrderRepository;
import app.item.repository.ApiHolder;
import app.item.repository.AuthRepository;
import app.item.repository.BucketRepository;
import app.item.repository.ItemRepository;
import app.item.repository.VoucherRepository;
import app.item.repository.OrderSyncer;
import app.modules.CoreModule;
import app.modules.DefaultInstanceModule;
import app.modules.ServiceModule;
import app.modules.StoreModule;
import app.payment.PaymentPollingDependency;
import app.remote.api.ApiClient;
import app.remote.api.ApiService;
import app.room.RoomModule;
import discover.SessionHolder;

import com.app.tgtg.MainApplication;
import com.app.tgtg.activities.checkout.workers.PaymentStatusPolling;
import com.app.tgtg.gateway.local.LocalDatabase;
import app.encoding.AsciiEncoder;
import com.app.tgtg.services.user.AuthPolling;
import com.app.tgtg.tasks.RedeemWorker;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class SingletonComponentImpl extends ExpSingletonComponent {
    public final SingletonComponentImpl self = this;
    public final ServiceModule contextProvider;
    /**
     * Source of the application Context for every binding here that needs one.
     */
    public final ApplicationContextModule appModule;
    /**
     * Passed to every StoreModule, CoreModule and DefaultInstanceModule call shown in these
     * classes.
     */
    public final AsciiEncoder networkModule;
    public final RoomModule roomModule;
    public final ServiceModule retrofitProvider;
    public final ServiceModule tokenProvider;
    /**
     * Backed by case 2. Cases 1, 3 and 8 to 11 read it, as do the order and payment repository
     * helpers.
     */
    public Provider<ApiService> apiService;
    /**
     * Holds an AuthRepository (case 1) despite its name; the AuthPolling worker factory reads it.
     */
    public Provider<AuthRepository> orderRepository;
    /**
     * Case 4: one LocationChecker for the app.
     */
    public Provider<LocationChecker> preferenceStore;
    /**
     * Case 5: the LocalDatabase. database(), createOrderRepository, case 3 and the payment worker
     * factory open their DAOs on it.
     */
    public Provider<LocalDatabase> database;
    /**
     * Case 3: the OrderSyncer, which itself depends on apiService, preferenceStore and database.
     */
    public Provider<OrderSyncer> userRepository;
    /**
     * The worker-factory providers also cache their first result, but SingleCheck does not lock,
     * so threads that race may build the factory more than once.
     */
    public Provider<Object> authPollingWorker;
    public Provider<Object> paymentPollingWorker;
    public Provider<Object> redeemWorker;
    /**
     * Cases 8 to 11, each built over the cached ApiService.
     */
    public Provider<ApiHolder> accountRepository;
    public Provider<VoucherRepository> notificationRepository;
    public Provider<ItemRepository> purchaseRepository;
    public Provider<BucketRepository> bucketRepository;

    public SingletonComponentImpl(
            ApplicationContextModule appModule, ServiceModule tokenProvider,
            AsciiEncoder networkModule,
            RoomModule roomModule, ServiceModule contextProvider,
            ServiceModule retrofitProvider) {
        this.contextProvider = contextProvider;
        this.appModule = appModule;
        this.networkModule = networkModule;
        this.roomModule = roomModule;
        this.retrofitProvider = retrofitProvider;
        this.tokenProvider = tokenProvider;
        // Runs once per component, so every provider and its cache belong to this instance.
        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // The assignment order need not follow the ids. DoubleCheck and SingleCheck only wrap
        // their delegate here, and a SwitchingProvider reads the other providers only when get()
        // runs, after every field is set.
        this.apiService = DoubleCheck.provider(new SwitchingProvider<>(self, 2));
        this.orderRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
        this.preferenceStore = DoubleCheck.provider(new SwitchingProvider<>(self, 4));
        this.database = DoubleCheck.provider(new SwitchingProvider<>(self, 5));
        this.userRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 3));
        // The three worker providers go through SingleCheck.provider, while every other binding
        // here goes through DoubleCheck.provider.
        this.authPollingWorker = SingleCheck.provider(new SwitchingProvider<>(self, 0));
        this.paymentPollingWorker = SingleCheck.provider(new SwitchingProvider<>(self, 6));
        this.redeemWorker = SingleCheck.provider(new SwitchingProvider<>(self, 7));
        this.accountRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 8));
        this.notificationRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 9));
        this.purchaseRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 10));
        this.bucketRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 11));
    }

    @Override
    public final void inject(MainApplication application) {
        MapBuilder workers = MapBuilder.newMapBuilder(3);
        // Keys must equal the workers' fully qualified class names, since Hilt's worker factory
        // looks up the requested worker class by that name and gives no worker for a name missing
        // here.
        workers.put("com.app.tgtg.services.user.AuthPolling", authPollingWorker);
        workers.put("com.app.tgtg.activities.checkout.workers.PaymentStatusPolling", paymentPollingWorker);
        workers.put("com.app.tgtg.tasks.RedeemWorker", redeemWorker);
        // With three entries added, the empty branch is not taken. The unmodifiable map wraps
        // the builder's map as a view rather than copying it.
        Map map = workers.build();
        // The map holds the SingleCheck providers themselves, so each worker factory is created on
        // its first lookup, not here.
        application.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map);
        application.userDataManager = StoreModule.provideStore(networkModule);
    }

    @Override
    public final ServiceComponent serviceComponent() {
        // A new ServiceComponent on every call, holding only this component.
        return new ServiceComponent(self);
    }

    /**
     * Returns a new retained-component builder bound to this component on every call.
     */
    @Override
    public final RetainedComponentBuilder activityRetainedComponent() {
        return new RetainedComponentBuilder(self);
    }

    @Override
    public final Set<Boolean> emptyClassSet() {
        // Always the JDK's shared immutable empty set; adding to it throws
        // UnsupportedOperationException.
        return Collections.<Boolean>emptySet();
    }

    /**
     * Reads the data gateway from the cached LocalDatabase on every call; a null from
     * dataGateway() throws NullPointerException instead of being returned.
     */
    public final DataGateway database() {
        LocalDatabase localDatabase = this.database.get();
        DataGateway dataGateway = localDatabase.dataGateway();
        Preconditions.checkNotNullFromProvides(dataGateway);
        return dataGateway;
    }

    /**
     * Builds a new PaymentRepository on every call over the gateway, the cached ApiService and the
     * cached OrderSyncer; the payment worker factory calls it once per worker.
     */
    public final PaymentRepository apiRepository() {
        DataGateway dataGateway = database();
        ApiService api = this.apiService.get();
        OrderSyncer users = this.userRepository.get();
        return new PaymentRepository(dataGateway, api, users);
    }

    /**
     * Builds every OrderRepository in these classes. Each call gets the context, the order DAO of
     * the cached database and the cached ApiService, plus a store and a tracker from module calls,
     * and returns a new repository. Callers are the MainActivity and CheckIfUnredeemedJob
     * injections, the redeem worker factory and orderHistoryRepository.
     */
    public static OrderRepository createOrderRepository(SingletonComponentImpl singleton) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.appModule);
        Preconditions.checkNotNullFromProvides(context);
        LocalDatabase localDatabase = singleton.database.get();
        OrderDao orderDao = localDatabase.orderDao();
        Preconditions.checkNotNullFromProvides(orderDao);
        ApiService api = singleton.apiService.get();
        UserDataManager userDataManager = StoreModule.provideStore(singleton.networkModule);
        EventTrackingManager eventTrackingManager = DefaultInstanceModule.provideInstance(singleton.networkModule);
        return new OrderRepository(context, orderDao, api, userDataManager, eventTrackingManager);
    }

    /**
     * The order repository of the order list, order view and contact form view models: like
     * createOrderRepository, a new one on every call.
     */
    public static OrderRepository orderHistoryRepository(SingletonComponentImpl singleton) {
        return createOrderRepository(singleton);
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * The owning component; get() reads its providers and modules at call time.
         */
        public final SingletonComponentImpl singleton;

        /**
         * Selects the binding; valid ids are 0 to 11, as assigned in initialize().
         */
        public final int switchId;

        public SwitchingProvider(SingletonComponentImpl singleton, int switchId) {
            this.singleton = singleton;
            this.switchId = switchId;
        }

        // Builds the binding selected by switchId.
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Each get() builds a new object; the DoubleCheck or SingleCheck wrapper around this
            // provider is what makes a binding shared.
            switch (switchId) {
                case 0:
                    // Returns a factory, not a worker: each create call builds a new AuthPolling
                    // over the cached AuthRepository and OrderSyncer.
                    return (T) new WorkerAssistedFactory() {
                        @Override
                        public final ListenableWorker create(Context context, WorkerParameters parameters) {
                            return new AuthPolling(context, parameters, singleton.orderRepository.get(), singleton.userRepository.get());
                        }
                    };
                case 1: {
                    ApiService api = singleton.apiService.get();
                    // AuthRepository needs only the ApiService.
                    return (T) new AuthRepository(api);
                }
                case 2: {
                    // Creates an ApiClient only when none is set; an instance already set is
                    // reused, and the cached ApiService is whatever its getApi() returns.
                    if (ApiClient.Companion.getInstance() == null) {
                        ApiClient.Companion.setInstance(new ApiClient(true));
                    }
                    ApiClient client = ApiClient.Companion.getInstance();
                    ApiService api = client.getApi();
                    // A null API throws here, so apiService never caches null.
                    Preconditions.checkNotNullFromProvides(api);
                    return (T) api;
                }
                case 3: {
                    // OrderSyncer gathers nine dependencies, in the order its constructor takes
                    // them. database.get() is called twice but yields the same cached
                    // LocalDatabase, so both DAOs and the data gateway come from one database.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    ApiService api = singleton.apiService.get();
                    LocationChecker locationChecker = singleton.preferenceStore.get();
                    UserDataManager userDataManager = StoreModule.provideStore(singleton.networkModule);
                    AppSettingsManager appSettingsManager = CoreModule.provideCore(singleton.networkModule);
                    EventTrackingManager eventTrackingManager = DefaultInstanceModule.provideInstance(singleton.networkModule);
                    LocalDatabase impressionDatabase = singleton.database.get();
                    ImpressionDao impressionDao = impressionDatabase.impressionDao();
                    Preconditions.checkNotNullFromProvides(impressionDao);
                    LocalDatabase orderDatabase = singleton.database.get();
                    OrderDao orderDao = orderDatabase.orderDao();
                    Preconditions.checkNotNullFromProvides(orderDao);
                    DataGateway dataGateway = singleton.database();
                    return (T) new OrderSyncer(context, api, locationChecker, userDataManager, appSettingsManager,
                            eventTrackingManager, impressionDao, orderDao, dataGateway);
                }
                case 4: {
                    Object companion = LocationChecker.Companion;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    // One LocationChecker built from the application context.
                    return (T) new LocationChecker(context);
                }
                case 5: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    // The database comes from LocalDatabase's own companion accessor; DoubleCheck
                    // then keeps that result.
                    return (T) LocalDatabase.Companion.getInstance(context);
                }
                case 6:
                    return (T) new WorkerAssistedFactory() {
                        @Override
                        public final ListenableWorker create(Context context, WorkerParameters parameters) {
                            SingletonComponentImpl component = singleton;
                            PaymentPollingDependency dependency = PaymentPollingDependency.INSTANCE;
                            Preconditions.checkNotNullFromProvides(dependency);
                            // The worker is built first and only then given a new
                            // PaymentRepository and the payment DAO through its fields, so neither
                            // is set while its constructor runs.
                            PaymentStatusPolling polling = new PaymentStatusPolling(context, parameters, dependency);
                            polling.repository = component.apiRepository();
                            LocalDatabase localDatabase = component.database.get();
                            Handler2 paymentDao = localDatabase.paymentDao();
                            Preconditions.checkNotNullFromProvides(paymentDao);
                            polling.paymentDao = paymentDao;
                            return polling;
                        }
                    };
                case 7:
                    return (T) new WorkerAssistedFactory() {
                        @Override
                        public final ListenableWorker create(Context context, WorkerParameters parameters) {
                            // Every RedeemWorker receives its own newly built OrderRepository.
                            return new RedeemWorker(context, parameters, SingletonComponentImpl.createOrderRepository(singleton));
                        }
                    };
                case 8: {
                    ApiService api = singleton.apiService.get();
                    AppSettingsManager appSettingsManager = CoreModule.provideCore(singleton.networkModule);
                    // ApiHolder pairs the ApiService with the settings manager from CoreModule.
                    return (T) new ApiHolder(api, appSettingsManager);
                }
                case 9: {
                    ApiService api = singleton.apiService.get();
                    UserDataManager userDataManager = StoreModule.provideStore(singleton.networkModule);
                    // VoucherRepository takes only the ApiService.
                    return (T) new VoucherRepository(api);
                }
                case 10: {
                    ApiService api = singleton.apiService.get();
                    OrderSyncer userRepository = singleton.userRepository.get();
                    LocationChecker locationChecker = singleton.preferenceStore.get();
                    UserDataManager userDataManager = StoreModule.provideStore(singleton.networkModule);
                    SessionHolder sessionHolder = SessionHolder.instance;
                    Preconditions.checkNotNullFromProvides(sessionHolder);
                    // A null SessionHolder.instance throws before this ItemRepository is built.
                    return (T) new ItemRepository(api, userRepository, locationChecker, userDataManager, sessionHolder);
                }
                case 11: {
                    ApiService api = singleton.apiService.get();
                    // BucketRepository takes only the ApiService.
                    return (T) new BucketRepository(api);
                }
                default:
                    // Reached only by an id outside 0 to 11; for example, an id of 12 throws an
                    // AssertionError whose message is "12".
                    throw new AssertionError(switchId);
            }
        }
    }
}
