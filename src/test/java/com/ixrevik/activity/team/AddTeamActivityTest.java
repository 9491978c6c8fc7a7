/*
 * A newly registered player without a team opens the creation screen from the team tab. The first
 * test submits with an empty name, which is refused and stores no team. It then turns the three
 * city wheels and creates the team, checking the stored city code and name, the captain, the admin
 * membership and both team ids saved for the app. The second test checks that moving the province
 * wheel resets the wheels below it, and that cancelling the dialog keeps the earlier choice.
 */
package com.ixrevik.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.ixrevik.R;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.PickView;

import org.junit.Test;

import backend.BackendState;

/**
 * A player without a team creates one from the team tab, choosing its city in the picker;
 * the screen refuses an empty name first.
 */
public class AddTeamActivityTest extends TeamTestBase {

    @Test
    public void aPlayerWithoutATeamCreatesOneInTheCityHePicks() {
        String memberId = register("13900000101", "pw1234", "钱一");
        loggedIn(memberId, "");
        MainActivity main = teamTab();
        click(main, R.id.tv_create_team);
        Activity add = follow(main);
        // The label before any pick shows the picker's starting choice.
        assertEquals("北京市  北京市   全市", text(add, R.id.tv_team_city));

        click(add, R.id.btn_sure);
        settle();
        assertEquals("球队名字不能为空哦！", lastToast());
        assertTrue(state().teams().isEmpty());

        click(add, R.id.tv_team_city);
        Dialog picker = dialog();
        // Offsets of 2, 1 and 2 from each wheel's first entry give the choice shown next. Which
        // place they reach depends on the order of the wheels' lists.
        pick((PickView) picker.findViewById(R.id.privence), 2);
        pick((PickView) picker.findViewById(R.id.city), 1);
        pick((PickView) picker.findViewById(R.id.town), 2);
        clickIn(picker, R.id.tv_dialog_sure);
        assertEquals("广东省  深圳市   南山区", text(add, R.id.tv_team_city));

        type(add, R.id.et_teamName, "南山联队");
        click(add, R.id.btn_sure);
        settle();

        assertEquals("球队创建成功！", lastToast());
        assertTrue(add.isFinishing());
        BackendState.Team team = state().teams().get(0);
        assertEquals("南山联队", team.getTeamName());
        // The code joins the city and district codes with "|". The screen's label pads its parts
        // with extra spaces, while the stored name uses single spaces.
        assertEquals("440300|440305", team.getCityCode());
        assertEquals("广东省 深圳市 南山区", team.getCityName());
        assertEquals(memberId, team.getCaptainId());
        assertTrue(state().membership(memberId, team.getTeamId()).isAdmin());
        assertEquals(team.getTeamId(), DataHelper.getTeamId(app));
        // Both ids are saved through DataHelper, which is how the app knows the player's new team.
        assertEquals(team.getTeamId2(), DataHelper.getTeamId2(app));
    }

    @Test
    public void theCityPickerKeepsItsTownInStepAndACancelKeepsTheChoice() {
        String memberId = register("13900000102", "pw1234", "孙二");
        loggedIn(memberId, "");
        MainActivity main = teamTab();
        click(main, R.id.tv_create_team);
        Activity add = follow(main);

        click(add, R.id.tv_team_city);
        Dialog picker = dialog();
        pick((PickView) picker.findViewById(R.id.town), 2);
        // The town was moved first, then the province; the result shows the city and the town back
        // at their first entries.
        pick((PickView) picker.findViewById(R.id.privence), 1);
        clickIn(picker, R.id.tv_dialog_sure);
        assertEquals("上海市  上海市   全市", text(add, R.id.tv_team_city));

        click(add, R.id.tv_team_city);
        // Cancelling leaves the label and the pending choice as they were, which the stored code
        // confirms.
        clickIn(dialog(), R.id.tv_dialog_cancel);
        type(add, R.id.et_teamName, "浦江队");
        click(add, R.id.btn_sure);
        settle();

        BackendState.Team team = state().teams().get(0);
        // A whole-city choice stores only the city code, with no "|" district part.
        assertEquals("310100", team.getCityCode());
        assertEquals("上海市 上海市 全市", team.getCityName());
    }
}
