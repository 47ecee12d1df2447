package stubs.server;

import java.lang.reflect.Field;
import java.util.Map;

/** Test helper for the dashboard jobs: reads an agent's or an address's record from the stand-in server's state. */
public final class DashJobsState {
    private DashJobsState() {}

    private static Backend backend(StandInServer server) throws Exception {
        Field field = StandInServer.class.getDeclaredField("backend");
        field.setAccessible(true);
        return (Backend) field.get(server);
    }

    public static Map<String, Object> agent(StandInServer server, String email) throws Exception {
        Backend backend = backend(server);
        synchronized (backend) {
            return backend.agentByUsername(email);
        }
    }

    public static Map<String, Object> address(StandInServer server, double id) throws Exception {
        Backend backend = backend(server);
        synchronized (backend) {
            return Backend.find(backend.all("addresses"), a -> Backend.num(a.get("id")) == id);
        }
    }
}
