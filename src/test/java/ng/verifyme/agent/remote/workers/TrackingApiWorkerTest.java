/*
 * Runs TrackingApiWorker directly through AppWorkerFactory with hand-built WorkerParameters. Its
 * client comes from RemoteWiring, pointed at a StandInServer and never signed in.
 * AgentTrackingViewModel is built alongside it, and tearDown unregisters it from the default
 * EventBus. The tests read the worker's error messages from that view model's LiveData after the
 * main looper drains. Each run is expected to end in failure, not retry.
 */
package ng.verifyme.agent.remote.workers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import com.apollographql.apollo.ApolloClient;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import javax.inject.Provider;
import ng.verifyme.agent.presentation.viewmodels.tracking.AgentTrackingViewModel;
import ng.verifyme.agent.remote.RemoteWiring;
import ng.verifyme.agent.remote.service.ServiceFactory;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.StandInServer;
import usecase.TrackingUseCase;
import workers.AppWorkerFactory;

/**
 * The tracking worker's failures: bad input and an unreachable server fail the work for good (only
 * HTTP 403 is retried), and the tracking view model hears of each failure through the bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackingApiWorkerTest {
  /**
   * One thread serves as both the worker's background executor and its task executor. shutdownNow
   * in tearDown stops it.
   */
  private final ExecutorService executor = Executors.newSingleThreadExecutor();
  private StandInServer server;
  private Context context;
  private AppWorkerFactory factory;
  private AgentTrackingViewModel tracking;

  @Before
  public void setUp() {
    server = StandInServer.start();
    System.setProperty(ServiceFactory.API_URL_PROPERTY, server.url());
    context = RuntimeEnvironment.getApplication();
    ApolloClient client = new RemoteWiring(context).client;
    // Each request for the worker yields a new assisted factory over the same client.
    Provider<WorkerAssistedFactory<? extends ListenableWorker>> worker =
        () -> TrackingApiWorker_AssistedFactory_Factory.newInstance(() -> client);
    factory = new AppWorkerFactory(Map.of(TrackingApiWorker.class.getName(), worker));
    // Every TrackingUseCase method returns null, so only the view model's handling of bus events
    // is under test.
    tracking = new AgentTrackingViewModel((TrackingUseCase) Proxy.newProxyInstance(TrackingUseCase.class.getClassLoader(),
        new Class<?>[] {TrackingUseCase.class}, (p, m, a) -> null));
  }

  @After
  public void tearDown() {
    EventBus.getDefault().unregister(tracking);
    System.clearProperty(ServiceFactory.API_URL_PROPERTY);
    executor.shutdownNow();
    server.stop();
  }

  private ListenableWorker.Result run(Data input) throws Exception {
    WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, List.of(),
        new WorkerParameters.RuntimeExtras(), 0, 0, executor, new WorkManagerTaskExecutor(executor),
        factory, null, null);
    ListenableWorker.Result result = factory.createWorker(context, TrackingApiWorker.class.getName(), params)
        .startWork().get(30, TimeUnit.SECONDS);
    // Delivers error messages that were posted to the main thread, so the assertions see them.
    shadowOf(Looper.getMainLooper()).idle();
    return result;
  }

  @Test
  public void missingOrEmptyTrackingDataFailsAndIsReported() throws Exception {
    // With no input key at all, the worker fails and reports the missing JSON.
    assertEquals(ListenableWorker.Result.failure(), run(Data.EMPTY));
    assertEquals("Invalid tracking data json", tracking.getLiveDataHolder().getError().getValue());

    assertEquals(ListenableWorker.Result.failure(),
        run(new Data.Builder().putString(TrackingApiWorker.KEY_INPUT_DATA, "").build()));
    assertEquals("Invalid tracking data", tracking.getLiveDataHolder().getError().getValue());
  }

  @Test
  public void anUnreachableServerFailsTheWorkWithoutRetrying() throws Exception {
    // The server is stopped before the run, so the worker's request cannot connect.
    server.stop();
    // Single quotes and unquoted keys, so the worker's parser must accept this lenient JSON form.
    String payload = "{userId: 1, verificationType: 'ADDRESS', verificationId: 101, locationAction: 'START_TRIP',"
        + " lat: 6.6, lng: 3.35, createdAt: '2026-12-16T10:00:00Z'}";

    assertEquals(ListenableWorker.Result.failure(),
        run(new Data.Builder().putString(TrackingApiWorker.KEY_INPUT_DATA, payload).build()));
  }
}
