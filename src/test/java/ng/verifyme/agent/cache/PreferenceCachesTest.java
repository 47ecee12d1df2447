/*
 * Checks two caches kept in the preferences, the journey cache and the tracking cache, each built
 * over a new SharedPrefManager on the Robolectric application. The journey test saves a job and a
 * journey for id 7, reads them back, then clears them. The tracking test stores a time and reads
 * it back cut to the minute.
 */
package ng.verifyme.agent.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;

import ng.verifyme.agent.cache.apis.SharedPrefManager;
import ng.verifyme.agent.cache.tracking.TrackingCache;
import ng.verifyme.agent.cache.verification.JourneyCache;
import ng.verifyme.agent.domain.model.verification.Journey;
import ng.verifyme.agent.domain.model.verification.VerificationJob;
import ng.verifyme.agent.domain.verification.VerificationType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceCachesTest {
  private SharedPrefManager prefs;

  @Before
  public void setUp() {
    prefs = new SharedPrefManager(new Gson(), RuntimeEnvironment.getApplication());
  }

  @Test
  public void journeyAndItsJobAreKeptUntilCleared() {
    JourneyCache cache = new JourneyCache(prefs);
    // Nothing has been saved yet, so there is no journey.
    assertFalse(cache.hasJourney());

    VerificationJob job = new VerificationJob(7);
    job.setFormattedAddress("1 Road, Ikeja");
    cache.saveJob(job);
    cache.saveJourney(new Journey(7, VerificationType.BUSINESS_ADDRESS, 3, new Date()));

    // isJourneyFor matches only the id the journey was saved with: 7 passes and 8 does not.
    assertTrue(cache.isJourneyFor(7));
    assertFalse(cache.isJourneyFor(8));
    assertEquals(VerificationType.BUSINESS_ADDRESS, cache.getJourney().getVerificationType());
    assertEquals("1 Road, Ikeja", cache.getJob().getFormattedAddress());

    // clear removes both entries: hasJourney turns false and getJob returns null.
    cache.clear();
    assertFalse(cache.hasJourney());
    assertNull(cache.getJob());
  }

  @Test
  public void trackTimesAreKeptToTheMinuteAndApart() throws Exception {
    TrackingCache cache = new TrackingCache(prefs);
    Calendar next = Calendar.getInstance();
    // Seconds are set to 59, so dropping them rather than rounding shows: 14:05:59 reads back as
    // 14:05:00.
    next.set(2030, Calendar.MARCH, 4, 14, 5, 59);
    cache.setJourneyTrackTime(next.getTime());

    // Milliseconds are zeroed as well, because Calendar.getInstance keeps the current time's
    // milliseconds, which the set call above leaves in place.
    next.set(Calendar.SECOND, 0);
    next.set(Calendar.MILLISECOND, 0);
    assertEquals(next.getTime(), cache.getJourneyTrackTime());
    // The general time has its own key: unset, it is the current minute, not the journey's.
    assertTrue(cache.getGeneralTrackTime().getTime() <= System.currentTimeMillis());
  }
}
