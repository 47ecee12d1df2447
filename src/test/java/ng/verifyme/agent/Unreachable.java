package ng.verifyme.agent;

import java.lang.reflect.Proxy;

/** Test helper: a collaborator the code under test must not reach; any call fails the test. */
public final class Unreachable {
    private Unreachable() {}

    public static <T> T of(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (proxy, method, args) -> {
                throw new AssertionError(type.getSimpleName() + "." + method.getName() + " called");
            }));
    }
}
