/*
 * Checks MainViewModel's repeating tracking tick against real caches kept in Robolectric shared
 * preferences, with a TrackingUseCase that only records which method was called. Remote tracking
 * settings are saved before the view model is built. The main looper's clock is then advanced to
 * fire the tick. The user and address APIs are proxies that throw on any call. The tick must
 * therefore do its work without them.
 */
package ng.verifyme.agent.presentation.viewmodels.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import address.usecase.DeleteAddressUseCase;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import app.api.AddressApi;
import app.api.UserApi;
import app.availability.NetworkAvailabilityLiveData;
import app.domain.usecase.GetUserUseCase;
import com.google.gson.Gson;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import ng.verifyme.agent.cache.apis.SharedPrefManager;
import ng.verifyme.agent.cache.config.RemoteConfigCache;
import ng.verifyme.agent.cache.tracking.TrackingCache;
import ng.verifyme.agent.cache.verification.JourneyCache;
import ng.verifyme.agent.domain.model.verification.Journey;
import ng.verifyme.agent.domain.tracking.ActionType;
import ng.verifyme.agent.domain.verification.VerificationType;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import usecase.TrackingUseCase;

/** Presence tracking: the tick tracks once per interval from remote config, and never during a journey. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainViewModelTest {
  /**
   * Records one entry per call: the action type's name for track(id, type, action), "ONLINE" for
   * track(), and "IN_TRANSIT" for invoke().
   */
  private final List<String> tracked = new ArrayList<>();
  private TrackingCache trackingCache;
  private JourneyCache journeyCache;
  private MainViewModel viewModel;

  /**
   * Builds a dynamic proxy whose every method throws UnsupportedOperationException naming the
   * method. A dependency that should stay unused then fails the test loudly if it is touched.
   */
  @SuppressWarnings("unchecked")
  private static <T> T unused(Class<T> type) {
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
      throw new UnsupportedOperationException(m.getName());
    });
  }

  @Before
  public void setUp() {
    Context context = RuntimeEnvironment.getApplication();
    SharedPrefManager prefs = new SharedPrefManager(new Gson(), context);
    RemoteConfigCache config = new RemoteConfigCache(prefs);
    // These saved settings are what the first test's 11 to 12 minute window depends on. Changing
    // them means changing that assertion.
    config.saveTrackingSettings(5, 12, 10.0);
    trackingCache = new TrackingCache(prefs);
    journeyCache = new JourneyCache(prefs);
    TrackingUseCase recorder = new TrackingUseCase() {
      @Override public void track(int verificationId, String verificationType, ActionType actionType) {
        tracked.add(actionType.name());
      }
      @Override public void track() {
        tracked.add("ONLINE");
      }
      @Override public void invoke() {
        tracked.add("IN_TRANSIT");
      }
    };
    viewModel = new MainViewModel(
        new NetworkAvailabilityLiveData((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)),
        new GetUserUseCase(unused(UserApi.class)), new DeleteAddressUseCase(unused(AddressApi.class)),
        trackingCache, journeyCache, config, recorder);
  }

  @After
  public void tearDown() {
    // Stops the tick each test starts, so no scheduled callback outlives its test.
    viewModel.stopTrackingTick();
  }

  private static void tick(int seconds) {
    // Advances the paused main looper by the given seconds and runs every callback due in that
    // span. tick(0) runs only what is already due.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
  }

  @Test
  public void presenceIsTrackedOnceAndThenAfterTheRemoteInterval() throws Exception {
    viewModel.startTrackingTick();
    // The zero tick runs the first, immediate pass. The 15 second tick then gives any repeated
    // pass a chance to fire.
    tick(0);
    tick(15);

    // Only one "ONLINE" entry after 15 seconds shows that repeated ticks skip tracking until the
    // saved next-track time arrives.
    assertEquals(List.of("ONLINE"), tracked);
    // The next track time is read back from the cache. For example, a time 11.9 minutes ahead
    // passes, while one 12.1 minutes ahead or 10 minutes ahead fails.
    long wait = trackingCache.getGeneralTrackTime().getTime() - new Date().getTime();
    assertTrue("next presence track in " + wait + " ms",
        wait > TimeUnit.MINUTES.toMillis(11) && wait <= TimeUnit.MINUTES.toMillis(12));
  }

  @Test
  public void noPresenceIsTrackedDuringAJourney() throws Exception {
    // A journey saved before the tick starts makes every pass record nothing, neither presence nor
    // in-transit.
    journeyCache.saveJourney(new Journey(101, VerificationType.ADDRESS, 1, new Date()));
    viewModel.startTrackingTick();
    tick(15);

    assertEquals(List.of(), tracked);
  }
}
