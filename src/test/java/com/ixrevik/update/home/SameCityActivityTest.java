/*
 * Every test starts from the four-team fixture and seeds places, notices, matches or messages
 * through the backend. It then opens the same-city screens and reads their lists through the
 * adapters. The helpers turn a data index into an adapter position past the header, count data
 * rows without header or footer, and pick the team list out of its fragment. Several tests switch
 * the logged-in member, or pause and resume a screen, before checking what it shows.
 */
package com.ixrevik.update.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.ixrevik.R;
import com.ixrevik.activity.yuezhan.TeamDetailActivity;
import com.ixrevik.newsamecity.ChatActivity;
import com.ixrevik.newsamecity.NewMessageListActivity;
import com.ixrevik.newsamecity.SearchTeamActivity;
import com.ixrevik.update.home.fragment.SameCityAllTeamFragment;
import com.ixrevik.update.home.fragment.SameCityFrightFragment;
import com.ixrevik.update.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.BackendState.Match;
import backend.SameCityRecords;

/**
 * The city's teams and the search, the city's fight notices, another team's page and
 * the chats with other teams, from the same-city screen.
 */
public class SameCityActivityTest extends SameCityTestBase {

    /**
     * Counts only data rows, since the wrapped adapter leaves out the header and the load-more
     * footer; the cast holds only for a list that carries one of them.
     */
    private static int rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** Row i of the data, past the list's header. */
    private static View item(ListView list, int i) {
        return row(list, i + list.getHeaderViewsCount());
    }

    /**
     * Uses the list's own click path with the same header offset as item, so data index 0 is the
     * first team and not the header.
     */
    private static void clickItem(ListView list, int i) {
        shadowOf(list).performItemClick(i + list.getHeaderViewsCount());
    }

    private static ListView teamList(SameCityActivity city) {
        return (ListView) fragment(city, SameCityAllTeamFragment.class).getView().findViewById(R.id.lv_listview);
    }

