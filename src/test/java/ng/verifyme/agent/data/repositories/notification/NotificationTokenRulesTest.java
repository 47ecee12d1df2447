/*
 * Tests how NotificationRepositoryImpl handles the stored push token, using an in-memory
 * NotificationCache and a NotificationRemote whose sendFirebaseToken returns a given Single. Both
 * repositories share one Prefs object. Each sets its own token before registering.
 */
package ng.verifyme.agent.data.repositories.notification;

import static org.junit.Assert.assertEquals;

import io.reactivex.Observable;
import io.reactivex.Single;
import java.io.IOException;
import java.util.List;
import ng.verifyme.agent.data.mappers.NotificationMapper;
import ng.verifyme.agent.data.model.notification.NotificationEntity;
import org.junit.Test;

/**
 * The push token rule the device registration rests on: a stored token is cleared once the
 * server has taken it, and kept for the next start when sending fails.
 */
public class NotificationTokenRulesTest {

    /**
     * In-memory cache: the token is a plain field that starts empty, and the notification methods
     * store nothing and return an empty list.
     */
    private static final class Prefs implements NotificationCache {
        String token = "";
        @Override public Observable<List<NotificationEntity>> getNotifications(int offset, int limit) { return Observable.just(List.of()); }
        @Override public void saveNotifications(List<NotificationEntity> notifications) {}
        @Override public void saveToken(String token) { this.token = token; }
        @Override public String getSavedToken() { return token; }
    }

    /**
     * The same answer Single is returned for every token send, which lets each repository be given
     * success or failure.
     */
    private static NotificationRemote server(Single<Boolean> answer) {
        return new NotificationRemote() {
            @Override public Observable<List<NotificationEntity>> getNotifications(int offset, int limit) { return Observable.just(List.of()); }
            @Override public Single<Boolean> sendFirebaseToken(String token, String deviceInfo) { return answer; }
        };
    }

    @Test
    public void tokenIsClearedOnlyOnceTheServerTookIt() {
        Prefs prefs = new Prefs();
        NotificationRepositoryImpl sent = new NotificationRepositoryImpl(prefs, server(Single.just(true)), new NotificationMapper());
        sent.setDeviceToken("token-1");
        // blockingGet waits for the registration; once the server has answered true, the saved
        // token reads back empty.
        sent.registerDevice(sent.getDeviceToken(), "Pixel").blockingGet();
        assertEquals("", sent.getDeviceToken());

        NotificationRepositoryImpl failed = new NotificationRepositoryImpl(prefs, server(Single.error(new IOException("offline"))), new NotificationMapper());
        failed.setDeviceToken("token-2");
        // onErrorReturnItem turns the IOException into false, so blockingGet does not throw and
        // the stored token can be checked.
        failed.registerDevice(failed.getDeviceToken(), "Pixel").onErrorReturnItem(false).blockingGet();
        assertEquals("token-2", failed.getDeviceToken());
    }
}
