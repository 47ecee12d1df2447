/*
 * Walks RegisterViewModel through loading states and LGAs and then submitting forms that each
 * break one rule. AuthApi is a proxy that records every call. An empty record proves no sign-up
 * was attempted. Location data comes from a proxy. The use cases' results are posted from another
 * thread, which is why each step waits on settle() before reading LiveData.
 */
package ng.verifyme.agent.presentation.viewmodels.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.lifecycle.SavedStateHandle;
import app.api.AuthApi;
import app.api.LocationApi;
import app.auth.usecases.SignUpUseCase;
import executor.PostExecutionThread;
import io.reactivex.Observable;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import locationusecases.GetLgasUseCase;
import locationusecases.GetStatesUseCase;
import ng.verifyme.agent.SameThread;
import ng.verifyme.agent.domain.model.Lga;
import ng.verifyme.agent.domain.model.State;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sign-up form's rules: an 11-character phone, male or female, and a state and LGA among those
 * loaded; a form that breaks one is reported and never signs up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisterViewModelTest {

    /**
     * One entry per AuthApi method invoked, of any kind.
     */
    private final List<Object> signUps = new ArrayList<>();

    private final PostExecutionThread sameThread = new SameThread();

    /**
     * getStates yields one state with id 1. Every other LocationApi method, including the LGA
     * lookup, yields one LGA with id 7.
     */
    private final LocationApi places = (LocationApi) Proxy.newProxyInstance(LocationApi.class.getClassLoader(),
        new Class<?>[] {LocationApi.class}, (proxy, method, args) -> method.getName().equals("getStates")
            ? Observable.just(List.of(new State(1, "Lagos"))) : Observable.just(List.of(new Lga(7, "Ikeja"))));

    private final AuthApi auth = (AuthApi) Proxy.newProxyInstance(AuthApi.class.getClassLoader(),
        new Class<?>[] {AuthApi.class}, (proxy, method, args) -> signUps.add(method.getName() + " called"));

    private final RegisterViewModel viewModel = new RegisterViewModel(new GetLgasUseCase(places, sameThread),
        new GetStatesUseCase(places, sameThread), new SignUpUseCase(auth, sameThread), new SavedStateHandle());

    /** Lets the use cases' background work post its results to the main thread. */
    private void settle() throws InterruptedException {
        // 50 rounds of 20 ms give roughly one second for posted results, with the main looper
        // drained after each sleep.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String submitError() throws InterruptedException {
        viewModel.submit();
        settle();
        // Reads the sign-up status through take() after settling, so the message belongs to this
        // submit.
        return viewModel.getSignupStatusLiveData().getValue().take().getMessage();
    }

    @Test
    public void aFormBreakingARuleIsReportedAndNeverSignsUp() throws Exception {
        // States must be loaded before the state can be validated against them.
        viewModel.loadStates();
        settle();
        viewModel.getFirstname().setValue("Chi");
        viewModel.getLastname().setValue("Eze");
        viewModel.getEmail().setValue("chi@example.com");
        viewModel.getPassword().setValue("N3wAgent!");
        viewModel.getGender().setValue("FEMALE");
        // The state is entered in lower case. The null state error asserted later shows that
        // matching ignores case.
        viewModel.getState().setValue("lagos");
        // Selecting the state loads its LGAs. The LGA validation further down depends on this.
        viewModel.onStateSelected();
        settle();
        viewModel.getLga().setValue("Ikeja");

        // Ten characters, one short of the required eleven.
        viewModel.getPhone().setValue("0803111222");
        assertEquals("Please fill the fields correctly", submitError());
        assertEquals("Phone number must be 11 digits", viewModel.getPhoneValidator().getError().getValue());
        // These three validators report no error, so the phone is the only failing field in this
        // submit.
        assertNull(viewModel.getGenderValidator().getError().getValue());
        assertNull(viewModel.getStateValidator().getError().getValue());
        assertNull(viewModel.getLgaValidator().getError().getValue());

        viewModel.getPhone().setValue("08031112222");
        // Anything other than male or female is refused.
        viewModel.getGender().setValue("other");
        submitError();
        assertEquals("Gender must be either male or female", viewModel.getGenderValidator().getError().getValue());

        viewModel.getGender().setValue("Male");
        // A state missing from the loaded list.
        viewModel.getState().setValue("Kano");
        submitError();
        assertEquals("SELECT A VALID STATE", viewModel.getStateValidator().getError().getValue());

        viewModel.getState().setValue("Lagos");
        // With the state valid again, an LGA missing from the loaded list fails on its own.
        viewModel.getLga().setValue("Surulere");
        submitError();
        assertEquals("SELECT A VALID LGA", viewModel.getLgaValidator().getError().getValue());
        // Four submits were refused, and none of them called AuthApi.
        assertTrue(signUps.isEmpty());
    }
}