    @Test
    public void theCityTeamsAreListedNearestFirstAndFoundByName() {
        // The second report lies 0.01 degrees of latitude further north; at about 111 km per
        // degree that is 1.11 km, shown rounded as 1.1 km.
        reportPlace(me, "39.9042", "116.4074");
        reportPlace(huCaptain, "39.9142", "116.4074");
        // 吴二's phone has no fix yet
        reportPlace(leiCaptain, "0", "0");
        SameCityActivity city = start(SameCityActivity.class);

        ListView list = teamList(city);
        // Three rows, the Beijing teams; ouTeam in the other city is left out.
        assertEquals(3, rows(list));
        // his own team is where he is
        assertEquals("飓风队", text(item(list, 0), R.id.tv_team_name));
        assertEquals("距离0.0km", text(item(list, 0), R.id.tv_distance));
        assertEquals("猛虎队", text(item(list, 1), R.id.tv_team_name));
        assertEquals("距离1.1km", text(item(list, 1), R.id.tv_distance));
        View lei = item(list, 2);
        assertEquals("雷霆队", text(lei, R.id.tv_team_name));
        // Two members: the captain and the player the fixture adds.
        assertEquals("2人", text(lei, R.id.tv_team_num));
        assertEquals("100", text(lei, R.id.tv_shi_li));
        assertEquals("北京", text(lei, R.id.tv_location));
        assertEquals(View.GONE, lei.findViewById(R.id.tv_distance).getVisibility());

        fragment(city, SameCityAllTeamFragment.class).getView().findViewById(R.id.ll_search).performClick();
        SearchTeamActivity search = (SearchTeamActivity) follow(city);
        type(search, R.id.et_context, "雷霆");
        // The search runs on the ll_new_message click and returns only the team whose name matches
        // the typed text.
        click(search, R.id.ll_new_message);
        settle();
        ListView found = (ListView) search.findViewById(R.id.lv_listview);
        assertEquals(1, rows(found));
        assertEquals("雷霆队", text(item(found, 0), R.id.tv_team_name));
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_result).getVisibility());
        clickItem(found, 0);
        // A result opens the team's page, with its id as the teamId extra.
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(TeamDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(leiTeam, detail.getStringExtra("teamId"));

        // 海鸥队 plays in another city
        type(search, R.id.et_context, "海鸥");
        click(search, R.id.ll_new_message);
        settle();
        // A team from another city is not found, so the empty view shows and the result list
        // itself is hidden.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_noData).getVisibility());
        assertEquals(View.GONE, found.getVisibility());
    }

    @Test
    public void theTeamListLoadsItsNextPage() {
        // Ten more Beijing teams make thirteen in the city: a page of ten plus three.
        for (int i = 1; i <= 10; i++) {
            state().addTeam("新队" + i, "110100", "北京", me);
        }
        SameCityActivity city = start(SameCityActivity.class);
        ListView list = teamList(city);
        assertEquals(10, rows(list));

        // The footer is the adapter's last position, and its first child is the load-more control;
        // that control hides once the short second page of three has arrived.
        View footer = row(list, list.getAdapter().getCount() - 1);
        assertTrue(((ViewGroup) footer).getChildAt(0).performClick());
        settle();
        assertEquals(13, rows(list));
        assertEquals(View.GONE, ((ViewGroup) footer).getChildAt(0).getVisibility());
    }

    @Test
    public void theCityFightNoticesAreListedNewestOrStrongestFirst() {
        // Four notices: two still valid in Beijing, one that expired a day ago and one in another
        // city; only the first two are listed.
        publish(leiCaptain, leiTeam, "朝阳公园球场", "2", "", 3 * DAY);
        publish(huCaptain, huTeam, "工体球场", "3", "自带裁判", 2 * DAY);
        publish(huCaptain, huTeam, "过期球场", "1", "", -DAY);
        publish(state().team(ouTeam).getCaptainId(), ouTeam, "上海球场", "1", "", DAY);
        state().team(leiTeam).setScore(180);
        SameCityActivity city = start(SameCityActivity.class);
        click(city, R.id.tv_fighting);
        settle();

        assertEquals("100", text(city, R.id.tv_team_power));
        SameCityFrightFragment fights = fragment(city, SameCityFrightFragment.class);
        ListView list = (ListView) fights.getView().findViewById(R.id.listView);
        assertEquals(2, rows(list));
        // The later-published notice comes first by default; contact type 3 is labelled QQ and
        // type 2 WeChat.
        View hu = item(list, 0);
        assertEquals("猛虎队", text(hu, R.id.tv_team_name));
        assertEquals("工体球场", text(hu, R.id.tv_address));
        assertEquals("QQ：", text(hu, R.id.tv_contact_type));
        assertEquals("自带裁判", text(hu, R.id.tv_remark));
        View lei = item(list, 1);
        assertEquals("朝阳公园球场", text(lei, R.id.tv_address));
        assertEquals("微信：", text(lei, R.id.tv_contact_type));
        assertEquals("180", text(lei, R.id.tv_team_power));
        // An empty remark hides the remark row, and another team's notice shows no edit controls.
        assertEquals(View.GONE, lei.findViewById(R.id.ll_remark).getVisibility());
        assertEquals(View.GONE, lei.findViewById(R.id.rl_edit_layout).getVisibility());

        // Switching to power order moves leiTeam, whose score was set to 180, to the top.
        fights.getView().findViewById(R.id.ll_collection_power).performClick();
        settle();
        assertEquals("雷霆队", text(item(list, 0), R.id.tv_team_name));
        item(list, 0).findViewById(R.id.rl_team_information).performClick();
        assertEquals(leiTeam, shadowOf(city).getNextStartedActivity().getStringExtra("teamId"));
    }

    @Test
    public void aFullLastPageOfFightNoticesEndsTheList() {
        for (int i = 1; i <= 10; i++) {
            publish(huCaptain, huTeam, "球场" + i, "1", "", DAY);
        }
        SameCityActivity city = start(SameCityActivity.class);
        click(city, R.id.tv_fighting);
        settle();
        ListView list = (ListView) fragment(city, SameCityFrightFragment.class).getView().findViewById(R.id.listView);
        assertEquals(10, rows(list));
        View footer = row(list, list.getAdapter().getCount() - 1);
        // Ten notices fill the first page exactly, yet the load-more control is already hidden
        // after the first load.
        assertEquals(View.GONE, ((ViewGroup) footer).getChildAt(0).getVisibility());
    }

    @Test
    public void anotherTeamsPageShowsItsRecordAndConnectsToItsCaptain() {
        long now = System.currentTimeMillis();
        // Three leiTeam matches: a confirmed 3:1 home friendly three days ago, a confirmed type 2
        // match five days ago won 2:1 as visitors, and an unconfirmed one a day ago that the page
        // leaves out.
        Match friendly = state().addMatch(leiTeam, leiCaptain);
        friendly.setVisitTeamName("野狼队");
        friendly.setMatchTime(now - 3 * DAY);
        friendly.setAddress("奥体中心");
        friendly.setHomeScore(3);
        friendly.setVisitScore(1);
        friendly.setConfirmed(true);
        Match away = state().addMatch(huTeam, huCaptain);
        away.setVisitTeamId(leiTeam);
        away.setType(2);
        away.setMatchTime(now - 5 * DAY);
        away.setHomeScore(1);
        away.setVisitScore(2);
        away.setConfirmed(true);
        state().addMatch(leiTeam, leiCaptain).setMatchTime(now - DAY);
        SameCityActivity city = start(SameCityActivity.class);
        clickItem(teamList(city), 1);
        TeamDetailActivity detail = (TeamDetailActivity) follow(city);

        assertEquals("雷霆队", text(detail, R.id.tv_teamDetail_name));
        assertEquals("吴二", text(detail, R.id.tv_teamDetail_captain));
        assertEquals("2", text(detail, R.id.tv_teamDetail_number));
        assertEquals("106", text(detail, R.id.tv_teamDetail_power));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_tip_shi_li).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_gv_noData).getVisibility());
        ListView matches = (ListView) detail.findViewById(R.id.el_teamDetail_listView);
        // Newest first: the friendly from three days ago, then the away match from five days ago.
        assertEquals(2, matches.getAdapter().getCount());
        assertEquals("3:1", text(row(matches, 0), R.id.tv_match_score));
        assertEquals("野狼队", text(row(matches, 0), R.id.tv_vs_teamName));
        assertEquals("友谊赛", text(row(matches, 0), R.id.tv_vs_type));
        // Scores read from the page team's side, so home 1 against visitors 2 shows as 2:1, with
        // huTeam as the opponent.
        assertEquals("2:1", text(row(matches, 1), R.id.tv_match_score));
        assertEquals("猛虎队", text(row(matches, 1), R.id.tv_vs_teamName));

        click(detail, R.id.bt_connect);
        ChatActivity chat = (ChatActivity) follow(detail);
        assertEquals("吴二", text(chat, R.id.tv_tittle));

        // his own team, whose captain he is, without strength yet
        state().team(myTeam).setScore(0);
        // Built straight from an intent carrying the teamId extra, which is how the search result
        // starts this page.
        TeamDetailActivity own = Robolectric.buildActivity(TeamDetailActivity.class,
                new Intent(app, TeamDetailActivity.class).putExtra("teamId", myTeam)).setup().get();
        settle();
        // For the member's own team the connect button is INVISIBLE, and a score of 0 shows the
        // no-strength label in place of a number and hides the strength tip.
        assertEquals(View.INVISIBLE, own.findViewById(R.id.bt_connect).getVisibility());
        assertEquals("暂无实力", text(own, R.id.tv_teamDetail_power));
        assertEquals(View.GONE, own.findViewById(R.id.tv_tip_shi_li).getVisibility());
        assertEquals(View.VISIBLE, own.findViewById(R.id.ll_noData).getVisibility());
    }

    @Test
    public void aMemberWritesToAnotherCaptainWhoReadsItFromHisChatList() {
        // huCaptain has already written one message to leiCaptain, so leiCaptain ends up with two
        // chats.
        state().part(SameCityRecords.class).say(huCaptain, huTeam, leiCaptain, "你们几个人？");
        TeamDetailActivity page = Robolectric.buildActivity(TeamDetailActivity.class,
                new Intent(app, TeamDetailActivity.class).putExtra("teamId", leiTeam)).setup().get();
        settle();
        click(page, R.id.bt_connect);
        ChatActivity chat = (ChatActivity) follow(page);
        // Sending with an empty input only toasts; the chat later holds exactly the two typed
        // messages.
        click(chat, R.id.bt_send);
        assertEquals("请输入聊天内容", lastToast());
        type(chat, R.id.et_content, "周六约一场？");
        click(chat, R.id.bt_send);
        settle();
        type(chat, R.id.et_content, "下午三点");
        click(chat, R.id.bt_send);
        settle();
        ListView sent = (ListView) chat.findViewById(R.id.lv_chat);
        assertEquals(2, sent.getAdapter().getCount());
        assertEquals("下午三点", text(row(sent, 1), R.id.tv_content));
        assertEquals("", text(chat, R.id.et_content));

        loggedIn(leiCaptain, leiTeam);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // The home badge sums the unread messages of all chats: two from the member plus one from
        // huCaptain make 3.
        assertEquals("3", text(home.get(), R.id.tv_invite_number));
        click(home.get(), R.id.ll_invite_match_layout);
        SameCityActivity city = (SameCityActivity) follow(home.get());
        assertEquals("3", text(city, R.id.tv_msg_num));
        click(city, R.id.fl_message);
        ActivityController<NewMessageListActivity> chats = Robolectric.buildActivity(NewMessageListActivity.class,
                shadowOf(city).getNextStartedActivity()).setup();
        settle();
        ListView list = (ListView) chats.get().findViewById(R.id.lv_list_view);
        assertEquals(2, rows(list));
        // The chat with the most recent message comes first, showing the sender's name, the last
        // message and its unread count.
        assertEquals("周一", text(item(list, 0), R.id.tv_team_captain));
        assertEquals("下午三点", text(item(list, 0), R.id.tv_team_context));
        assertEquals("2", text(item(list, 0), R.id.tv_msg_num));
        assertEquals("1", text(item(list, 1), R.id.tv_msg_num));

        clickItem(list, 0);
        ChatActivity read = (ChatActivity) follow(chats.get());
        assertEquals("周一", text(read, R.id.tv_tittle));
        ListView messages = (ListView) read.findViewById(R.id.lv_chat);
        assertEquals(2, messages.getAdapter().getCount());
        assertEquals("周一", text(row(messages, 0), R.id.tv_player_name));
        assertEquals("周六约一场？", text(row(messages, 0), R.id.tv_content));
        assertEquals("下午三点", text(row(messages, 1), R.id.tv_content));

        chats.pause().resume();
        settle();
        // After pausing and resuming, the read chat's badge is hidden, not shown as 0, while the
        // other keeps its 1; the home badge drops from 3 to 1.
        assertEquals(View.GONE, item(list, 0).findViewById(R.id.tv_msg_num).getVisibility());
        assertEquals("1", text(item(list, 1), R.id.tv_msg_num));
        home.pause().resume();
        settle();
        assertEquals("1", text(home.get(), R.id.tv_invite_number));
    }

    @Test
    public void theChatListStartsAgainFromItsFirstPageOnReturn() {
        for (int i = 10; i <= 20; i++) {
            // Eleven writers, the suffixes 10 to 20 giving distinct numbers such as 13900001410;
            // each starts one chat with the member.
            String writer = register("139000014" + i, "pw1234", "球员" + i);
            state().part(SameCityRecords.class).say(writer, huTeam, me, "约吗？");
        }
        ActivityController<NewMessageListActivity> chats = Robolectric.buildActivity(NewMessageListActivity.class).setup();
        settle();
        ListView list = (ListView) chats.get().findViewById(R.id.lv_list_view);
        // A page holds ten chats, and the footer loads the eleventh.
        assertEquals(10, rows(list));
        View footer = row(list, list.getAdapter().getCount() - 1);
        assertTrue(((ViewGroup) footer).getChildAt(0).performClick());
        settle();
        assertEquals(11, rows(list));

        // On resume the list goes back to its first page of ten, with the last writer's chat on
        // top.
        chats.pause().resume();
        settle();
        assertEquals(10, rows(list));
        assertEquals("球员20", text(item(list, 0), R.id.tv_team_captain));
    }
}
