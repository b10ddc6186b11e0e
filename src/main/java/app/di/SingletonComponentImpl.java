package app.di;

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
import app.item.repository.NotificationRepository;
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

/**
 * Application-wide root. It holds the modules and the providers that every other component reads
 * through its singleton field.
 */
public final class SingletonComponentImpl extends ExpSingletonComponent {
    public final SingletonComponentImpl self = this;
    public final ServiceModule contextProvider;
    public final jk.a_2 appModule;
    public final AsciiEncoder networkModule;
    public final RoomModule roomModule;
    public final ServiceModule retrofitProvider;
    public final ServiceModule tokenProvider;
    public cl.a_2<ApiService> apiService;
    public cl.a_2<AuthRepository> orderRepository;
    public cl.a_2<LocationChecker> preferenceStore;
    public cl.a_2<LocalDatabase> database;
    public cl.a_2<OrderSyncer> userRepository;
    public cl.a_2<Object> authPollingWorker;
    public cl.a_2<Object> paymentPollingWorker;
    public cl.a_2<Object> redeemWorker;
    public cl.a_2<ApiHolder> accountRepository;
    public cl.a_2<NotificationRepository> notificationRepository;
    public cl.a_2<ItemRepository> purchaseRepository;
    public cl.a_2<BucketRepository> bucketRepository;

    /**
     * Parameter order differs from field order, and three parameters share the ServiceModule type,
     * so swapping them still compiles.
     */
    public SingletonComponentImpl(
            jk.a_2 appModule, ServiceModule tokenProvider,
            AsciiEncoder networkModule,
            RoomModule roomModule, ServiceModule contextProvider,
            ServiceModule retrofitProvider) {
        this.contextProvider = contextProvider;
        this.appModule = appModule;
        this.networkModule = networkModule;
        this.roomModule = roomModule;
        this.retrofitProvider = retrofitProvider;
        this.tokenProvider = tokenProvider;
        // Runs last so the module fields are set before the providers exist; the providers read
        // appModule and networkModule only inside get().
        initialize();
    }

    /**
     * SwitchingProvider reads sibling fields such as apiService only when get() runs, so every
     * field here must be assigned before any provider is asked for a value. Switch ids follow the
     * case numbers, not field order: apiService is 2, orderRepository is 1.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
        this.apiService = mk.a_2.a(new SwitchingProvider<>(self, 2));
        this.orderRepository = mk.a_2.a(new SwitchingProvider<>(self, 1));
        this.preferenceStore = mk.a_2.a(new SwitchingProvider<>(self, 4));
        this.database = mk.a_2.a(new SwitchingProvider<>(self, 5));
        this.userRepository = mk.a_2.a(new SwitchingProvider<>(self, 3));
        // The three worker providers go through mk.b_2.a, while every other binding here goes
        // through mk.a_2.a.
        this.authPollingWorker = mk.b_2.a(new SwitchingProvider<>(self, 0));
        this.paymentPollingWorker = mk.b_2.a(new SwitchingProvider<>(self, 6));
        this.redeemWorker = mk.b_2.a(new SwitchingProvider<>(self, 7));
        this.accountRepository = mk.a_2.a(new SwitchingProvider<>(self, 8));
        this.notificationRepository = mk.a_2.a(new SwitchingProvider<>(self, 9));
        this.purchaseRepository = mk.a_2.a(new SwitchingProvider<>(self, 10));
        this.bucketRepository = mk.a_2.a(new SwitchingProvider<>(self, 11));
    }

    @Override
    public final void inject(MainApplication application) {
        // Keys spell the fully qualified names of the worker classes the providers build, so a
        // renamed or moved worker needs its key changed here.
        h.u_2 workers = new h.u_2(3);
        workers.l("com.app.tgtg.services.user.AuthPolling", authPollingWorker);
        workers.l("com.app.tgtg.activities.checkout.workers.PaymentStatusPolling", paymentPollingWorker);
        workers.l("com.app.tgtg.tasks.RedeemWorker", redeemWorker);
        // With three entries added, the empty branch is not taken. The unmodifiable map wraps
        // workers.b as a view rather than copying it.
        Map map = ((Map) workers.b).isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap((Map) workers.b);
        application.workerFactory = new j1.a_2(map);
        application.userDataManager = StoreModule.provideStore(networkModule);
    }

    @Override
    public final ServiceComponent serviceComponent() {
        return new ServiceComponent(self);
    }

    /**
     * Returns a new ImpressionEvent bound to this component on every call.
     */
    @Override
    public final ImpressionEvent activityRetainedComponent() {
        return new ImpressionEvent(self);
    }

