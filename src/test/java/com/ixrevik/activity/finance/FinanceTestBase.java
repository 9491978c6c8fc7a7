/*
 * Gives each finance test a team of three: a captain who is an admin and two players, with the
 * captain logged in and the app's stored role set to "1". change and fee build the same request
 * beans the finance screens send, post them, and return the last record in the team's ledger. Each
 * call must therefore add exactly one record at the end of the ledger. records reads the ledger
 * straight from the backend state, so tests can check what a screen stored; dialog and row expose
 * the latest dialog and freshly bound list rows for assertions.
 */
package com.ixrevik.activity.finance;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.ixrevik.AppTestBase;
import com.ixrevik.bean.FeeList;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTeamAccountChange;
import com.ixrevik.bean.ReqTeamIncome;
import com.ixrevik.bean.TeamAccountChange;
import com.ixrevik.bean.TeamIncome;
import com.ixrevik.utils.DataHelper;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import backend.BackendState;
import backend.FinanceServices;

/**
 * A captain logged in with two players in his team, and the finance records his team holds,
 * made through the backend's own services.
 */
public abstract class FinanceTestBase extends AppTestBase {

    protected String captainId;
    protected String teamId;
    protected String playerA;
    protected String playerB;

    @Before
    public void captainWithTwoPlayers() {
        captainId = register("13900001401", "pw1234", "王队长");
        teamId = state().addTeam("飓风队", "110100", "北京", captainId).getTeamId();
        // The captain joins as admin and the two players as plain players; the fee dialog's
        // select-all picks these three.
        state().join(captainId, teamId, BackendState.ROLE_ADMIN);
        playerA = register("13900001402", "pw1234", "李甲");
        state().join(playerA, teamId, BackendState.ROLE_PLAYER);
        playerB = register("13900001403", "pw1234", "赵乙");
        state().join(playerB, teamId, BackendState.ROLE_PLAYER);
        loggedIn(captainId, teamId);
        DataHelper.setUserRole(app, "1");
    }

    protected List<FinanceServices.Record> records() {
        // The list is in ledger order, and last() takes its final entry as the newest record.
        return state().part(FinanceServices.Ledger.class).records(teamId);
    }

    protected FinanceServices.Record last() {
        List<FinanceServices.Record> records = records();
        // This throws IndexOutOfBoundsException when the team has no record yet, so call it only
        // after a post that adds one.
        return records.get(records.size() - 1);
    }

    /** Records a sponsorship, other income or expenditure as the app sends it. */
    protected FinanceServices.Record change(String type, String money, String remark) {
        ReqHeader header = new ReqHeader();
        header.setServicename("addfinancechange");
        TeamAccountChange body = new TeamAccountChange();
        body.setTeamId(teamId);
        body.setMemberId(captainId);
        body.setType(type);
        // The money goes as the caller writes it, sign included, e.g. "+500" for a sponsorship or
        // "-20.05" for a spend.
        body.setChangeMoney(money);
        body.setRemark(remark);
        ReqTeamAccountChange request = new ReqTeamAccountChange();
        request.setHeader(header);
        request.setBody(body);
        // The answer is dropped, so a refused post leaves last() returning an older record or
        // throwing.
        post(request);
        return last();
    }

    /** Records a team fee: each entry is {money, "1" paid or "0", "id,id"}. */
    protected FinanceServices.Record fee(String remark, String[]... entries) {
        postFee(remark, entries);
        return last();
    }

    /** Sends a team fee as the fee screen does and gives the answer. */
    protected String postFee(String remark, String[]... entries) {
        ReqHeader header = new ReqHeader();
        header.setServicename("addfnteamfee");
        TeamIncome body = new TeamIncome();
        body.setTeamId(teamId);
        body.setMemberId(captainId);
        // Type "2" marks a team fee, and the tests read it back as getType() equal to 2.
        body.setType("2");
        body.setRemark(remark);
        FeeList[] list = new FeeList[entries.length];
        // Each entry maps position by position: index 0 is the amount per player, 1 is the paid
        // flag and 2 the comma-joined player ids. For example, {"100","0","a,b"} charges both
        // players 100 each, unpaid, which leaves 200 owed.
        for (int i = 0; i < entries.length; i++) {
            list[i] = new FeeList();
            list[i].setMoney(entries[i][0]);
            list[i].setIsPayed(entries[i][1]);
            list[i].setPlayerIds(entries[i][2]);
        }
        body.setChangeMoneyList(Arrays.asList(list));
        ReqTeamIncome request = new ReqTeamIncome();
        request.setHeader(header);
        request.setBody(body);
        return post(request);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The row a list shows at this position, bound by its adapter. */
    protected static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row on every call, so two calls for the
        // same position return different View objects.
        return list.getAdapter().getView(position, null, list);
    }
}
