/*
 * Each test reaches the team's notice list through the same-city screen and acts as a member
 * would. It then checks both the screens and the notices held in the backend records, so each
 * check on the UI is paired with one on stored data. The create and edit screen only publishes
 * once an expiry has come back from the date picker, and pickExpiry drives that round trip.
 */
package com.ixrevik.update.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.activity.match.ChooseDateTimeActivity;
import com.ixrevik.activity.yuezhan.CreateFightNoticeActivity;
import com.ixrevik.update.home.fragment.SameCityFrightFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.SameCityRecords;
import backend.SameCityRecords.FightNotice;

/**
 * Publish and edit the team's fight notice, list and delete the team's notices, from the
 * same-city screen's "本队约战".
 */
public class MyFightActivityTest extends SameCityTestBase {

    /**
     * Goes through the same-city screen rather than starting the list directly, so every caller
     * also exercises the entry button.
     */
    private MyFightActivity myNotices() {
        SameCityActivity city = start(SameCityActivity.class);
        click(city, R.id.tv_team_notice);
        return (MyFightActivity) follow(city);
    }

    /**
     * Reads the notices straight from the backend state, apart from anything a screen shows.
     */
    private List<FightNotice> notices() {
        return state().part(SameCityRecords.class).notices();
    }

    /**
     * Searches depth first, the parent before its children, and returns the first view whose text
     * equals the label exactly, or null when none does.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the 15th of next month in the date picker the notice screen opens for its expiry. */
    private void pickExpiry(Activity notice) {
        click(notice, R.id.ll_choose_match_value_time);
        // The notice screen starts the picker for a result, so the test builds the picker from
        // that same intent and later hands the picker's result back.
        ShadowActivity.IntentForResult asked = shadowOf(notice).getNextStartedActivityForResult();
        ChooseDateTimeActivity picker = Robolectric.buildActivity(ChooseDateTimeActivity.class, asked.intent).setup().get();
        View calendar = picker.findViewById(R.id.calendar);
        // The month is changed first, because the day label is looked up in the calendar after it
        // has moved.
        assertTrue(withText(calendar, "下月").performClick());
        assertTrue(withText(calendar, "15").performClick());
        click(picker, R.id.confirm);
        // Delivering the result is what gives the notice screen its expiry; before this the first
        // publish attempt got the expiry toast.
        shadowOf(notice).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void aNoticeIsPublishedOnceItsFieldsAreFilledAndTheOtherTeamsSeeIt() {
        MyFightActivity mine = myNotices();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_noData).getVisibility());
        click(mine, R.id.bt_myFightList_noDataCreate);
        CreateFightNoticeActivity create = (CreateFightNoticeActivity) follow(mine);
        // The contact field starts out holding the logged-in member's registered phone number.
        assertEquals("13900001301", text(create, R.id.et_contact));

        type(create, R.id.et_match_time, "周六下午三点");
        type(create, R.id.et_match_address, "朝阳公园球场");
        // The checks run in order: with time and place filled but no expiry, the expiry toast
        // comes first. Only after an expiry is picked does the seven-digit number get the phone
        // toast, and neither attempt stores a notice.
        click(create, R.id.btn_publish);
        settle();
        assertEquals("请输入有效期", lastToast());
        pickExpiry(create);
        type(create, R.id.et_contact, "1390000");
        click(create, R.id.btn_publish);
        settle();
        assertEquals("请输入正确手机号码", lastToast());
        assertEquals(0, notices().size());

        type(create, R.id.et_contact, "13900001301");
        click(create, R.id.btn_publish);
        settle();
        assertEquals("发布成功", lastToast());
        assertTrue(create.isFinishing());
        // The stored notice carries the member's team and contact type 1, and its expiry lies
        // after now because the picked day is in next month.
        FightNotice notice = notices().get(0);
        assertEquals(myTeam, notice.getTeamId());
        assertEquals("周六下午三点", notice.getMatchTime());
        assertEquals("朝阳公园球场", notice.getAddress());
        assertEquals(1, notice.getContactType());
        assertEquals("13900001301", notice.getContactNo());
        assertTrue(notice.getExpireDate() > System.currentTimeMillis());

