package stubs.server;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** Test helper for the jobs' tests: reads what the stand-in server holds after a job. */
public final class ServerState {
    private ServerState() {}

    private static Backend backend(StandInServer server) {
        try {
            Field field = StandInServer.class.getDeclaredField("backend");
            field.setAccessible(true);
            return (Backend) field.get(server);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The agent signing in with this e-mail or phone. */
    public static Map<String, Object> agent(StandInServer server, String username) {
        Backend backend = backend(server);
        synchronized (backend) {
            return backend.agentByUsername(username);
        }
    }

    /** What the server holds under a name (agents, addresses, properties, trackings), in order. */
    public static List<Map<String, Object>> records(StandInServer server, String name) {
        Backend backend = backend(server);
        synchronized (backend) {
            List<Map<String, Object>> records = backend.all(name);
            return records == null ? List.of() : records;
        }
    }

    /** The record of that name with this id, or null. */
    public static Map<String, Object> record(StandInServer server, String name, double id) {
        return Backend.find(records(server, name), r -> Backend.num(r.get("id")) == id);
    }
}