    /**
     * Always returns an empty set.
     */
    @Override
    public final Set<Boolean> emptyClassSet() {
        return Collections.<Boolean>emptySet();
    }

    /**
     * Returns the DataGateway of the LocalDatabase obtained from the database provider.
     */
    public final DataGateway database() {
        LocalDatabase localDatabase = this.database.get();
        DataGateway dataGateway = localDatabase.dataGateway();
        md.a_2.g(dataGateway);
        return dataGateway;
    }

    /**
     * Builds a new PaymentRepository on every call; case 6 calls this once per
     * PaymentStatusPolling worker it creates.
     */
    public final PaymentRepository apiRepository() {
        DataGateway dataGateway = database();
        ApiService api = this.apiService.get();
        OrderSyncer users = this.userRepository.get();
        return new PaymentRepository(dataGateway, api, users);
    }

    /**
     * Static and uncached: every call builds a new OrderRepository. MainActivity,
     * CheckIfUnredeemedJob and each RedeemWorker therefore hold separate instances.
     */
    public static OrderRepository createOrderRepository(SingletonComponentImpl singleton) {
        Context context = singleton.appModule.a;
        md.a_2.g(context);
        LocalDatabase localDatabase = singleton.database.get();
        OrderDao orderDao = localDatabase.orderDao();
        md.a_2.g(orderDao);
        ApiService api = singleton.apiService.get();
        UserDataManager userDataManager = StoreModule.provideStore(singleton.networkModule);
        EventTrackingManager eventTrackingManager = DefaultInstanceModule.provideInstance(singleton.networkModule);
        return new OrderRepository(context, orderDao, api, userDataManager, eventTrackingManager);
    }

    /**
     * Provider for one binding, chosen by switchId. An id with no case throws AssertionError only
     * when get() runs, not at construction.
     */
    public static final class SwitchingProvider<T> implements cl.a_2<T> {
        public final SingletonComponentImpl singleton;

        public final int switchId;

        public SwitchingProvider(SingletonComponentImpl singleton, int switchId) {
            this.singleton = singleton;
            this.switchId = switchId;
        }

