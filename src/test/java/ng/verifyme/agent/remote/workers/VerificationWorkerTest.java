/*
 * Runs the address and property verification workers end to end under Robolectric against a local
 * GraphQL server. It then checks three things: the Result a worker returns, the jobs the server
 * lists afterwards, and the VerificationEvents posted on the default EventBus. setUp starts the
 * server, points ServiceFactory at it and signs in. It also builds an AppWorkerFactory keyed by
 * worker class name. Every worker test goes through run, which wraps the JSON in input Data and
 * blocks on startWork; tearDown undoes the bus, property, executor and server.
 */
package ng.verifyme.agent.remote.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import com.apollographql.apollo.ApolloClient;
import com.google.gson.Gson;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import javax.inject.Provider;
import ng.verifyme.agent.data.model.address.AddressEntity;
import ng.verifyme.agent.data.model.address.AddressRequestEntity;
import ng.verifyme.agent.data.model.address.AddressVerificationEntity;
import ng.verifyme.agent.data.model.property.PropertyEntity;
import ng.verifyme.agent.data.model.property.PropertyRequestEntity;
import ng.verifyme.agent.remote.apis.AddressRemoteImpl;
import ng.verifyme.agent.remote.apis.PropertiesRemoteImpl;
import ng.verifyme.agent.remote.mappers.AddressMapper;
import ng.verifyme.agent.remote.mappers.PropertyMapper;
import ng.verifyme.agent.remote.RemoteWiring;
import ng.verifyme.agent.remote.service.ServiceFactory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.StandInServer;
import workers.AppWorkerFactory;

