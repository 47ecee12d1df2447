/*
 * Drives the app's sign-in flows end to end under Robolectric. Each test starts the activity
 * through AppRun, either fresh or already signed in, then taps and types through the real screens.
 * It then checks three things: the navigation destination, the user cached in shared preferences
 * under USER_INFO, and the agent record held by the server that AppRun runs. The helpers find
 * views by walking the window's tree from the decor view, so they reach snackbars and data-bound
 * fields that have no usable id. restart tears the activity down and builds a new one on the same
 * preferences, which is how splash routing is checked after a flow ends.
 */
package ng.verifyme.agent.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import ng.verifyme.agent.AppRun;
import ng.verifyme.agent.MainActivity;
import ng.verifyme.agent.R;
import ng.verifyme.agent.cache.apis.SharedPrefManager;
import ng.verifyme.agent.data.model.user.UserEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.ServerState;
import stubs.server.StandInServer;

/**
 * The sign-in jobs run from the app's start against the stand-in server: splash routing,
 * onboarding, log in, register, forgot password, log out and session expiry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AuthJobsTest {

    /** Closes the app and starts it again on the same device state, as its host would. */
    private static void restart(AppRun run) {
        // The old activity is paused, stopped and destroyed in that order before the controller is
        // replaced. setup() on the new controller then runs create, start and resume, so the
        // splash logic runs again against whatever the previous instance left in preferences.
        run.controller.pause().stop().destroy();
        run.controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * A new SharedPrefManager is built over the current activity on each call, so after restart it
     * reads through the new activity rather than the destroyed one.
     */
    private static SharedPrefManager prefs(AppRun run) {
        return new SharedPrefManager(new Gson(), run.activity());
    }

    private static UserEntity cachedUser(AppRun run) {
        // Parses the JSON stored under USER_INFO into a UserEntity. The tests read the access
        // token, the onboarding flag and the photo-verified flag from it rather than from the
        // screens.
        return new Gson().fromJson(prefs(run).getString("USER_INFO"), UserEntity.class);
    }

    /** The stand-in server's record of an agent, read through its own state. */
    private static void assertShows(AppRun run, String text) {
        // Polls through run.until with a bound of 5 until the text appears anywhere in the window.
        // It then asserts once more, so a timeout fails with the expected text as the message.
        run.until(5, () -> shows(run, text));
        assertTrue(text, shows(run, text));
    }

    /** Whether a text containing this one shows anywhere in the window (screens, snackbars). */
    private static boolean shows(AppRun run, String text) {
        return shows(run.activity().getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // A view that is not VISIBLE is rejected before its children are visited, so text inside
        // hidden or gone subtrees never counts.
        if (view.getVisibility() != View.VISIBLE) return false;
        // Matching uses contains, so a longer snackbar or label that includes the expected text
        // still matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first search that returns on the first match; a group with no children yields
            // false.
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }


    /** Types into the text field that the layout names only by its hint (a data-bound field). */
    private static void typeAt(AppRun run, String hint, String text) {
        // getEditText() is called on withHint's result directly, so a hint that matches no shown
        // field ends in a NullPointerException. Idling one step lets the data binding see the new
        // text before the next action.
        withHint(run.activity().getWindow().getDecorView(), hint).getEditText().setText(text);
        run.idle(1);
    }

    private static TextInputLayout withHint(View view, String hint) {
        // isShown requires the view and every ancestor to be visible, so a field with the same
        // hint on a hidden flipper page is passed over. The hint must equal the text exactly, not
        // just contain it.
        if (view instanceof TextInputLayout && view.isShown() && hint.contentEquals(((TextInputLayout) view).getHint())) {
            return (TextInputLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Returns the first match in depth-first order, so when two shown fields share a
                // hint the one earlier in the tree wins.
                TextInputLayout found = withHint(group.getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the link that a label carries as a clickable span. */
    private static void tapLink(AppRun run, int labelId) {
        TextView label = run.view(labelId);
        Spanned text = (Spanned) label.getText();
        // Takes the first ClickableSpan across the label's whole text and calls it as a tap on the
        // link would. The cast fails if the text is not Spanned, and indexing fails if there is no
        // span.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(label);
        run.idle(3);
    }

    @Test
    public void onboardingPagesThenBeginMarksTheUserOnboardedAndOpensLogin() throws Exception {
        try (AppRun run = AppRun.start()) {
            ViewPager2 pager = run.view(R.id.view_pager);
            // There are three onboarding pages. The test moves by index without smooth scrolling,
            // so no scroll animation has to run.
            assertEquals(3, pager.getAdapter().getItemCount());
            pager.setCurrentItem(1, false);
            run.idle(1);
            // On the middle page (index 1) neither skip nor begin is visible; begin appears only
            // on the last page, index 2.
            assertEquals(View.GONE, run.view(R.id.skip_label).getVisibility());
            assertEquals(View.GONE, run.view(R.id.begin_button).getVisibility());
            pager.setCurrentItem(2, false);
            run.idle(1);
            assertEquals(View.VISIBLE, run.view(R.id.begin_button).getVisibility());
            run.click(R.id.begin_button);
            assertEquals(R.id.login_fragment, run.destination());
            // Pressing begin stores the onboarded flag in the cached user, which the restarted
            // splash reads below.
            assertTrue(cachedUser(run).isOnBoarded());

            // Splash: onboarded without a session goes to login, not onboarding.
            restart(run);
            // Splash routing gets the larger bound of 20 because it waits on its own startup work
            // before navigating.
            assertTrue(run.waitFor(R.id.login_fragment, 20));
        }
    }

    @Test
    public void splashOpensTheDashboardForASignedInAgentAndRegistersTheDevice() throws Exception {
        try (AppRun run = AppRun.signedIn()) {
            // The push token is saved before the restart so that the splash path which finds a
            // session sends it along with the device registration.
            prefs(run).save("FIREBASE_TOKEN", "push-token-1");
            restart(run);
            assertTrue(run.waitFor(R.id.dashboard_fragment, 20));
            // Device registration reaches the server asynchronously, so the test polls the agent
            // record until a device entry exists before reading it.
            run.until(5, () -> ServerState.agent(run.server, "agent@example.com").get("device") != null);
            // The server's record is parsed JSON, so the nested device object comes back as a map
            // and needs the unchecked cast.
            Map<String, Object> device = (Map<String, Object>) ServerState.agent(run.server, "agent@example.com").get("device");
            assertNotNull(device);
            assertEquals("push-token-1", device.get("firebaseToken"));
        }
    }

    @Test
    public void loginShowsTheServersErrorForAWrongPasswordThenSignsInAndKeepsTheSession() throws Exception {
        try (AppRun run = AppRun.start()) {
            // Skip jumps to the last onboarding page, where begin becomes visible and opens login.
            run.click(R.id.skip_label);
            run.click(R.id.begin_button);
            run.logIn("agent@example.com", "wrong");
            // A rejected login keeps the login destination, and the server's error text must
            // appear somewhere in the window.
            assertEquals(R.id.login_fragment, run.destination());
            assertShows(run, "Invalid username or password");
            run.logIn("agent@example.com", "Passw0rd!");
            assertTrue(run.waitFor(R.id.dashboard_fragment, 10));
            // After a successful login the agent id and email are stored as their own preference
            // entries, separately from the cached user JSON.
            assertEquals("1", prefs(run).getAgentId());
            assertEquals("agent@example.com", prefs(run).getAgentEmail());
            assertFalse(cachedUser(run).getAccessToken().isEmpty());
        }
    }

    @Test
    public void registerLoadsStatesAndLgasAndCreatesTheAgent() throws Exception {
        try (AppRun run = AppRun.start()) {
            run.click(R.id.skip_label);
            run.click(R.id.begin_button);
            // The sign-up link is a span inside the label's text rather than its own view, so
            // tapLink is used.
            tapLink(run, R.id.sign_up_label);
            assertEquals(R.id.registerFragment, run.destination());
            // Data-bound fields are found by their hint. Gender, email, state and LGA have ids and
            // go through run.type.
            typeAt(run, "First name", "Chi");
            typeAt(run, "Last name", "Eze");
            typeAt(run, "Phone number", "08031112222");
            run.type(R.id.gender_input, "Female");
            run.type(R.id.email_input, "chi@example.com");
            typeAt(run, "Password", "N3wAgent!");
            run.type(R.id.state_input, "Lagos");
            // Picking the state starts an LGA fetch, and the LGA field gets an adapter only when
            // that list arrives, so the test waits for the adapter before typing.
            run.until(5, () -> ((AutoCompleteTextView) run.view(R.id.lga_input)).getAdapter() != null);
            run.type(R.id.lga_input, "Surulere");
            // A snackbar queued behind another is held only weakly until shown, so the LGA notice
            // runs out first and a collection can't drop the terms warning.
            run.until(8, () -> !shows(run, "Loading LGAs"));
            // This first submit has the terms box unchecked and must be refused with a warning
            // snackbar.
            run.click(R.id.signup_button);
            assertShows(run, "Please accept the terms");
            ((android.widget.CheckBox) run.view(R.id.terms_checkbox)).setChecked(true);
            run.click(R.id.signup_button);
            // A successful sign-up flips the view flipper from the form (child 0) to child 1.
            run.until(5, () -> ((ViewFlipper) run.view(R.id.view_flipper)).getDisplayedChild() == 1);
            assertEquals(1, ((ViewFlipper) run.view(R.id.view_flipper)).getDisplayedChild());
            Map<String, Object> agent = ServerState.agent(run.server, "chi@example.com");
            assertEquals("Eze", agent.get("lastname"));
            // The server keeps LGA ids as JSON numbers, which Gson reads as Double, hence 2.0 for
            // the chosen LGA.
            assertEquals(List.of(2.0), agent.get("lgaIds"));
            // The terms checkbox label also carries a link span, and it opens the web screen.
            tapLink(run, R.id.terms_checkbox);
            assertEquals(R.id.webFragment, run.destination());
        }
    }

    @Test
    public void forgotPasswordVerifiesTheOtpAndTheNewPasswordSignsIn() throws Exception {
        try (AppRun run = AppRun.start()) {
            run.click(R.id.skip_label);
            run.click(R.id.begin_button);
            run.click(R.id.forgot_password_label);
            assertEquals(R.id.forgotPasswordFragment, run.destination());
            typeAt(run, "Email", "agent@example.com");
            // Sending the token moves the flipper from the email page (0) to the OTP page (1) once
            // the server answers.
            run.click(R.id.send_token_button);
            ViewFlipper flipper = run.view(R.id.flipContainerForgotPass);
            run.until(5, () -> flipper.getDisplayedChild() == 1);
            assertEquals(1, flipper.getDisplayedChild());
            // Resending waits for the two-minute countdown.
            assertFalse(run.view(R.id.resendLink).isEnabled());
            // Advances the main looper's clock instead of sleeping. 121 seconds is one past two
            // minutes, so the countdown has finished.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
            assertTrue(run.view(R.id.resendLink).isEnabled());
            // Keeps the current code so the poll below can tell when the resend has produced a new
            // one.
            String first = run.server.lastOtp("agent@example.com");
            run.click(R.id.resendLink);
            // Resending restarts the countdown, so the link is disabled again straight away.
            assertFalse(run.view(R.id.resendLink).isEnabled());
            run.until(5, () -> !first.equals(run.server.lastOtp("agent@example.com")));
            // The five one-digit fields, in entry order; the last one's id follows a different
            // pattern but it is still the fifth digit.
            int[] digits = {R.id.first_token_digit_field, R.id.second_token_digit_field, R.id.third_token_digit_field,
                    R.id.fourth_token_digit_field, R.id.lastDigitEditTextForgotPassFrag};
            String otp = run.server.lastOtp("agent@example.com");
            // The wrong code is built to differ from the real one: five zeros, or five ones when
            // the real code is all zeros.
            String wrong = otp.equals("00000") ? "11111" : "00000";
            for (int i = 0; i < 5; i++) run.type(digits[i], wrong.substring(i, i + 1));
            run.click(R.id.verify_token_button);
            // A rejected code leaves the flipper on the OTP page.
            assertEquals(1, flipper.getDisplayedChild());
            assertShows(run, "Invalid OTP");
            for (int i = 0; i < 5; i++) run.type(digits[i], otp.substring(i, i + 1));
            run.click(R.id.verify_token_button);
            // A matching code moves the flipper to page 2, the new-password form.
            run.until(5, () -> flipper.getDisplayedChild() == 2);
            assertEquals(2, flipper.getDisplayedChild());
            typeAt(run, "New password", "Fresh123!");
            run.click(R.id.submit_button);
            assertTrue(run.waitFor(R.id.login_fragment, 10));
            // The server keeps the password as submitted, so it can be compared directly and then
            // used to log in.
            assertEquals("Fresh123!", ServerState.agent(run.server, "agent@example.com").get("password"));
            run.logIn("agent@example.com", "Fresh123!");
            assertTrue(run.waitFor(R.id.dashboard_fragment, 10));
        }
    }

    @Test
    public void logoutFromSettingsClearsTheSessionAndOpensLogin() throws Exception {
        try (AppRun run = AppRun.signedIn()) {
            // Settings is reached through the More tab.
            run.click(R.id.more_fragment);
            run.click(R.id.settingsTextView);
            assertEquals(R.id.settingsFragment, run.destination());
            run.click(R.id.logoutButton);
            assertTrue(run.waitFor(R.id.login_fragment, 10));
            UserEntity user = cachedUser(run);
            // Logout empties the access token but keeps the onboarded flag, so the restart below
            // routes to login rather than onboarding.
            assertTrue(user.getAccessToken().isEmpty());
            assertTrue(user.isOnBoarded());
            restart(run);
            assertTrue(run.waitFor(R.id.login_fragment, 20));
        }
    }

    @Test
    public void anExpiredTokenIsRefreshedAndAFailedRefreshSignsOut() throws Exception {
        // Tokens issued during sign-in last 2 seconds. The lifetime is raised right after so the
        // refreshed token does not expire mid-test, and the finally block restores it even when an
        // assertion fails.
        StandInServer.setTokenLifetime(2);
        try (AppRun run = AppRun.signedIn()) {
            StandInServer.setTokenLifetime(3600);
            String expired = cachedUser(run).getAccessToken();
            // This is a real sleep rather than looper time because token expiry follows the
            // server's wall clock; 2.5 s passes the 2 s lifetime.
            Thread.sleep(2500);
            // Opening the payment tab makes a request with the expired token, which starts the
            // refresh.
            run.click(R.id.payment_fragment);
            run.until(5, () -> !expired.equals(cachedUser(run).getAccessToken()));
            String renewed = cachedUser(run).getAccessToken();
            assertNotEquals(expired, renewed);
            assertFalse(renewed.isEmpty());
            // A successful refresh leaves the agent on the screen they opened.
            assertEquals(R.id.payment_fragment, run.destination());

            UserEntity user = cachedUser(run);
            // Writing back the expired access token with an unusable refresh token makes the next
            // request's refresh fail.
            user.setAccessToken(expired);
            user.setRefreshToken("revoked");
            prefs(run).setJson("USER_INFO", user);
            run.click(R.id.dashboard_fragment);
            // A failed refresh signs out: login opens and the cached access token is empty.
            assertTrue(run.waitFor(R.id.login_fragment, 10));
            assertTrue(cachedUser(run).getAccessToken().isEmpty());
        } finally {
            StandInServer.setTokenLifetime(3600);
        }
    }

    /**
     * The selfie check on the login screen, as a signed-in agent reaches it when remote config
     * turns it on (the stand-in config has no way to turn it on, so the screen's own retry starts
     * it): the profile loads, the camera takes the photo, and the server matches it.
     */
    @Test
    public void selfieCheckSendsTheCameraPhotoAndAMatchOpensTheDashboard() throws Exception {
        try (AppRun run = AppRun.signedIn()) {
            // Navigating straight to login while signed in reaches the selfie state without any
            // remote config.
            run.nav().navigate(R.id.login_fragment);
            run.idle(2);
            ResolveInfo camera = new ResolveInfo();
            camera.activityInfo = new ActivityInfo();
            camera.activityInfo.packageName = "test.camera";
            camera.activityInfo.name = "test.camera.Capture";
            // Registers a fake camera activity for the capture intent, so the app finds a camera
            // to resolve under Robolectric.
            shadowOf(run.activity().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

            // The retry loads the profile; the verify button being shown confirms the selfie
            // state.
            run.click(R.id.retry_button);
            assertTrue(run.view(R.id.verify_photo_button).isShown());
            run.click(R.id.take_photo_label);
            // Robolectric records the capture intent instead of launching it, so the test plays
            // the camera's part.
            Intent capture = shadowOf(run.activity()).getNextStartedActivity();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
            // The app has already created the output file before firing the intent. Exactly one
            // file must exist, and the test writes a JPEG into it.
            File[] taken = run.activity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
            assertEquals(1, taken.length);
            try (FileOutputStream out = new FileOutputStream(taken[0])) {
                // A blank 200 by 200 bitmap, compressed as JPEG at quality 90, gives a decodable
                // image file.
                Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Delivers RESULT_OK with no data intent, as a camera that wrote to the supplied file
            // would.
            shadowOf(run.activity()).receiveResult(capture, Activity.RESULT_OK, null);
            run.idle(1);
            run.click(R.id.verify_photo_button);
            assertTrue(run.waitFor(R.id.dashboard_fragment, 10));
            // A match sets the cached photo-verified flag, and the server keeps the uploaded photo
            // on the agent record.
            assertTrue(cachedUser(run).isPhotoVerified());
            assertNotNull(ServerState.agent(run.server, "agent@example.com").get("photo"));
        }
    }
}
