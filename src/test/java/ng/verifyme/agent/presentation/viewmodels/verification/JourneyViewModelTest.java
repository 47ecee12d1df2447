/*
 * Checks JourneyViewModel's button state and journey start and stop against a real JourneyCache
 * over Robolectric shared preferences. An agent id is stored first because a started journey takes
 * its user id from there. Each button state is read after calling updateButtonState and idling the
 * main looper, since the result is posted.
 */
package ng.verifyme.agent.presentation.viewmodels.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import app.journey.ui.JourneyUIState;
import com.google.gson.Gson;
import ng.verifyme.agent.cache.apis.SharedPrefManager;
import ng.verifyme.agent.cache.verification.JourneyCache;
import ng.verifyme.agent.domain.model.verification.VerificationJob;
import ng.verifyme.agent.domain.verification.VerificationType;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The journey's state transitions: which job's button may start or open a journey, and when. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JourneyViewModelTest {
  private SharedPrefManager prefs;
  private JourneyCache cache;
  private JourneyViewModel viewModel;

  @Before
  public void setUp() {
    prefs = new SharedPrefManager(new Gson(), RuntimeEnvironment.getApplication());
    // Stored before the view model exists. The first test expects the journey's user id to be 1,
    // taken from this value.
    prefs.setAgentId("1");
    cache = new JourneyCache(prefs);
    viewModel = new JourneyViewModel(cache, prefs);
  }

  /**
   * Recomputes the button state for the given job and returns what was posted after the looper
   * drains.
   */
  private JourneyUIState state(Integer verificationId) {
    viewModel.updateButtonState(verificationId);
    shadowOf(Looper.getMainLooper()).idle();
    return viewModel.getGetLiveData().getButtonState().getValue();
  }

  @Test
  public void startingAJourneyOpensItForItsJobAndLocksEveryOtherJob() {
    // With no journey saved, any job may start one.
    assertFalse(state(101).isJourneyInProgress());
    assertTrue(state(101).isJourneyEnabled());

    VerificationJob job = new VerificationJob(101);
    // The lower-case string is mapped to VerificationType.BUSINESS_ADDRESS, as the next assertions
    // show.
    viewModel.startJourney(job, "business_address");
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(viewModel.getGetLiveData().getStarted().getValue());
    assertEquals(VerificationType.BUSINESS_ADDRESS, cache.getJourney().getVerificationType());
    assertEquals(1, cache.getJourney().getUserId());

    // The job that owns the journey stays enabled, and its button reads "Open Journey" with no
    // in-progress hint.
    JourneyUIState own = state(101);
    assertTrue(own.isJourneyInProgress());
    assertTrue(own.isJourneyEnabled());
    assertEquals("Open Journey", own.getCtaButtonLabel());
    assertFalse(own.getShouldShowHintJourneyInProgress());

    // Any other job is disabled while the journey runs, keeps "Start Journey", and shows the
    // in-progress hint.
    JourneyUIState other = state(102);
    assertTrue(other.isJourneyInProgress());
    assertFalse(other.isJourneyEnabled());
    assertEquals("Start Journey", other.getCtaButtonLabel());
    assertTrue(other.getShouldShowHintJourneyInProgress());
  }

  @Test
  public void stoppingTheJourneyFreesEveryJob() {
    viewModel.startJourney(new VerificationJob(101), "address");
    // Stopping clears both the saved journey and the saved job. A second job is then free to
    // start.
    viewModel.stopJourney();
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(viewModel.getGetLiveData().getStopped().getValue());
    assertFalse(cache.hasJourney());
    assertEquals(null, cache.getJob());
    JourneyUIState other = state(102);
    assertFalse(other.isJourneyInProgress());
    assertTrue(other.isJourneyEnabled());
    assertFalse(other.getShouldShowHintJourneyInProgress());
  }

  @Test(expected = IllegalArgumentException.class)
  public void aJourneyOfAnUnknownVerificationTypeIsRefused() {
    // A type string with no matching VerificationType makes startJourney throw.
    viewModel.startJourney(new VerificationJob(101), "parcel");
  }
}
