/*
 * Checks the pickers of CreateMatchActivity against fixture data in the backend state. The
 * opponent search lists teams already played as history and, once text is typed, matching teams of
 * the same city; the address search does the same for fields. The time pickers fill both the match
 * time and the sign-up end, and refuse a sign-up end later than the match. Each test builds the
 * form through createForm, opens a picker from a row, types into its search box, reads the list
 * adapters and returns the chosen row with answer.
 */
package com.ixrevik.activity.match;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixrevik.MatchTestBase;
import com.ixrevik.R;
import com.ixrevik.bean.SearchAddressResponseBean;
import com.ixrevik.bean.SearchHistoryTeamResponseBean;
import com.ixrevik.update.home.CreateMatchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.BackendState;

/**
 * The create-match form's pickers: the opponent from the team's history or the city's teams,
 * the field from the city's fields, and the times from the calendar.
 */
public class MatchPickersTest extends MatchTestBase {

    /**
     * The form is built from its own start intent with mode "createMatch", an empty second
     * argument and the team name, then settled so that work posted during setup has run before any
     * picker opens.
     */
    private CreateMatchActivity createForm() {
        CreateMatchActivity create = Robolectric.buildActivity(CreateMatchActivity.class,
                CreateMatchActivity.getStartIntent(app, "createMatch", "", "飓风队")).setup().get();
        settle();
        return create;
    }

    /**
     * Assumes the view with that id is a ListView; any other type throws ClassCastException.
     */
    private static ListAdapter rows(Activity activity, int id) {
        return ((ListView) activity.findViewById(id)).getAdapter();
    }

