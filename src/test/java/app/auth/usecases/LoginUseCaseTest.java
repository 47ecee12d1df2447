package app.auth.usecases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import com.google.gson.Gson;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import ng.verifyme.agent.cache.apis.SharedPrefManager;
import ng.verifyme.agent.cache.apis.UserCacheImpl;
import ng.verifyme.agent.cache.db.AppDatabase;
import ng.verifyme.agent.data.model.user.UserEntity;
import ng.verifyme.agent.domain.model.User;
import ng.verifyme.agent.SameThread;
import ng.verifyme.agent.remote.RemoteWiring;
import ng.verifyme.agent.remote.service.ServiceFactory;
import observers.CallbackObserver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.StandInServer;

/**
 * Log in: use case, auth repository, remote and the stand-in backend, wired as AppComponent wires
 * them, with the signed-in agent kept in the preferences.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginUseCaseTest {
  private StandInServer server;
  private Context context;
  private LoginUseCase useCase;
  private AppDatabase database;

  @Before
  public void setUp() {
    server = StandInServer.start();
    // Set before RemoteWiring is constructed below, so the wiring is built while the property
    // names this test's server.
    System.setProperty(ServiceFactory.API_URL_PROPERTY, server.url());
    context = RuntimeEnvironment.getApplication();
    RemoteWiring remote = new RemoteWiring(context);
    // The wiring's database is kept so that newUserCache reads the same database the repository
    // wrote through.
    database = remote.database;
    useCase = new LoginUseCase(remote.authRepository, new SameThread());
  }

  @After
  public void tearDown() {
    // Cleared so that a later test does not start with a URL pointing at a server that has
    // stopped.
    System.clearProperty(ServiceFactory.API_URL_PROPERTY);
    server.stop();
  }

  /** The user cache as a fresh start of the app reads it from the preferences. */
  private UserCacheImpl newUserCache() {
    // A new SharedPrefManager over the same context means the assertions see only what was written
    // to the preferences.
    return new UserCacheImpl(database, new SharedPrefManager(new Gson(), context));
  }

  /** Runs the use case and returns what its observer received: the user or the error. */
  private Object login(String email, String password) throws InterruptedException {
    // The queue passes the outcome from whichever thread delivers it to the waiting test. After 30
    // seconds with nothing delivered, poll returns null and the test's cast or assertion fails.
    LinkedBlockingQueue<Object> outcome = new LinkedBlockingQueue<>();
    useCase.execute(new CallbackObserver<User>() {
      @Override
      public void onNext(User user) {
        outcome.add(user);
      }

      @Override
      public void onError(Throwable e) {
        outcome.add(e);
      }
    }, LoginUseCase.Params.Companion.create(email, password));
    return outcome.poll(30, TimeUnit.SECONDS);
  }

  @Test
  public void loginReturnsTheAgentAndKeepsItSignedIn() throws Exception {
    User user = (User) login("agent@example.com", "Passw0rd!");

    assertEquals("Ada", user.getFirstname());
    assertTrue(user.isAgent());
    // The agent id, last name, token and onboarded flag are read back through a fresh cache, so
    // the login itself must have stored them.
    UserEntity stored = newUserCache().getUser();
    assertEquals("1", stored.getAgentId());
    assertEquals("Obi", stored.getLastname());
    assertTrue(stored.getAccessToken().length() > 0);
    assertTrue(stored.isOnBoarded());
  }

  @Test
  public void wrongPasswordFailsAndStoresNoSession() throws Exception {
    Object outcome = login("agent@example.com", "wrong");

    // The cast assumes the error branch ran; a User result here fails with a ClassCastException
    // rather than an assertion message.
    assertEquals("Invalid username or password", ((Throwable) outcome).getMessage());
    // An empty access token is what a fresh cache reports when no session was stored.
    assertEquals("", newUserCache().getUser().getAccessToken());
  }
}
