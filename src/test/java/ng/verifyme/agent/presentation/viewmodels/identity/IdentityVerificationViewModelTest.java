/*
 * Tests IdentityVerificationViewModel against an in-memory IdentityApi that records each request
 * and replies with the current answer, and a UserApi proxy that only serves one User. The use
 * cases run on MainThreadSchedulers, so the submit helper idles the main looper while it polls for
 * the result. Setup runs before each test, which gives every test a fresh view model and API while
 * the sent list starts empty.
 */
package ng.verifyme.agent.presentation.viewmodels.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import agent.helpers.MainThreadSchedulers;
import android.app.Application;
import android.os.Looper;
import androidx.lifecycle.SavedStateHandle;
import app.api.IdentityApi;
import app.api.UserApi;
import app.domain.usecase.GetUserUseCase;
import app.domain.usecase.GetWorkAvailabilityUseCase;
import app.resource.Resource;
import app.resource.SingleUseValue;
import identityusecases.GetIdentityTypesUseCase;
import identityusecases.VerifyIdentityUseCase;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import ng.verifyme.agent.domain.model.IdentityRequest;
import ng.verifyme.agent.domain.model.User;
import ng.verifyme.agent.domain.model.VerifyAgentIdentityDTO;
import ng.verifyme.agent.presentation.state.ResourceState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The identity form's validation, and what a submitted form sends and reports back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdentityVerificationViewModelTest {
  /**
   * Every request passed to verifyIdentity, in order; an empty list after refusals shows that
   * validation stopped before the API.
   */
  private final List<IdentityRequest> sent = new ArrayList<>();
  /**
   * Read when verifyIdentity is called, so a test can reassign it to change the next reply.
   */
  private VerifyAgentIdentityDTO answer = new VerifyAgentIdentityDTO(true, "Identity verified");
  private IdentityVerificationViewModel viewModel;

  @Before
  public void setUp() {
    IdentityApi identities = new IdentityApi() {
      @Override public Observable<List<String>> getIdentityTypes() {
        return Observable.just(List.of("nin", "vin", "frsc"));
      }
      @Override public Single<VerifyAgentIdentityDTO> verifyIdentity(IdentityRequest request) {
        sent.add(request);
        return Single.just(answer);
      }
    };
    // Its first name, last name and phone number fill the outgoing request, as the second test
    // expects.
    User user = new User("Bayo", "Ade", "08030000002", "token", "refresh", true, false, "2", true, false, null, null);
    // Any UserApi method other than getCurrentUser throws, so an unexpected call fails the test.
    UserApi users = (UserApi) Proxy.newProxyInstance(UserApi.class.getClassLoader(), new Class<?>[] {UserApi.class},
        (p, m, a) -> {
          if (m.getName().equals("getCurrentUser")) return user;
          throw new UnsupportedOperationException(m.getName());
        });
    viewModel = new IdentityVerificationViewModel(new GetIdentityTypesUseCase(identities, new MainThreadSchedulers()),
        new VerifyIdentityUseCase(identities, new MainThreadSchedulers()), new GetUserUseCase(users),
        new GetWorkAvailabilityUseCase(users, new MainThreadSchedulers()), new SavedStateHandle());
  }

  private Resource<Boolean> submit(String type, String selected, String number, String dob) throws Exception {
    viewModel.getIdentityTypeInput().setValue(type);
    viewModel.getSelectedIdentityType().setValue(selected);
    viewModel.getIdentityNumber().setValue(number);
    viewModel.getDob().setValue(dob);
    // Cleared first, so the loop below can tell a new result from one left by the previous
    // submission.
    viewModel.getVerifyIdentityResult().setValue(null);
    viewModel.submit();
    // Polls up to 100 times, 20 ms apart (about 2 s), idling the main looper each time so results
    // posted to it are delivered.
    for (int i = 0; i < 100 && viewModel.getVerifyIdentityResult().getValue() == null; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    SingleUseValue<Resource<Boolean>> result = viewModel.getVerifyIdentityResult().getValue();
    // take reads the one-shot value; a result still null after the wait throws here.
    return result.take();
  }

  @Test
  public void anIncompleteOrMalformedFormIsRefusedWithoutASubmission() throws Exception {
    // Blank type, blank number, lowercase letters, a double space, and a leading space; every row
    // has a null date of birth.
    for (String[] form : new String[][] {
        {"", "nin", "12345678901", null},
        {"NIN", "nin", "", null},
        {"NIN", "nin", "ab12345", null},
        {"NIN", "nin", "AB12  345", null},
        {"NIN", "nin", " AB12", null}}) {
      Resource<Boolean> result = submit(form[0], form[1], form[2], form[3]);
      assertEquals(ResourceState.ERROR, result.getStatus());
      // Refusals carry no message; the reason goes to the number validator, whose last error is
      // the format message.
      assertNull(result.getMessage());
    }
    assertEquals(List.of(), sent);
    assertEquals("Please use numbers & capital letters", viewModel.getIdentityNoValidator().getError().getValue());
  }

  @Test
  public void aValidFormSendsTheSelectedTypeWithTheAgentsNamesAndReportsTheServersAnswer() throws Exception {
    // The typed type "PVC" is not sent; the request carries the selected type "vin", with the
    // spaces of the number kept.
    Resource<Boolean> verified = submit("PVC", "vin", "9482 BF3F 2817", "1990-01-31");
    assertEquals(ResourceState.SUCCESS, verified.getStatus());
    assertEquals(new IdentityRequest("vin", "9482 BF3F 2817", "Bayo", "Ade", "08030000002", "1990-01-31"), sent.get(0));

    answer = new VerifyAgentIdentityDTO(false, "Identity details do not match the agent");
    // "AB_12" gets past validation and reaches the server, so the refusal carries the answer's
    // message.
    Resource<Boolean> rejected = submit("NIN", "nin", "AB_12", null);
    assertEquals(ResourceState.ERROR, rejected.getStatus());
    assertEquals("Identity details do not match the agent", rejected.getMessage());
  }
}
