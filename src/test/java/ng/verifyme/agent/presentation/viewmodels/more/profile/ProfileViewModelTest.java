/*
 * Exercises ProfileViewModel's submit and account verification with reflective proxies standing in
 * for BankApi and UserApi. The bank list is loaded in setUp because bank-name validation is
 * checked against that loaded list. A save is counted by recording the request handed to
 * UserApi.updateProfile. RxJava's IO scheduler is swapped for a trampoline, so work finishes on
 * the calling thread. Results still pass through MainThreadSchedulers, so each action is followed
 * by idling the main looper.
 */
package ng.verifyme.agent.presentation.viewmodels.more.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import agent.helpers.MainThreadSchedulers;
import android.app.Application;
import android.os.Looper;
import androidx.lifecycle.SavedStateHandle;
import app.api.BankApi;
import app.api.UserApi;
import app.domain.usecase.GetProfileUseCase;
import app.domain.usecase.UpdateProfileUseCase;
import app.resource.Resource;
import bank.GetAccountUseCase;
import bank.GetBanksUseCase;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import ng.verifyme.agent.domain.model.Bank;
import ng.verifyme.agent.domain.model.ProfileRequest;
import ng.verifyme.agent.presentation.state.ResourceState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The profile form's rules: each field's validation, the bank matched by name, and a profile that
 * is saved only with an account name the bank has resolved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileViewModelTest {

    /**
     * Every ProfileRequest that reached updateProfile, in call order. An empty list proves nothing
     * was saved.
     */
    private final List<ProfileRequest> saved = new ArrayList<>();
    /**
     * Read when the bank proxy is called, not when it is built. A test must therefore set it
     * before verifyAccountNo.
     */
    private Observable<String> accountName;

    /**
     * getBanks returns two banks with ids 1 and 2. Every other BankApi method returns whatever
     * accountName holds at that moment.
     */
    private final BankApi banks = (BankApi) Proxy.newProxyInstance(BankApi.class.getClassLoader(), new Class<?>[] {BankApi.class},
        (proxy, method, args) -> method.getName().equals("getBanks")
            ? Observable.just(List.of(new Bank(1, "First Bank"), new Bank(2, "Zenith Bank")))
            : accountName);

    private final UserApi users = (UserApi) Proxy.newProxyInstance(UserApi.class.getClassLoader(), new Class<?>[] {UserApi.class},
        (proxy, method, args) -> {
            // Any UserApi call except updateProfile fails the test. That includes a profile fetch.
            if (!method.getName().equals("updateProfile")) throw new AssertionError("UserApi." + method.getName() + " called");
            saved.add((ProfileRequest) args[0]);
            return Single.just(true);
        });

    private ProfileViewModel viewModel;

    @Before
    public void setUp() {
        // IO work runs synchronously on the test thread for every test. tearDown resets the hook
        // so other test classes get the normal schedulers.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        MainThreadSchedulers main = new MainThreadSchedulers();
        viewModel = new ProfileViewModel(new GetProfileUseCase(users, main), new UpdateProfileUseCase(users, main),
            new GetBanksUseCase(banks, main), new GetAccountUseCase(banks, main), new SavedStateHandle());
        viewModel.loadBanks();
        // Lets the bank list posted through the main-thread scheduler arrive before any test
        // validates a bank name.
        idle();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Overwrites all five fields at once, so each scenario starts from a complete form rather than
     * from what the last one left.
     */
    private void fill(String firstname, String lastname, String phone, String bankName, String accountNo) {
        viewModel.getFirstname().setValue(firstname);
        viewModel.getLastname().setValue(lastname);
        viewModel.getPhone().setValue(phone);
        viewModel.getBankName().setValue(bankName);
        viewModel.getAccountNo().setValue(accountNo);
    }

    private Resource<Boolean> submit() {
        viewModel.submit();
        idle();
        // Reads the submit outcome through take() after idling, so the posted result has already
        // been delivered.
        return viewModel.getVerifyResult().getValue().take();
    }

    /**
     * A refusal must carry the generic form message, and no request may have been recorded. The
     * size check holds because every refusal in a test comes before that test's one successful
     * save.
     */
    private void refused() {
        Resource<Boolean> result = submit();
        assertEquals(ResourceState.ERROR, result.getStatus());
        assertEquals("Please fill the fields correctly", result.getMessage());
        assertEquals(0, saved.size());
    }

    @Test
    public void invalidFieldsAreReportedAndAValidFormIsSavedWithTheMatchedBank() {
        // A single space counts as an empty first name.
        fill(" ", "Obi", "08030000001", "First Bank", "0123456789");
        refused();
        assertEquals("Firstname must not be empty", viewModel.getFirstnameValidator().getError().getValue());

        // A ten-digit phone is one short of the eleven required.
        fill("Ada", "Obi", "0803000000", "First Bank", "0123456789");
        refused();
        assertEquals("Phone number must be 11 digits", viewModel.getPhoneValidator().getError().getValue());

        // Nine digits instead of the required ten.
        fill("Ada", "Obi", "08030000001", "First Bank", "012345678");
        refused();
        assertEquals("Account number must be 10 digits", viewModel.getAccountNoValidator().getError().getValue());

        // A name absent from the two loaded banks fails bank validation.
        fill("Ada", "Obi", "08030000001", "Union Bank", "0123456789");
        refused();
        assertEquals("SELECT A VALID BANK", viewModel.getBankNameValidator().getError().getValue());

        // The second bank's name in different letter case still matches. The saved request below
        // carries its id, 2.
        fill("Ada", "Obi", "08030000001", "zenith BANK", "2222222222");
        accountName = Observable.just("ADA OBI");
        // The account name is looked up only after bank and number are filled, because the lookup
        // uses both.
        viewModel.verifyAccountNo();
        idle();
        assertTrue(viewModel.isAccountNoVerified());
        assertEquals(ResourceState.SUCCESS, submit().getStatus());
        assertNull(viewModel.getBankNameValidator().getError().getValue());
        // The request carries the bank's id rather than its name, and the account name the bank
        // returned.
        assertEquals(List.of(new ProfileRequest("Ada", "Obi", "08030000001", 2, "ADA OBI", "2222222222")), saved);

        // The name held belongs to that bank and number: another number or bank is not verified.
        viewModel.getAccountNo().setValue("0123456789");
        assertFalse(viewModel.isAccountNoVerified());
        viewModel.getAccountNo().setValue("2222222222");
        viewModel.getBankName().setValue("First Bank");
        assertFalse(viewModel.isAccountNoVerified());
    }

    /**
     * An error from the account lookup is passed to the account-name result with its message. It
     * leaves the account unverified, so the later submit is refused.
     */
    @Test
    public void anAccountTheBankCannotResolveIsReportedAndNotSaved() {
        fill("Ada", "Obi", "08030000001", "First Bank", "9999999999");
        accountName = Observable.error(new IllegalStateException("Account not found"));
        viewModel.verifyAccountNo();
        idle();
        Resource<String> lookup = viewModel.getMutableAccountName().getValue().take();
        assertEquals(ResourceState.ERROR, lookup.getStatus());
        assertEquals("Account not found", lookup.getMessage());
        assertFalse(viewModel.isAccountNoVerified());
        refused();
    }
}
