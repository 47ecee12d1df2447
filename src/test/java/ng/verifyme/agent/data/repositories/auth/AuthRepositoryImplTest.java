package ng.verifyme.agent.data.repositories.auth;

import static org.junit.Assert.assertEquals;

import io.reactivex.Single;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import ng.verifyme.agent.data.mappers.UserMapper;
import ng.verifyme.agent.data.model.user.UserEntity;
import ng.verifyme.agent.data.repositories.user.UserCache;
import org.junit.Test;

/**
 * Only agent accounts sign in: a login or an OTP check that the server answers for an account
 * without an agent fails, and nothing is cached.
 */
public class AuthRepositoryImplTest {

    /** What the server answers for a customer account: tokens, but no agent. */
    private final UserEntity customer = new UserEntity("Uche", "Okafor", "08030000009", "access", "refresh",
        false, false, "", true, false, false, "");

    private final List<String> cacheWrites = new ArrayList<>();

    private final AuthRemote remote = (AuthRemote) Proxy.newProxyInstance(AuthRemote.class.getClassLoader(),
        new Class<?>[] {AuthRemote.class}, (proxy, method, args) -> Single.just(customer));

    private final UserCache cache = (UserCache) Proxy.newProxyInstance(UserCache.class.getClassLoader(),
        new Class<?>[] {UserCache.class}, (proxy, method, args) -> {
            cacheWrites.add(method.getName());
            return null;
        });

    private final AuthRepositoryImpl repository = new AuthRepositoryImpl(remote, cache, new UserMapper());

    @Test
    public void aNonAgentAccountIsRefusedAndNotCached() {
        repository.login("uche@example.com", "secret").test()
            .assertError(e -> e.getMessage().equals("Invalid agent account"));
        repository.verifyOtp("uche@example.com", "12345").test()
            .assertError(e -> e.getMessage().equals("Failed to verify token for invalid agent account"));
        assertEquals(List.of(), cacheWrites);
    }
}
