/*
 * Base for Robolectric tests of the app. Each test gets its own backend, started before and
 * stopped after it, and the app reaches it through the JVM's HTTP proxy properties. Helpers start
 * or follow activities, click and type into views, read toasts, and post request beans straight to
 * the backend. After any step that may send requests, settle must run before checking the screen
 * or following the next activity.
 */
package com.ixrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixrevik.bean.GetCodeRequestBean;
import com.ixrevik.bean.RegisterRequsetBean;
import com.ixrevik.bean.VerifyCodeRequestBean;
import com.ixrevik.utils.DataHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import backend.Backend;
import backend.BackendState;

/**
 * Runs the app under Robolectric against the replacement backend: the server starts on a free
 * loopback port and the JVM's proxy settings point the app's fake hosts at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Backend backend;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        // These properties are JVM-wide and are set again for every test, so they always name the
        // current backend's port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected BackendState state() {
        return backend.state();
    }

    /**
     * Runs the main looper until the backend has been quiet for a while: every request the app
     * sent has been answered and its callback has run.
     */
    protected void settle() {
        // Fifteen seconds is the upper bound. The loop ends earlier once the backend's served
        // count has not changed for more than 300 ms: a count moving 3, 4, 4 resets the quiet
        // clock at 4, and 300 ms later the loop stops.
        long deadline = System.currentTimeMillis() + 15000;
        int last = -1;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline) {
            // Runs the tasks queued on the main looper, so callbacks posted from network threads
            // get to execute.
            shadowOf(Looper.getMainLooper()).idle();
            int served = backend.served();
            long now = System.currentTimeMillis();
            if (served != last) {
                last = served;
                quietSince = now;
            } else if (now - quietSince > 300) {
                break;
            }
            sleep(20);
        }
        // One last pass for work posted by the final response.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Turns the interruption into an unchecked exception so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    protected <T extends Activity> T start(Class<T> activity) {
        // setup() runs create, start and resume; settle then waits out the requests the activity
        // sent on start.
        T started = Robolectric.buildActivity(activity).setup().get();
        settle();
        return started;
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    protected Activity follow(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each follow takes the next
        // pending one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity was started from " + from.getClass().getSimpleName(), next != null);
        Activity started = Robolectric.buildActivity(activityClass(next), next).setup().get();
        settle();
        return started;
    }

    @SuppressWarnings("unchecked")
    protected static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Needs an intent with an explicit component; the class name is loaded in the test's
            // class loader.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns false when no click listener ran, so a view without one fails the
        // test just like a missing view.
        assertTrue("no view to click", view != null && view.performClick());
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Registers an account through the backend's own services, the way the register screen does. */
    protected String register(String phone, String password, String name) {
        GetCodeRequestBean code = new GetCodeRequestBean();
        code.initData("regcode", phone);
        post(code);
        VerifyCodeRequestBean verify = new VerifyCodeRequestBean();
        // The code to verify is the one the backend recorded for this phone, so the code request
        // must come first.
        verify.initData("verifyregcode", phone, state().lastSmsCode(phone));
        post(verify);
        RegisterRequsetBean register = new RegisterRequsetBean();
        register.initData("registeraccount", phone, password, name, "10", "0");
        post(register);
        // The member id is read from the backend's state, not from the register answer.
        return state().accountByPhone(phone).getMemberId();
    }

    /** Stores the member as a formal login does, with the team as the current one. */
    protected void loggedIn(String memberId, String teamId) {
        DataHelper.setMemberId(app, memberId);
        DataHelper.setTeamId(app, teamId);
        // DataHelper stores the member, the team and the "formal" tag in the application context.
        DataHelper.setUserTag(app, "formal");
    }

    /** Posts a request bean to the backend as the app would and returns the answer's JSON. */
    protected String post(Object bean) {
        try {
            // Goes straight to the backend's port, not through the proxy properties.
            HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/").openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            OutputStream out = conn.getOutputStream();
            out.write(new Gson().toJson(bean).getBytes("UTF-8"));
            out.close();
            // Any status other than 200 fails the test.
            assertEquals(200, conn.getResponseCode());
            InputStream in = conn.getInputStream();
            // The whole body is gathered as bytes first and decoded once, so a multibyte UTF-8
            // character split across two reads stays intact.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return new String(bytes.toByteArray(), "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
