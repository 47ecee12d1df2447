package ng.verifyme.agent.presentation.viewmodels.dashboard.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import address.usecase.AddressCommentUseCase;
import address.usecase.AddressVerificationUseCase;
import address.usecase.PlatformNamesUseCase;
import android.app.Application;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.SavedStateHandle;
import app.api.AddressApi;
import app.resource.Resource;
import executor.PostExecutionThread;
import io.reactivex.Single;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import ng.verifyme.agent.SameThread;
import ng.verifyme.agent.domain.model.AddressVerification;
import ng.verifyme.agent.presentation.state.ResourceState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The proximity rule of a residential verification: with the check on, an agent farther from the
 * address than the remote-config radius (in km) is refused before anything is queued.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PendingAddressViewModelTest {

    private final List<AddressVerification> queued = new ArrayList<>();

    /** The repository: records what is queued for upload; nothing else may be reached. */
    private final AddressApi addresses = (AddressApi) Proxy.newProxyInstance(AddressApi.class.getClassLoader(),
        new Class<?>[] {AddressApi.class}, (proxy, method, args) -> {
            if (!method.getName().equals("verifyAddress")) throw new AssertionError(method.getName() + " called");
            queued.add((AddressVerification) args[0]);
            return Single.just(true);
        });
    private final PostExecutionThread thread = new SameThread();
    private final PendingAddressViewModel viewModel = new PendingAddressViewModel(
        new AddressCommentUseCase(addresses, thread), new PlatformNamesUseCase(addresses, thread),
        new AddressVerificationUseCase(addresses, thread), new SavedStateHandle());

    /** Results arrive on the use case's worker thread: let LiveData take them there. */
    @Before
    public void anyThreadIsMain() {
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
    }

    @After
    public void restoreMainThread() {
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** The agent's fix at 5 Toyin Street, Ikeja. */
    private static AddressVerification atToyinStreet() {
        return new AddressVerification(101, new ArrayList<>(), new ArrayList<>(), null, null, null,
            "6.6018", "3.3515", "Verification completed", "", "", null, null, null);
    }

    /** Verifies with the address at (lat, lng) and waits for the verify result. */
    private Resource<Boolean> verify(double lat, double lng, double radiusKm, boolean checkProximity) throws InterruptedException {
        Object before = viewModel.getVerifyResult().getValue();
        viewModel.verifyAddress(atToyinStreet(), lat, lng, radiusKm, checkProximity);
        for (int i = 0; i < 250 && viewModel.getVerifyResult().getValue() == before; i++) Thread.sleep(20);
        return viewModel.getVerifyResult().getValue().take();
    }

    @Test
    public void agentOutsideTheRadiusIsRefusedWhenTheCheckIsOn() throws Exception {
        // Ikeja to Surulere (about 11.7 km) against a 10 km radius.
        Resource<Boolean> refused = verify(6.4969, 3.3534, 10.0, true);
        assertEquals(ResourceState.ERROR, refused.getStatus());
        assertEquals("You must be within range of the address to verify it", refused.getMessage());
        assertTrue(queued.isEmpty());
    }

    @Test
    public void agentWithinTheRadiusOrWithTheCheckOffIsQueued() throws Exception {
        assertEquals(ResourceState.SUCCESS, verify(6.6050, 3.3490, 1.0, true).getStatus());
        assertEquals(ResourceState.SUCCESS, verify(9.0300, 7.4900, 1.0, false).getStatus());
        assertEquals(2, queued.size());
    }
}
