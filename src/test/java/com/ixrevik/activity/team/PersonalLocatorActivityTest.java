/*
 * Walks from the me tab to the profile and on to the position picker, picks tags from the court
 * grids, returns them to the profile and saves, then checks the stored position ids and a newly
 * built profile screen. returnTo carries the picker's result back to the profile.
 */
package com.ixrevik.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.ixrevik.R;
import com.ixrevik.activity.player.PlayerInfoActivity;
import com.ixrevik.bean.PlayerLocation;
import com.ixrevik.update.main.MainActivity;

import org.junit.Test;

import java.util.Arrays;

import org.robolectric.Robolectric;

/**
 * From his profile a player picks the positions he is good at; they come back to the profile
 * (result 1111) and are saved with it.
 */
public class PersonalLocatorActivityTest extends TeamTestBase {

    @Test
    public void aPlayerPicksHisPositionsAndSavesThemWithHisProfile() {
        captainWithTeam("13900000161", "杨四", "旋风队");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.third_fragment_layout);
        settle();
        click(main, R.id.rl_player_info);
        Activity profile = follow(main);
        // A player with no positions yet sees the profile's placeholder.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_no_location).getVisibility());

        click(profile, R.id.rl_player_location);
        Activity locator = follow(profile);
        // The picker shows its tip and four positions in the forward-court grid.
        assertEquals(View.VISIBLE, locator.findViewById(R.id.tv_tip).getVisibility());
        assertEquals(4, ((GridView) locator.findViewById(R.id.gv_fore_court)).getAdapter().getCount());
        // Three taps add three tags; tapping the first forward position again is refused as a
        // duplicate and adds nothing.
        tapItem(locator, R.id.gv_fore_court, 0);
        tapItem(locator, R.id.gv_middle_court, 0);
        tapItem(locator, R.id.gv_back_court, 3);
        tapItem(locator, R.id.gv_fore_court, 0);
        assertEquals("该标签已存在", lastToast());
        // Tapping a chosen tag in the good-at grid removes it, leaving two of the three.
        tapItem(locator, R.id.gv_good_at, 2);
        assertEquals(2, ((GridView) locator.findViewById(R.id.gv_good_at)).getAdapter().getCount());
        // Saving returns the two tags to the profile, which hides its placeholder and lists them.
        click(locator, R.id.btn_save);
        returnTo(profile, locator);
        assertEquals(View.GONE, profile.findViewById(R.id.tv_no_location).getVisibility());
        assertEquals(2, ((GridView) profile.findViewById(R.id.gv_good_at)).getAdapter().getCount());

        // The profile save stores the ids of the two remaining tags, 1 and 5.
        click(profile, R.id.button);
        settle();
        assertEquals("个人信息修改成功！", lastToast());
        assertEquals(Arrays.asList("1", "5"), state().account(captainId).getPositionIds());

        // A new profile built for the captain's memberId reads them back as position names in
        // stored order.
        Activity again = Robolectric.buildActivity(PlayerInfoActivity.class,
                new Intent(app, PlayerInfoActivity.class).putExtra("memberId", captainId)).setup().get();
        settle();
        GridView goodAt = (GridView) again.findViewById(R.id.gv_good_at);
        assertEquals("中锋", ((PlayerLocation) goodAt.getAdapter().getItem(0)).getPositionName());
        assertEquals("前腰", ((PlayerLocation) goodAt.getAdapter().getItem(1)).getPositionName());
        assertTrue(again.findViewById(R.id.tv_no_location).getVisibility() == View.GONE);
    }
}
