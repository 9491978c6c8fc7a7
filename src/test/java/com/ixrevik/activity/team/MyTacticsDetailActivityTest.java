/*
 * Exercises the detail of a tactic the captain owns: a @Before seeds one tactic, openDetail
 * reaches it from the team's tactics list, and the tests share, edit and delete it while reading
 * the tactics and uploads state. The detail is kept in a controller field so the edit test can
 * pause and resume it and see the saved change.
 */
package com.ixrevik.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.dialog.ShareDialog;
import com.ixrevik.utils.ShareMethod;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

import backend.TacticsServices;
import backend.UploadServices;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * One of his tactics, opened from the team's tactics: shared as a picture, edited (the
 * detail shows the change) and deleted.
 */
public class MyTacticsDetailActivityTest extends TacticsTestBase {

    /**
     * Set by openDetail so the edit test can pause and resume the detail after returning from the
     * edit screen.
     */
    private ActivityController<MyTacticsDetailActivity> detail;

    @Before
    public void hisTactic() {
        // One 11-a-side 4-4-2 tactic with captainId and zhangId among its arguments; the detail
        // and edit assertions expect this data.
        postTactic(captainId, null, "四四二", "11-4-4-2", 11, captainId, zhangId);
    }

    private MyTacticsDetailActivity openDetail() {
        TeamTacticsActivity list = teamTacticsFromTheTeamTab();
        clickItem(list, R.id.gv_tactics, 0);
        // Built from the intent the list started rather than followed, so the controller stays
        // available for lifecycle calls.
        detail = Robolectric.buildActivity(MyTacticsDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        settle();
        return detail.get();
    }

    @Test
    public void heSharesAndEditsHisTactic() {
        MyTacticsDetailActivity page = openDetail();
        assertEquals("四四二", text(page, R.id.tv_tittle));
        assertEquals("11人制:4-4-2", text(page, R.id.tv_text));
        assertEquals("四四二的备注", text(page, R.id.tv_mytactics_remark));

        click(page, R.id.right);
        Dialog share = dialog();
        assertTrue(share instanceof ShareDialog);
        clickInDialog(R.id.wechat);
        assertFalse(share.isShowing());
        // no client app here: nothing is recorded until the sharing service reports a share done
        UploadServices.Uploads uploads = state().part(UploadServices.Uploads.class);
        assertTrue(uploads.shares().isEmpty());
        // Calls the share callback directly with type 2 and a picture URL; the share recorded
        // takes that type 2 and the captain's id, not the 9 passed to the callback.
        new ShareMethod(page, 2, null, null, null, "http://cdn-host.example/upload/tactic.png")
                .onComplete(ShareSDK.getPlatform(Wechat.NAME), 9, new HashMap<String, Object>());
        settle();
        assertEquals(2, uploads.shares().get(0).getType());
        assertEquals(captainId, uploads.shares().get(0).getMemberId());

        click(page, R.id.bt_edit);
        MyTacticsEditActivity edit = (MyTacticsEditActivity) follow(page);
        assertEquals("四四二", text(edit, R.id.tactic_name));
        assertEquals("11人制:4-4-2", text(edit, R.id.tv_text));
        // Only the name and the remark change; the formation and the player in slot 1 must survive
        // the save, as the stored tactic shows.
        type(edit, R.id.tactic_name, "四四二加强");
        type(edit, R.id.et_remark, "前场压迫");
        click(edit, R.id.bt_save);
        settle();
        assertEquals("修改成功！", lastToast());
        assertTrue(edit.isFinishing());

        TacticsServices.Tactic saved = tactics().tactics().get(0);
        assertEquals("四四二加强", saved.getName());
        assertEquals("11-4-4-2", saved.getPlayerTypeId());
        assertEquals(zhangId, saved.getPlayers().get(1).getAsJsonObject().get("playerId").getAsString());
        // Pausing and resuming makes the detail load again, so the new name and remark appear.
        detail.pause().resume();
        settle();
        assertEquals("四四二加强", text(page, R.id.tv_tittle));
        assertEquals("前场压迫", text(page, R.id.tv_mytactics_remark));
    }

    @Test
    public void heDeletesHisTacticAfterConfirming() {
        MyTacticsDetailActivity page = openDetail();
        // Delete first asks for confirmation; only after confirming is the tactic removed and the
        // page finished.
        click(page, R.id.bt_delete);
        assertEquals("确定删除吗？", ((TextView) dialog().findViewById(R.id.tv_choose_message)).getText().toString());
        clickInDialog(R.id.sure_exit);
        assertEquals("删除成功！", lastToast());
        assertTrue(page.isFinishing());
        assertTrue(tactics().tactics().isEmpty());
    }
}