        // Builds the binding selected by switchId.
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            switch (switchId) {
                // Cases 0, 6 and 7 return worker builders. Their dependencies are fetched each
                // time a worker is built, not when the builder is made.
                case 0:
                    return (T) new j1.b_2() {
                        @Override
                        public final ListenableWorker a(Context context, WorkerParameters parameters) {
                            return new AuthPolling(context, parameters, singleton.orderRepository.get(), singleton.userRepository.get());
                        }
                    };
                case 1: {
                    ApiService api = singleton.apiService.get();
                    return (T) new AuthRepository(api);
                }
                case 2: {
                    // Creates the process-wide ApiClient on first use and reuses
                    // ApiClient.instance after that. The ApiService binding is that client's api
                    // field.
                    if (ApiClient.instance == null) {
                        ApiClient.instance = new ApiClient(true);
                    }
                    ApiClient client = ApiClient.instance;
                    ApiService api = client.api;
                    md.a_2.g(api);
                    return (T) api;
                }
                // Reads apiService, preferenceStore and database, so none of those providers may
                // depend on userRepository, or get() would recurse.
                case 3: {
                    Context context = singleton.appModule.a;
                    md.a_2.g(context);
                    ApiService api = singleton.apiService.get();
                    LocationChecker locationChecker = singleton.preferenceStore.get();
                    UserDataManager userDataManager = StoreModule.provideStore(singleton.networkModule);
                    AppSettingsManager appSettingsManager = CoreModule.provideCore(singleton.networkModule);
                    EventTrackingManager eventTrackingManager = DefaultInstanceModule.provideInstance(singleton.networkModule);
                    LocalDatabase impressionDatabase = singleton.database.get();
                    ImpressionDao impressionDao = impressionDatabase.impressionDao();
                    md.a_2.g(impressionDao);
                    LocalDatabase orderDatabase = singleton.database.get();
                    OrderDao orderDao = orderDatabase.orderDao();
                    md.a_2.g(orderDao);
                    DataGateway dataGateway = singleton.database();
                    return (T) new OrderSyncer(context, api, locationChecker, userDataManager, appSettingsManager,
                            eventTrackingManager, impressionDao, orderDao, dataGateway);
                }
                case 4: {
                    Object companion = LocationChecker.companion;
                    Context context = singleton.appModule.a;
                    md.a_2.g(context);
                    return (T) new LocationChecker(context);
                }
                case 5: {
                    Context context = singleton.appModule.a;
                    md.a_2.g(context);
                    return (T) LocalDatabase.Companion.getInstance(context);
                }
                case 6:
                    return (T) new j1.b_2() {
                        @Override
                        public final ListenableWorker a(Context context, WorkerParameters parameters) {
                            SingletonComponentImpl component = singleton;
                            PaymentPollingDependency dependency = PaymentPollingDependency.INSTANCE;
                            md.a_2.g(dependency);
                            PaymentStatusPolling polling = new PaymentStatusPolling(context, parameters, dependency);
                            // repository and paymentDao are set after construction, so they are
                            // unset while PaymentStatusPolling's constructor runs.
                            polling.repository = component.apiRepository();
                            LocalDatabase localDatabase = component.database.get();
                            Handler2 paymentDao = localDatabase.paymentDao();
                            md.a_2.g(paymentDao);
                            polling.paymentDao = paymentDao;
                            return polling;
                        }
                    };
                case 7:
                    return (T) new j1.b_2() {
                        @Override
                        public final ListenableWorker a(Context context, WorkerParameters parameters) {
                            return new RedeemWorker(context, parameters, SingletonComponentImpl.createOrderRepository(singleton));
                        }
                    };
                case 8: {
                    ApiService api = singleton.apiService.get();
                    AppSettingsManager appSettingsManager = CoreModule.provideCore(singleton.networkModule);
                    return (T) new ApiHolder(api, appSettingsManager);
                }
                case 9: {
                    ApiService api = singleton.apiService.get();
                    UserDataManager userDataManager = StoreModule.provideStore(singleton.networkModule);
                    return (T) new NotificationRepository(api, userDataManager);
                }
                // Depends on userRepository (case 3), which itself pulls apiService,
                // preferenceStore and database.
                case 10: {
                    ApiService api = singleton.apiService.get();
                    OrderSyncer userRepository = singleton.userRepository.get();
                    LocationChecker locationChecker = singleton.preferenceStore.get();
                    UserDataManager userDataManager = StoreModule.provideStore(singleton.networkModule);
                    SessionHolder sessionHolder = SessionHolder.INSTANCE;
                    md.a_2.g(sessionHolder);
                    return (T) new ItemRepository(api, userRepository, locationChecker, userDataManager, sessionHolder);
                }
                case 11: {
                    ApiService api = singleton.apiService.get();
                    return (T) new BucketRepository(api);
                }
                default:
                    throw new AssertionError(switchId);
            }
        }
    }
}
