/*
 * Exercises the notification, address and user caches against the Room database from AppDatabase
 * and a SharedPrefManager over the Robolectric application. setUp empties every table before each
 * test. Each database call goes through off, which submits the work to a new single-thread
 * executor and blocks until it returns. The tests cover replace-on-same-id and offset paging for
 * notifications, and an address sync that drops rows missing from the remote list. They also cover
 * a user clear that empties the stored user, profile and notifications while the user read
 * afterwards still reports onboarded.
 */
package ng.verifyme.agent.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import ng.verifyme.agent.cache.apis.AddressCacheImpl;
import ng.verifyme.agent.cache.apis.NotificationCacheImpl;
import ng.verifyme.agent.cache.apis.SharedPrefManager;
import ng.verifyme.agent.cache.apis.UserCacheImpl;
import ng.verifyme.agent.cache.db.AppDatabase;
import ng.verifyme.agent.cache.mappers.AddressMapper;
import ng.verifyme.agent.cache.mappers.NotificationMapper;
import ng.verifyme.agent.data.model.address.AddressEntity;
import ng.verifyme.agent.data.model.address.AddressRequestEntity;
import ng.verifyme.agent.data.model.notification.NotificationEntity;
import ng.verifyme.agent.data.model.user.ProfileEntity;
import ng.verifyme.agent.data.model.user.UserEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The caches on the app's Room database, on SQLite. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {
  private AppDatabase db;
  private SharedPrefManager prefs;

  /** Room refuses queries on the main thread, so each database call runs on a worker. */
  private static <T> T off(Callable<T> block) throws Exception {
    // If the block throws, get rethrows the failure wrapped in an ExecutionException, so a
    // database error fails the test.
    return Executors.newSingleThreadExecutor().submit(block).get();
  }

  @Before
  public void setUp() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    db = AppDatabase.Companion.getDatabase(app);
    prefs = new SharedPrefManager(new Gson(), app);
    // clearAllTables returns nothing, so the lambda returns null to fit the Callable form that off
    // takes.
    off(() -> { db.clearAllTables(); return null; });
  }

  @Test
  public void notificationsAreStoredAndPagedNewestFirst() throws Exception {
    NotificationCacheImpl cache = new NotificationCacheImpl(db, prefs, new NotificationMapper());
    List<NotificationEntity> stored = new ArrayList<>();
    for (int id = 1; id <= 3; id++) {
      // The dates rise with the id, so id 3 is the newest notification.
      stored.add(new NotificationEntity(id, "title " + id, "body " + id, "info", "2024-01-0" + id));
    }
    NotificationEntity edited = new NotificationEntity(2, "edited", "body 2", "info", "2024-01-02");
    off(() -> { cache.saveNotifications(stored); return null; });
    // The same id again replaces the stored row.
    off(() -> { cache.saveNotifications(Collections.singletonList(edited)); return null; });

    // Offset 0 with limit 2, newest first, gives id 3 and then the edited id 2. The replaced row
    // keeps its place because its date is unchanged.
    assertEquals(Arrays.asList(stored.get(2), edited), off(() -> cache.getNotifications(0, 2).blockingFirst()));
    // Offset 2 skips those two rows and leaves only id 1.
    assertEquals(Collections.singletonList(stored.get(0)), off(() -> cache.getNotifications(2, 2).blockingFirst()));
  }

  @Test
  public void syncDeletesAddressesGoneRemotelyAndUpsertsTheRest() throws Exception {
    AddressCacheImpl cache = new AddressCacheImpl(db, new AddressMapper(), prefs);
    List<AddressEntity> cached = Arrays.asList(address(1, "pending"), address(2, "pending"), address(3, "pending"));
    // This call only seeds the three cached rows: it runs against an empty previous list, and its
    // result is ignored.
    off(() -> cache.findChangedIndices(cached, Collections.emptyList()));

    List<AddressEntity> remote = Arrays.asList(address(2, "pending"), address(3, "verified"),
        address(4, "pending", Collections.emptyList()));
    // Address 1 is the only cached address absent from the remote list, and the call returns the
    // single value 1. Address 3 comes back with a new status, verified, and address 4 is new with
    // an empty photo list.
    assertEquals(Collections.singletonList(1), off(() -> cache.findChangedIndices(remote, cached)));

    List<AddressEntity> pending = new ArrayList<>(off(() ->
        cache.loadAddresses(new AddressRequestEntity(0, 0, 10, "pending", null, null)).blockingFirst()));
    // Sorted by id so the comparison does not depend on the order the query returns.
    pending.sort((a, b) -> a.getId() - b.getId());
    // Equal entities mean every field, the photo list through its type converter included (an
    // empty one too), came back.
    assertEquals(Arrays.asList(remote.get(0), remote.get(2)), pending);
  }

  @Test
  public void userClearKeepsTheDeviceOnboardedAndEmptiesTheRest() throws Exception {
    UserCacheImpl cache = new UserCacheImpl(db, prefs);
    NotificationCacheImpl notifications = new NotificationCacheImpl(db, prefs, new NotificationMapper());
    // Nothing saved yet: a first start, not onboarded.
    assertFalse(cache.getUser().isOnBoarded());

    // The user is saved and read on the test thread rather than through off.
    UserEntity user = new UserEntity("Ada", "Obi", "0800", "token", "refresh", true, true, "7", true, true, true, "");
    cache.saveUser(user);
    // Equality of the read-back entity shows that every constructor field survives the round trip
    // through the preferences.
    assertEquals(user, cache.getUser());
    cache.saveProfile(new ProfileEntity("Ada", "Obi", "1 Road", "ada@example.com", "female", "Bank", "Ada Obi",
        "0123456789", "A1", "NIN", "", "0800", "2030-01-01", 7, "gold"));
    // A notification row is stored so that the clear can be seen to reach that table as well.
    off(() -> { notifications.saveNotifications(Collections.singletonList(new NotificationEntity(1, "t", "b", "info", "2024-01-01"))); return null; });

    // clear returns an RxJava Completable, and blockingAwait waits on it; it runs on a worker
    // because it touches database rows.
    off(() -> { cache.clear().blockingAwait(); return null; });

    // The onboarded flag survives the clear while the access token goes back to empty.
    assertTrue(cache.getUser().isOnBoarded());
    assertEquals("", cache.getUser().getAccessToken());
    // After the clear, the stored profile equals the empty profile that createEmpty builds.
    assertEquals(ProfileEntity.Companion.createEmpty(), cache.getProfile().blockingFirst());
    assertEquals(Collections.emptyList(), off(() -> notifications.getNotifications(0, 10).blockingFirst()));
  }

  private static AddressEntity address(int id, String status) {
    // By default each address gets two photo names; the three-argument overload lets a test pass
    // an empty list.
    return address(id, status, Arrays.asList("a.jpg", "b.jpg"));
  }

  private static AddressEntity address(int id, String status, List<String> photos) {
    // Every field except the id, the status and the photos is fixed, so the test addresses differ
    // only in those three.
    return new AddressEntity(id, "Ada", "Obi", "0800", "female", "1 Road", "assigned", "", "created", status, "",
        "due", "24", "requested", false, false, "Shop", "retail", "RC1", "area", photos,
        "yes", true, "1000", "Ikeja", "Lagos", "6.5", "3.3", "", "ada@example.com");
  }
}
