/*
 * Sends the push library's notification-opened broadcast to the app and checks the activity it
 * starts. Each pageName maps to a screen, and for fnRecordDetail the numeric type chooses which
 * one. Every model pair arrives as an intent extra, and the payload's teamId becomes the stored
 * team id. An unknown pageName opens MainActivity, or nothing when MainActivity is flagged as
 * running. A web address as the pageName opens NewGuideActivity, which loads that address.
 */
package com.ixrevik.update.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.ixrevik.AppTestBase;
import com.ixrevik.R;
import com.ixrevik.activity.NewGuideActivity;
import com.ixrevik.activity.finance.TeamAccountFeeDetailActivity;
import com.ixrevik.activity.finance.TeamAccountMatchDetailActivity;
import com.ixrevik.activity.finance.TeamAccountOtherDetailActivity;
import com.ixrevik.activity.match.InviteMatchActivity;
import com.ixrevik.activity.match.MatchUnConfirmActivity;
import com.ixrevik.activity.match.WriteInviteActivity;
import com.ixrevik.newmatch.NewMatchDetailActivity;
import com.ixrevik.newmatch.NewMatchSignUpActivity;
import com.ixrevik.newsamecity.NewMessageListActivity;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.DataHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import cn.jpush.android.api.JPushInterface;

/**
 * Opening a push notification: the broadcast the push service sends when a notification is
 * tapped opens the screen its pageName names, with the extras of its model.
 */
public class MyReceiverTest extends AppTestBase {

    /**
     * indexActivityStart is a static flag shared across tests. It is reset before each one so a
     * test that sets it true cannot change the next test's routing.
     */
    @Before
    public void mainScreenNotRunning() {
        MainActivity.indexActivityStart = false;
    }

    /**
     * Builds the payload as JSON holding teamId, pageName, type and a model array with the given
     * pair plus a type pair of 3. It then nests that JSON, quoted as a string, in the data field
     * of EXTRA_EXTRA, so the receiver must parse the inner JSON from a string.
     */
    private Intent open(String pageName, int type, String key, String value) {
        String data = "{\"teamId\":\"team-9\",\"pageName\":\"" + pageName + "\",\"type\":" + type
                + ",\"model\":[{\"key\":\"" + key + "\",\"value\":\"" + value + "\"},{\"key\":\"type\",\"value\":\"3\"}]}";
        Intent broadcast = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        broadcast.putExtra(JPushInterface.EXTRA_EXTRA, "{\"data\":" + JSONObject.quote(data) + "}");
        app.sendBroadcast(broadcast);
        // The broadcast is delivered through the main looper, so idling it runs the receiver
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The key doubles as the failure message, naming which extra went missing.
        assertEquals(key, value, started.getStringExtra(key));
        // The model's type value is the string 3 in the payload but arrives as an int extra.
        assertEquals(3, started.getIntExtra("type", 0));
        assertEquals("team-9", DataHelper.getTeamId(app));
        return started;
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void eachPageNameOpensItsScreenWithTheModelAsExtras() {
        assertEquals(NewMatchSignUpActivity.class.getName(), screen(open("matchSignUp", 0, "matchID", "m1")));
        assertEquals(MatchUnConfirmActivity.class.getName(), screen(open("matchComfirm", 0, "matchId", "m2")));
        assertEquals(NewMatchDetailActivity.class.getName(), screen(open("matchDetail", 0, "matchId", "m3")));
        assertEquals(InviteMatchActivity.class.getName(), screen(open("inviteMatch", 0, "invitationId", "i1")));
        assertEquals(WriteInviteActivity.class.getName(), screen(open("matchAddMessage", 0, "invitationId", "i2")));
        // For fnRecordDetail the top-level type picks the screen: 16 opens the match detail, 2 and
        // 4 the fee detail, and 1 the other detail.
        assertEquals(TeamAccountMatchDetailActivity.class.getName(), screen(open("fnRecordDetail", 16, "fnTeamChangeId", "f1")));
        assertEquals(TeamAccountFeeDetailActivity.class.getName(), screen(open("fnRecordDetail", 2, "fnTeamChangeId", "f2")));
        assertEquals(TeamAccountFeeDetailActivity.class.getName(), screen(open("fnRecordDetail", 4, "fnTeamChangeId", "f3")));
        assertEquals(TeamAccountOtherDetailActivity.class.getName(), screen(open("fnRecordDetail", 1, "fnTeamChangeId", "f4")));
        assertEquals(NewMessageListActivity.class.getName(), screen(open("chatInfo", 0, "teamId", "team-9")));

        // A pageName that is a web address opens NewGuideActivity. Building that activity from the
        // started intent shows that its WebView loads the model's url.
        Intent page = open("http://web-host.example/notice", 0, "url", "http://web-host.example/notice");
        assertEquals(NewGuideActivity.class.getName(), screen(page));
        Activity guide = Robolectric.buildActivity(NewGuideActivity.class, page).setup().get();
        WebView web = (WebView) guide.findViewById(R.id.webView);
        assertEquals("http://web-host.example/notice", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void anUnknownPageNameOpensTheMainScreenUnlessItRuns() {
        // While the flag is false, an unknown pageName falls back to MainActivity.
        assertEquals(MainActivity.class.getName(), screen(open("somethingNew", 0, "matchId", "m4")));

        MainActivity.indexActivityStart = true;
        Intent broadcast = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        // With the flag true, this unknown pageName starts nothing. The payload is written out by
        // hand with an empty model, and it is escaped twice because the data is a JSON string
        // inside JSON.
        broadcast.putExtra(JPushInterface.EXTRA_EXTRA, "{\"data\":\"{\\\"teamId\\\":\\\"t\\\",\\\"pageName\\\":\\\"other\\\",\\\"model\\\":[]}\"}");
        app.sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
