package stubs.server;

import java.lang.reflect.Field;
import java.util.Map;

/** Test helper for the notification and payment jobs: reads an agent's record from the stand-in server's state. */
public final class NotifJobsState {
    private NotifJobsState() {}

    public static Map<String, Object> agent(StandInServer server, String email) throws Exception {
        Field field = StandInServer.class.getDeclaredField("backend");
        field.setAccessible(true);
        Backend backend = (Backend) field.get(server);
        synchronized (backend) {
            return backend.agentByUsername(email);
        }
    }
}