    @Test
    public void theOpponentComesFromTheTeamsHistoryOrTheCitysTeams() {
        String zhao = register("13900001004", "pw1234", "赵队长");
        BackendState.Team cheetahs = state().addTeam("猎豹队", "110100", "北京", zhao);
        // Joining makes the new captain the team's only member, so the history row's player count
        // reads "1".
        state().join(zhao, cheetahs.getTeamId(), BackendState.ROLE_ADMIN);
        state().addTeam("雷霆队", "110100", "北京", zhao);
        // Searching "雷" matches two names, but only the team with city code 110100 is in the
        // logged-in team's city, which is why the count asserted below is 1.
        state().addTeam("雷鸣队", "310100", "上海", zhao);
        // History lists the match at offset -7 before the one at -14, so the more recent opponent
        // comes first.
        match(2, "老友队", -14);
        // Only this match is linked to a registered team, whose captain and member count the first
        // history row shows.
        match(1, "猎豹队", -7).setVisitTeamId(cheetahs.getTeamId());
        CreateMatchActivity create = createForm();

        Activity search = openPicker(create, R.id.ll_opponent_team);
        ListAdapter history = rows(search, R.id.search_history_player_listview);
        assertEquals(2, history.getCount());
        SearchHistoryTeamResponseBean.TeamList played = (SearchHistoryTeamResponseBean.TeamList) history.getItem(0);
        assertEquals("猎豹队", played.getTeamName());
        assertEquals("赵队长", played.getCaptainName());
        assertEquals("1", played.getPlayerCount());
        assertEquals("老友队", ((SearchHistoryTeamResponseBean.TeamList) history.getItem(1)).getTeamName());

        type(search, R.id.et_search, "雷");
        ListAdapter city = rows(search, R.id.search_true_player_listview);
        // Typing a query brings up the separate city-results list alongside history.
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_true_player_listview).getVisibility());
        assertEquals(1, city.getCount());
        clickItem(search, R.id.search_true_player_listview, 0);
        answer(search, create);

        assertEquals("雷霆队", text(create, R.id.tv_opponent_name));
        assertEquals(View.VISIBLE, create.findViewById(R.id.iv_true_player).getVisibility());
    }

    @Test
    public void clearingTheSearchBringsBackTheRecentTeamsAndFields() {
        match(2, "老友队", -14);
        CreateMatchActivity create = createForm();

        Activity search = openPicker(create, R.id.ll_opponent_team);
        type(search, R.id.et_search, "雷");
        // Clearing the query brings the history list back, still with its single row from the one
        // past match.
        type(search, R.id.et_search, "");
        assertEquals(1, rows(search, R.id.search_history_player_listview).getCount());
        clickItem(search, R.id.search_history_player_listview, 0);
        answer(search, create);
        assertEquals("老友队", text(create, R.id.tv_opponent_name));

        search = openPicker(create, R.id.ll_match_address);
        type(search, R.id.et_search, "海淀");
        type(search, R.id.et_search, "");
        ListAdapter fields = rows(search, R.id.search_history_address_listView);
        // One past match gives one recent field, the one that match used.
        assertEquals(1, fields.getCount());
        assertEquals("朝阳公园足球场", ((SearchAddressResponseBean.FieldList) fields.getItem(0)).getName());
    }

    @Test
    public void aDistrictTeamFindsTheFieldsAndTeamsOfItsCity() {
        // The city code holds a city and a district joined by "|". The search keys on the city
        // part, so the other 440300 team is found and the 440100 one is not.
        String nanshan = state().addTeam("南山队", "440300|440305", "广东省 深圳市 南山区", captainId).getTeamId();
        state().join(captainId, nanshan, BackendState.ROLE_ADMIN);
        // Logging in with the new team makes it the team whose city the form searches.
        loggedIn(captainId, nanshan);
        state().addTeam("福田队", "440300|440304", "广东省 深圳市 福田区", zhangId);
        state().addTeam("天河队", "440100|440106", "广东省 广州市 天河区", zhangId);
        CreateMatchActivity create = createForm();

        Activity search = openPicker(create, R.id.ll_opponent_team);
        type(search, R.id.et_search, "队");
        ListAdapter city = rows(search, R.id.search_true_player_listview);
        // "队" matches every team name, including the logged-in team's own. The count of 1 shows
        // that the team itself is left out.
        assertEquals(1, city.getCount());
        assertEquals("福田队", ((SearchHistoryTeamResponseBean.TeamList) city.getItem(0)).getTeamName());
        search = openPicker(create, R.id.ll_match_address);
        type(search, R.id.et_search, "中心");
        city = rows(search, R.id.search_true_address_listView);
        assertEquals(1, city.getCount());
        assertEquals("深圳湾体育中心足球场", ((SearchAddressResponseBean.FieldList) city.getItem(0)).getName());
    }

    @Test
    public void theFieldComesFromTheCitysFieldsAndTheTimesFromTheCalendar() {
        match(1, "猎豹队", -7);
        CreateMatchActivity create = createForm();

        Activity search = openPicker(create, R.id.ll_match_address);
        assertEquals("朝阳公园足球场", ((SearchAddressResponseBean.FieldList)
                rows(search, R.id.search_history_address_listView).getItem(0)).getName());
        type(search, R.id.et_search, "体育");
        ListAdapter city = rows(search, R.id.search_true_address_listView);
        // Two fields match "体育", and the first of them is the one chosen.
        assertEquals(2, city.getCount());
        assertEquals("海淀体育中心五人制球场", ((SearchAddressResponseBean.FieldList) city.getItem(0)).getName());
        clickItem(search, R.id.search_true_address_listView, 0);
        answer(search, create);
        assertEquals("海淀体育中心五人制球场", text(create, R.id.tv_match_address));
        assertEquals(View.VISIBLE, create.findViewById(R.id.iv_true_address).getVisibility());

        Activity picker = openPicker(create, R.id.ll_match_time);
        String time = chooseDayOfNextMonth(picker, 20);
        answer(picker, create);
        assertEquals(time, text(create, R.id.tv_match_time));
        // Choosing the match time also fills the sign-up end with the same value.
        assertEquals(time, text(create, R.id.tv_sign_up_end));

        picker = openPicker(create, R.id.ll_sign_up_end);
        chooseDayOfNextMonth(picker, 21);
        answer(picker, create);
        assertEquals("报名时间不能超过比赛时间", lastToast());
        // Day 21 falls after the match on day 20, so the choice is refused and the sign-up end
        // keeps the match time.
        assertEquals(time, text(create, R.id.tv_sign_up_end));
    }
}