/**
 * The verification workers as WorkManager runs them: built by AppWorkerFactory from their assisted
 * factories, given input Data of the form their RemoteImpls enqueue (the verification as JSON under
 * the worker's key), uploading to the stand-in backend. work-testing isn't served, so the
 * WorkerParameters are built here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerificationWorkerTest {
  private final Gson gson = new Gson();
  /**
   * JUnit 4 makes a new instance for each test method, so this list starts empty in every test.
   * The assertions on its size count every event a single worker run posts.
   */
  private final List<VerificationEvent> events = new ArrayList<>();
  /**
   * This one thread is used as both the background executor and the task executor in
   * WorkerParameters, and is shut down after each test.
   */
  private final ExecutorService executor = Executors.newSingleThreadExecutor();
  private StandInServer server;
  private Context context;
  private ApolloClient client;
  private AppWorkerFactory factory;

  @Before
  public void setUp() {
    server = StandInServer.start();
    // The server's URL is published before the sign-in below, which is the first step here that
    // builds a client.
    System.setProperty(ServiceFactory.API_URL_PROPERTY, server.url());
    context = RuntimeEnvironment.getApplication();
    // The workers, through the providers, and the lookup helpers all share this one client, so
    // they act as the same signed-in agent.
    client = new RemoteWiring(context).signIn().client;
    Provider<ApolloClient> clients = () -> client;
    Provider<Gson> gsons = () -> gson;
    Provider<WorkerAssistedFactory<? extends ListenableWorker>> address =
        () -> VerifyAddressWorker_AssistedFactory_Factory.newInstance(clients, gsons);
    Provider<WorkerAssistedFactory<? extends ListenableWorker>> property =
        () -> VerifyPropertyWorker_AssistedFactory_Factory.newInstance(clients, gsons);
    // Keys are fully qualified class names, the same strings run passes to createWorker. Map.of
    // would throw on a duplicate key.
    factory = new AppWorkerFactory(Map.of(VerifyAddressWorker.class.getName(), address,
        VerifyPropertyWorker.class.getName(), property));
    // Without this registration onVerification is never called and every events assertion sees an
    // empty list.
    EventBus.getDefault().register(this);
  }

  @After
  public void tearDown() {
    // The default EventBus is a process-wide singleton, so an instance left registered would keep
    // collecting events posted by later tests.
    EventBus.getDefault().unregister(this);
    System.clearProperty(ServiceFactory.API_URL_PROPERTY);
    executor.shutdownNow();
    server.stop();
  }

  /**
   * EventBus calls this once for each VerificationEvent posted. Under the default POSTING thread
   * mode it runs on the thread that posts.
   */
  @Subscribe
  public void onVerification(VerificationEvent event) {
    events.add(event);
  }

  private ListenableWorker.Result run(Class<?> worker, String key, String json) throws Exception {
    // The worker finds its JSON only under this key, so callers pass the worker's own constant.
    Data input = new Data.Builder().putString(key, json).build();
    // The parameters are built by hand: a random id, no tags, a run attempt count and generation
    // of zero, the test executor for both executors, and this factory; the last two arguments are
    // left null.
    WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, List.of(),
        new WorkerParameters.RuntimeExtras(), 0, 0, executor, new WorkManagerTaskExecutor(executor),
        factory, null, null);
    // The 30-second bound turns a hung upload into a TimeoutException instead of a stalled test.
    return factory.createWorker(context, worker.getName(), params).startWork().get(30, TimeUnit.SECONDS);
  }

  private List<String> photos(int count) throws Exception {
    List<String> paths = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      File photo = File.createTempFile("photo", ".jpg");
      // Each file gets the JPEG start marker 0xFF 0xD8 followed by its index, so no two photos
      // have the same bytes.
      Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) i});
      paths.add(photo.getPath());
    }
    return paths;
  }

  private String addressJson(List<String> photos) {
    // Only the id 101 and the photo paths matter to the assertions; the remaining values are fixed
    // sample data.
    return gson.toJson(new AddressVerificationEntity(101, photos, "Ada", "Lives next door",
        "08000000000", "6.45", "3.39", "Found", "Ada Stores", "Residential", null, null, null));
  }

  private List<Integer> addressIds(String status) {
    AddressRemoteImpl remote = new AddressRemoteImpl(client, new AddressMapper(), context, gson);
    // blockingFirst waits for the remote's first emission and returns that list of addresses.
    return remote.getAddresses(new AddressRequestEntity(0, 0, 20, status, null, null)).blockingFirst()
        .stream().map(AddressEntity::getId).collect(Collectors.toList());
  }

  private List<Integer> propertyIds(float statusId) {
    // The status ids used below follow the server's codes: 3 is pending, 4 is verified and 5 is
    // failed.
    return properties().getProperties(new PropertyRequestEntity(null, 10f, statusId, null, null)).blockingFirst()
        .stream().map(PropertyEntity::getId).collect(Collectors.toList());
  }

  private PropertiesRemoteImpl properties() {
    return new PropertiesRemoteImpl(client, new PropertyMapper(), context, gson);
  }

  @Test
  public void addressWorkerUploadsTheVerificationAndPostsItsEvent() throws Exception {
    ListenableWorker.Result result = run(VerifyAddressWorker.class, VerifyAddressWorker.ADDRESS_VERIFICATION,
        addressJson(photos(3)));

    assertEquals(ListenableWorker.Result.success(), result);
    // A successful upload must both add 101 to the verified list and drop it from the pending one.
    assertTrue(addressIds("verified").contains(101));
    assertFalse(addressIds("pending").contains(101));
    assertEquals(1, events.size());
    assertTrue(events.get(0).isSuccess());
    assertEquals(101, events.get(0).getId());
    assertEquals("Address", events.get(0).getVerificationType());
  }

  /** Four photos take the longer form: building, door, front, one office image and the proof. */
  @Test
  public void addressWorkerUploadsTheLongerFormWithFourPhotos() throws Exception {
    ListenableWorker.Result result = run(VerifyAddressWorker.class, VerifyAddressWorker.ADDRESS_VERIFICATION,
        addressJson(photos(4)));

    assertEquals(ListenableWorker.Result.success(), result);
    assertTrue(addressIds("verified").contains(101));
  }

  @Test
  public void addressWorkerRetriesAndPostsFailureWhenTheServerIsDown() throws Exception {
    // With the server gone the upload cannot succeed. The worker is expected to ask for a retry
    // rather than fail, and still post exactly one unsuccessful event.
    server.stop();

    ListenableWorker.Result result = run(VerifyAddressWorker.class, VerifyAddressWorker.ADDRESS_VERIFICATION,
        addressJson(photos(3)));

    assertEquals(ListenableWorker.Result.retry(), result);
    assertEquals(1, events.size());
    assertFalse(events.get(0).isSuccess());
    assertTrue(events.get(0).getMessage().startsWith("Verifying address[101] failed."));
  }

  @Test
  public void propertyWorkerUploadsTheVerificationAndPostsItsEvent() throws Exception {
    List<String> photos = photos(6);
    // The map holds ten key-value pairs, the most Map.of accepts, so one more field would need
    // Map.ofEntries. Gson turns it into the JSON object the worker parses.
    Map<String, Object> verification = Map.of("id", 201, "propertyPhoto1", photos.get(0),
        "propertyPhoto2", photos.get(1), "propertyPhoto3", photos.get(2), "propertyPhoto4", photos.get(3),
        "propertyPhoto5", photos.get(4), "propertyPhoto6", photos.get(5), "picturePathsTwo", photos,
        "agentLatitude", "6.45", "agentLongitude", "3.39");

    ListenableWorker.Result result = run(VerifyPropertyWorker.class, VerifyPropertyWorker.PROPERTY_VERIFICATION,
        gson.toJson(verification));

    assertEquals(ListenableWorker.Result.success(), result);
    // After the upload, 201 must be the only property at status 4.
    assertEquals(List.of(201), propertyIds(4f));
    assertTrue(events.get(0).isSuccess());
    assertEquals("Asset", events.get(0).getVerificationType());
  }

  @Test
  public void failedPropertyVerificationLeavesThePendingList() {
    // This goes straight through the property API, with no worker. setUp starts a new server for
    // each test, so 201 is still pending here even though another test verifies it.
    assertTrue(properties().failPropertyVerification(202, "Property not found").blockingGet());

    assertEquals(List.of(201), propertyIds(3f));
    assertEquals(List.of(202), propertyIds(5f));
  }
}
