/*
 * Gives the same-city tests one fixture and a few helpers. The before method registers five
 * members and four teams, then logs in the first member. publish and reportPlace post requests
 * through the app's own request beans, as the screens would. The static helpers find a fragment,
 * build a list row and read a label.
 */
package com.ixrevik.update.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrevik.AppTestBase;
import com.ixrevik.bean.CreateFightRequestBean;
import com.ixrevik.bean.GetDeviceBean;
import com.ixrevik.bean.RequestHeader;
import com.ixrevik.bean.ZhanShu;

import org.junit.Before;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.BackendState;

/**
 * Four teams: the member's 飓风队 (北京 as the team form gives it unturned, 110101) and two more
 * in 北京, one with its district, one in 上海. The member captains his team and is logged in.
 */
public abstract class SameCityTestBase extends AppTestBase {

    /**
     * Milliseconds in a day, 24 × 60 × 60 × 1000 = 86,400,000, used for notice expiries and match
     * times.
     */
    protected static final long DAY = 24L * 60 * 60 * 1000;

    protected String me;
    protected String myTeam;
    protected String leiCaptain;
    protected String leiTeam;
    protected String huCaptain;
    protected String huTeam;
    protected String ouTeam;

    @Before
    public void fourTeamsInTwoCities() {
        me = register("13900001301", "pw1234", "周一");
        myTeam = captain(me, "飓风队", "110101", "北京");
        leiCaptain = register("13900001302", "pw1234", "吴二");
        // Its city code carries a second code after a pipe, yet the tests list this team among the
        // Beijing teams.
        leiTeam = captain(leiCaptain, "雷霆队", "110100|110105", "北京");
        // A third member joins as a plain player, so this team counts two members.
        state().join(register("13900001303", "pw1234", "陈五"), leiTeam, BackendState.ROLE_PLAYER);
        huCaptain = register("13900001304", "pw1234", "郑三");
        huTeam = captain(huCaptain, "猛虎队", "110100", "北京");
        ouTeam = captain(register("13900001305", "pw1234", "王四"), "海鸥队", "310100", "上海");
        loggedIn(me, myTeam);
    }

    private String captain(String memberId, String teamName, String cityCode, String cityName) {
        // Creates the team with the member as its creator, then adds him with the administrator
        // role, and returns the new team's id.
        String teamId = state().addTeam(teamName, cityCode, cityName, memberId).getTeamId();
        state().join(memberId, teamId, BackendState.ROLE_ADMIN);
        return teamId;
    }

    /** Publishes a fight notice through the backend's own service, as the notice screen does. */
    protected void publish(String memberId, String teamId, String address, String contactType, String remark,
                           long expiresIn) {
        ZhanShu body = new ZhanShu();
        body.setTeamId(teamId);
        body.setMemberId(memberId);
        // The match time and contact number are fixed, so the screens can be checked against these
        // values.
        body.setMatchTime("周六下午");
        body.setAddress(address);
        body.setContactType(contactType);
        body.setContactNo("13900009999");
        // The expiry is now plus expiresIn, formatted to the minute in the default time zone; a
        // negative value such as -DAY gives a notice that expired yesterday.
        body.setExpireDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + expiresIn)));
        body.setRemark(remark);
        RequestHeader header = new RequestHeader();
        header.setServicename("addmatchinvitationnew");
        CreateFightRequestBean bean = new CreateFightRequestBean();
        bean.setHeader(header);
        bean.setBody(body);
        post(bean);
    }

    /** Reports where the member is, as the main screen does with its location fix. */
    protected void reportPlace(String memberId, String latitude, String longitude) {
        GetDeviceBean bean = new GetDeviceBean();
        // Push ids are built from the member id, so each member's report is distinct; latitude and
        // longitude are sent as strings.
        bean.getDeviceInfor("addpushinfo200", memberId, "push-" + memberId, "push-" + memberId, "test", latitude, longitude);
        post(bean);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the type. Null entries fail isInstance and are skipped,
        // and no match fails the test.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row the list's adapter makes for this position (headers included). */
    protected static View row(ListView list, int position) {
        // Passes no view to reuse, so each call builds a fresh row from the adapter's current data
        // instead of reading the row on screen.
        return list.getAdapter().getView(position, null, list);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