        // Logged in as leiCaptain, the city list shows the notice with type 1 labelled as a phone
        // contact.
        loggedIn(leiCaptain, leiTeam);
        SameCityActivity city = start(SameCityActivity.class);
        ListView list = (ListView) fragment(city, SameCityFrightFragment.class).getView().findViewById(R.id.listView);
        View row = row(list, list.getHeaderViewsCount());
        assertEquals("飓风队", text(row, R.id.tv_team_name));
        assertEquals("朝阳公园球场", text(row, R.id.tv_address));
        assertEquals("手机：", text(row, R.id.tv_contact_type));
    }

    @Test
    public void aNoticeIsEditedWithItsValuesFilledIn() {
        // Seeds a notice with contact type 2 and a two-day expiry, so every field on the edit
        // screen has a value to fill in.
        publish(me, myTeam, "工体球场", "2", "自带裁判", 2 * DAY);
        MyFightActivity mine = myNotices();
        ListView list = (ListView) mine.findViewById(R.id.el_myFightList_listView);
        View row = row(list, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_edit_layout).getVisibility());
        row.findViewById(R.id.edit_fight).performClick();
        CreateFightNoticeActivity edit = (CreateFightNoticeActivity) follow(mine);

        assertEquals("周六下午", text(edit, R.id.et_match_time));
        assertEquals("工体球场", text(edit, R.id.et_match_address));
        assertEquals("13900009999", text(edit, R.id.et_contact));
        assertEquals("自带裁判", text(edit, R.id.et_match_remark));
        // Sixteen characters matches the yyyy-MM-dd HH:mm form that publish wrote: 4+1+2+1+2, plus
        // 1, plus 2+1+2.
        assertEquals(16, text(edit, R.id.tv_value_time).length());
        type(edit, R.id.et_match_address, "奥体中心");
        click(edit, R.id.btn_publish);
        settle();

        assertEquals("发布成功", lastToast());
        // There is still one notice: saving the edit updates it and keeps the contact type and
        // remark that were not changed.
        assertEquals(1, notices().size());
        FightNotice notice = notices().get(0);
        assertEquals("奥体中心", notice.getAddress());
        assertEquals(2, notice.getContactType());
        assertEquals("自带裁判", notice.getRemark());
    }

    @Test
    public void theTeamsNoticesAreListedAndDeletedOneByOne() {
        // Two notices for myTeam and one for leiTeam; only the team's own two reach this list,
        // with the later-published one on top.
        publish(me, myTeam, "工体球场", "3", "", 2 * DAY);
        publish(me, myTeam, "朝阳公园球场", "1", "", DAY);
        publish(leiCaptain, leiTeam, "别队球场", "1", "", DAY);
        MyFightActivity mine = myNotices();
        ListView list = (ListView) mine.findViewById(R.id.el_myFightList_listView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("朝阳公园球场", text(row(list, 0), R.id.tv_address));
        assertEquals("工体球场", text(row(list, 1), R.id.tv_address));

        // Delete opens a confirmation dialog, and the notice goes once its confirm button is
        // clicked.
        row(list, 0).findViewById(R.id.delete_fight).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.findViewById(R.id.sure_exit).performClick());
        settle();
        assertEquals("删除成功", lastToast());
        assertEquals(1, list.getAdapter().getCount());
        // The list drops to one while the backend keeps two: the team's remaining notice and
        // leiTeam's.
        assertEquals(2, notices().size());
        assertEquals("工体球场", notices().get(0).getAddress());

        row(list, 0).findViewById(R.id.delete_fight).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.sure_exit).performClick());
        settle();
        // With the last own notice gone, the list shows its empty view and leiTeam's notice is
        // untouched.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_noData).getVisibility());
        assertEquals("别队球场", notices().get(0).getAddress());
    }
}
