/*
 * Shared setup for invitation tests: a second Beijing captain and team are added before each test.
 * Helpers post invitations and replies through the backend's services the way the app builds them,
 * and return what the backend recorded or answered. openHub reaches the invitation hub as a push
 * notification would: it broadcasts the notification-opened action and builds the activity the
 * receiver starts.
 */
package com.ixrevik.activity.match;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.ixrevik.MatchTestBase;
import com.ixrevik.R;
import com.ixrevik.bean.Competitors;
import com.ixrevik.bean.HomeIndexRequestBean;
import com.ixrevik.bean.InvitationInfo;
import com.ixrevik.bean.SendInvitationRequestBean;
import com.ixrevik.utils.DataHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import backend.BackendState;
import backend.InvitationRecords;
import cn.jpush.android.api.JPushInterface;

/**
 * Two captains of Beijing with a team each (飓风队, logged in, and 猎豹队), the invitations their
 * teams send each other through the backend's own services, and the invitation hub as its push
 * notification opens it.
 */
public abstract class InvitationTestBase extends MatchTestBase {

    /**
     * Set before every test by aRivalCaptainWithHisTeam.
     */
    protected String rivalId;
    protected String rivalTeamId;

    @Before
    public void aRivalCaptainWithHisTeam() {
        rivalId = register("13900002001", "pw1234", "赵队长");
        rivalTeamId = captainOf(rivalId, "猎豹队");
    }

    /** A new team of Beijing with the member as its administrator. */
    protected String captainOf(String memberId, String teamName) {
        // Every team gets city code 110100 and the name 北京, and the member joins as administrator,
        // as the invite and reply helpers expect.
        String id = state().addTeam(teamName, "110100", "北京", memberId).getTeamId();
        state().join(memberId, id, BackendState.ROLE_ADMIN);
        return id;
    }

    /** The team's administrator invites the teams to a 7人制 match in the given days; replies are open for a day. */
    protected InvitationRecords.Invitation invite(String memberId, String teamId, double inDays, String... teams) {
        InvitationInfo info = new InvitationInfo();
        info.setPlayerType(7);
        info.setLocation("朝阳公园足球场");
        // Fractional days are allowed: 0.5 places the match twelve hours ahead, since the product
        // is cast to long only after multiplying.
        info.setMatchTime(format(System.currentTimeMillis() + (long) (inDays * DAY)));
        info.setFee(200);
        info.setMessage("友谊第一");
        // Replies close one day from now whatever the match time, so an invitation 0.5 days ahead
        // closes after its match.
        info.setExpireDate(format(System.currentTimeMillis() + DAY));
        List<Competitors> competitors = new ArrayList<>();
        // Each invited team is named by its id only.
        for (String team : teams) {
            Competitors competitor = new Competitors();
            competitor.setTeamId(team);
            competitors.add(competitor);
        }
        SendInvitationRequestBean bean = new SendInvitationRequestBean();
        bean.initData("addmatchinvitation210", memberId, teamId, info, competitors);
        post(bean);
        // Returns the newest invitation stored; if the backend stored none at all, get(-1) throws.
        List<InvitationRecords.Invitation> all = state().part(InvitationRecords.class).all();
        return all.get(all.size() - 1);
    }

    /**
     * A team's administrator acts on an invitation (acceptinvitation, rejectinvitation,
     * deleteinvitation, cannotgoappointment); returns the answer.
     */
    protected String reply(String service, InvitationRecords.Invitation invitation, String teamId, String memberId) {
        HomeIndexRequestBean bean = new HomeIndexRequestBean();
        // The service string picks the action, and the raw answer is returned for tests to check.
        bean.DealInvitation(service, invitation.getInvitationId(), teamId, memberId);
        return post(bean);
    }

    /** The invitation hub of the logged-in team, opened by tapping its push notification. */
    protected InviteMatchActivity openHub() {
        // The payload names the logged-in team and the inviteMatch page; it is quoted again so
        // that it sits as a string under "data" in the extra.
        String data = "{\"teamId\":\"" + DataHelper.getTeamId(app) + "\",\"pageName\":\"inviteMatch\",\"model\":[]}";
        Intent broadcast = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        broadcast.putExtra(JPushInterface.EXTRA_EXTRA, "{\"data\":" + JSONObject.quote(data) + "}");
        app.sendBroadcast(broadcast);
        // Runs the receivers queued on the main looper, one of which starts the hub.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // Built from the intent the receiver started, so the hub sees the same extras; setup runs
        // it to resumed and settle lets its loading finish.
        InviteMatchActivity hub = Robolectric.buildActivity(InviteMatchActivity.class, opened).setup().get();
        settle();
        return hub;
    }

    /** The row of the hub's arranged matches, as its adapter binds it. */
    protected static View arranged(InviteMatchActivity hub, int position) {
        ListView rows = (ListView) hub.findViewById(R.id.receive_invitation_list_view);
        // Binds the row fresh, with no view to recycle.
        return rows.getAdapter().getView(position, null, rows);
    }
}
