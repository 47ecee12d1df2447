/*
 * Tests the remote layer end to end against a StandInServer. Sign-in goes through
 * AuthRepositoryImpl, which stores tokens in UserCacheImpl. Later requests on the shared
 * ApolloClient are authorized, or refreshed, from that cache by AuthInterceptor. Server behaviour
 * is tuned through static StandInServer settings, which tearDown restores so no test leaks them to
 * the next.
 */
package ng.verifyme.agent.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.apollographql.apollo.ApolloClient;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import ng.verifyme.agent.cache.apis.UserCacheImpl;
import ng.verifyme.agent.data.model.notification.NotificationEntity;
import ng.verifyme.agent.data.model.user.UserEntity;
import ng.verifyme.agent.data.repositories.auth.AuthRepositoryImpl;
import ng.verifyme.agent.remote.apis.AuthRemoteImpl;
import ng.verifyme.agent.remote.apis.IdentityRemoteImpl;
import ng.verifyme.agent.remote.apis.NotificationRemoteImpl;
import ng.verifyme.agent.remote.mappers.NotificationMapper;
import ng.verifyme.agent.remote.mappers.UserMapper;
import ng.verifyme.agent.remote.service.ServiceFactory;
import ng.verifyme.agent.remote.service.UnauthorizedEvent;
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

/**
 * The remote layer as the app wires it: ServiceFactory's client with AuthInterceptor, the
 * RemoteImpls over it, and the user cache, talking to the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteLayerTest {
  private static final String EMAIL = "agent@example.com";
  private static final String PASSWORD = "Passw0rd!";

  private StandInServer server;
  private UserCacheImpl userCache;
  private ApolloClient client;
  private AuthRemoteImpl authRemote;
  private AuthRepositoryImpl authRepository;

  @Before
  public void setUp() {
    // The server starts first so its URL can be put in ServiceFactory.API_URL_PROPERTY before
    // RemoteWiring builds the client.
    server = StandInServer.start();
    System.setProperty(ServiceFactory.API_URL_PROPERTY, server.url());
    RemoteWiring remote = new RemoteWiring(RuntimeEnvironment.getApplication());
    userCache = remote.userCache;
    client = remote.client;
    authRemote = remote.authRemote;
    authRepository = remote.authRepository;
  }

  @After
  public void tearDown() {
    // The token lifetime is a static setting, so a negative value left by one test would expire
    // every token in the next.
    StandInServer.setTokenLifetime(3600);
    System.clearProperty(ServiceFactory.API_URL_PROPERTY);
    server.stop();
  }

  private List<String> identityTypes() {
    // A fresh IdentityRemoteImpl over the shared client, so its requests pass through the same
    // interceptor and cache as sign-in.
    return new IdentityRemoteImpl(client, new UserMapper()).getSupportedIdentities().blockingFirst();
  }

  @Test
  public void loginStoresTokensThatAuthorizeLaterRequests() {
    authRepository.login(EMAIL, PASSWORD).blockingGet();

    assertFalse(userCache.getUser().getAccessToken().isEmpty());
    assertEquals("1", userCache.getUser().getAgentId());
    assertTrue(userCache.getUser().isAgent());
    // This request succeeds only if the stored access token is attached to it.
    assertEquals(List.of("nin", "vin", "frsc"), identityTypes());
  }

  @Test
  public void expiredTokenIsRefreshedBeforeTheRequest() {
    // Tokens issued now are already 60 seconds past expiry. The lifetime is restored before the
    // next request, so the refresh issues a usable token.
    StandInServer.setTokenLifetime(-60);
    authRepository.login(EMAIL, PASSWORD).blockingGet();
    String expired = userCache.getUser().getAccessToken();
    StandInServer.setTokenLifetime(3600);

    assertEquals(3, identityTypes().size());
    // The request succeeded, and the cached access token changed, so the interceptor refreshed
    // before sending.
    assertNotEquals(expired, userCache.getUser().getAccessToken());
    assertFalse(userCache.getUser().getRefreshToken().isEmpty());
  }

  @Test
  public void failedRefreshPostsUnauthorizedEvent() throws Exception {
    StandInServer.setTokenLifetime(-60);
    authRepository.login(EMAIL, PASSWORD).blockingGet();
    UserEntity user = userCache.getUser();
    // The cached refresh token is replaced with a value the server rejects, so the refresh of the
    // expired token fails.
    user.setRefreshToken("not-a-token");
    userCache.saveUser(user);
    UnauthorizedSubscriber subscriber = new UnauthorizedSubscriber();
    // Registered before the request, because the event is posted during it. Unregistered in
    // finally because the default bus is shared by the whole process.
    EventBus.getDefault().register(subscriber);
    try {
      Throwable error = new IdentityRemoteImpl(client, new UserMapper()).getSupportedIdentities()
          .test().awaitDone(10, TimeUnit.SECONDS).errors().get(0);
      assertEquals("Unauthorized", error.getMessage());
      assertTrue(subscriber.received.await(5, TimeUnit.SECONDS));
      // After the failed refresh the cached access token is cleared, leaving the user signed out.
      assertTrue(userCache.getUser().getAccessToken().isEmpty());
    } finally {
      EventBus.getDefault().unregister(subscriber);
    }
  }

  /** EventBus calls subscribers reflectively, so the class must be public. */
  public static class UnauthorizedSubscriber {
    /**
     * A count of one lets the test wait up to five seconds for an event that may be posted from
     * another thread.
     */
    final CountDownLatch received = new CountDownLatch(1);

    @Subscribe
    public void onUnauthorized(UnauthorizedEvent event) {
      received.countDown();
    }
  }

  @Test
  public void wrongPasswordSurfacesTheServerMessage() {
    // Calls the remote directly without signing in, so the error text is the server's own.
    Throwable error = authRemote.login(EMAIL, "wrong").test().awaitDone(10, TimeUnit.SECONDS).errors().get(0);
    assertEquals("Invalid username or password", error.getMessage());
  }

  @Test
  public void notificationsArePagedByOffsetAndLimit() {
    authRepository.login(EMAIL, PASSWORD).blockingGet();
    NotificationRemoteImpl notifications = new NotificationRemoteImpl(client, new NotificationMapper());

    List<NotificationEntity> first = notifications.getNotifications(0, 1).blockingFirst();
    List<NotificationEntity> second = notifications.getNotifications(1, 1).blockingFirst();

    assertEquals(1, first.size());
    assertEquals(1, second.size());
    assertNotEquals(first.get(0).getId(), second.get(0).getId());
    assertEquals(10, notifications.getNotifications(0, 10).blockingFirst().size());
    // Pages of ten give 10 from offset 0 and only 2 from offset 15, so the server holds 17
    // notifications: 15 plus 2.
    assertEquals(2, notifications.getNotifications(15, 10).blockingFirst().size());
  }

  @Test
  public void identityPhotoIsUploadedAsMultipart() throws Exception {
    authRepository.login(EMAIL, PASSWORD).blockingGet();
    File photo = File.createTempFile("photo", ".jpg");
    // A small file of a few bytes is enough for the multipart upload to send.
    Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});

    assertTrue(authRepository.uploadIdentity("NIN", "12345678901", photo.getPath()).blockingGet());
    // A successful upload also marks the cached user as photo-verified.
    assertEquals(Boolean.TRUE, userCache.getUser().isPhotoVerified());
  }
}
