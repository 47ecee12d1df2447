package ng.verifyme.agent.cache;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import ng.verifyme.agent.cache.daos.CachedAddressDao;
import ng.verifyme.agent.cache.daos.CachedNotificationDao;
import ng.verifyme.agent.cache.db.AppDatabase;
import ng.verifyme.agent.cache.models.CachedAddress;
import ng.verifyme.agent.cache.models.CachedNotification;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {
  private AppDatabase db;

  /** Room refuses queries on the main thread, so each database call runs on a worker. */
  private static <T> T off(Callable<T> block) throws Exception {
    return Executors.newSingleThreadExecutor().submit(block).get();
  }

  @Before
  public void setUp() throws Exception {
    db = AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
    off(() -> { db.clearAllTables(); return null; });
  }

  @Test
  public void notificationsAreStoredAndPagedNewestFirst() throws Exception {
    CachedNotificationDao dao = db.getCachedNotificationDao();
    List<CachedNotification> stored = new ArrayList<>();
    for (int id = 1; id <= 3; id++) {
      stored.add(new CachedNotification(id, "title " + id, "body " + id, "info", "2024-01-0" + id));
    }
    CachedNotification edited = new CachedNotification(2, "edited", "body 2", "info", "2024-01-02");
    off(() -> { dao.insertNotifications(stored); return null; });
    // The same id again replaces the stored row.
    off(() -> { dao.insertNotifications(Collections.singletonList(edited)); return null; });

    List<CachedNotification> firstPage = dao.getNotificationsPage(0, 2).subscribeOn(Schedulers.io()).blockingFirst();
    List<CachedNotification> secondPage = dao.getNotificationsPage(2, 2).subscribeOn(Schedulers.io()).blockingFirst();

    assertEquals(Arrays.asList(stored.get(2), edited), firstPage);
    assertEquals(Collections.singletonList(stored.get(0)), secondPage);
  }

  @Test
  public void updateAddressesDeletesRowsGoneRemotelyAndUpsertsTheRest() throws Exception {
    CachedAddressDao dao = db.getCachedAddressDao();
    List<CachedAddress> cached = Arrays.asList(address(1, "pending"), address(2, "pending"), address(3, "pending"));
    off(() -> { dao.insertAddresses(cached); return null; });

    List<CachedAddress> remote = Arrays.asList(address(2, "pending"), address(3, "verified"), address(4, "pending"));
    List<Integer> deleted = off(() -> dao.updateAddresses(remote, cached));

    assertEquals(Collections.singletonList(1), deleted);
    List<CachedAddress> pending = new ArrayList<>(dao.getAddressesPage(0, 10, "pending").subscribeOn(Schedulers.io()).blockingFirst());
    pending.sort((a, b) -> a.getId() - b.getId());
    // Equal rows mean every column, the photo list through its type converter included, came back.
    assertEquals(Arrays.asList(remote.get(0), remote.get(2)), pending);
  }

  private static CachedAddress address(int id, String status) {
    return new CachedAddress(id, "Ada", "Obi", "0800", "female", "1 Road", "assigned", "", "created", status, "",
        "due", "requested", "24", false, false, "area", Arrays.asList("a.jpg", "b.jpg"), "yes", true, "Shop",
        "retail", "RC1", "1000", "Ikeja", "ada@example.com", "Lagos", "6.5", "3.3", "", 1700000000000L);
  }
}
