/*
 * Drives the create-tactic screen from the team's tactics list against the backend: the formation
 * is switched through the popup and through the drawer, players are placed on the board's marks,
 * and the save is checked in the tactics state, the uploaded picture and the list shown
 * afterwards. Two further tests cover a tactic without a name and a stopped backend.
 */
package com.ixrevik.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.dialog.PlayerLocationDialog;

import org.junit.Test;


import backend.TacticsServices;
import backend.UploadServices;

/**
 * Creating a formation from the team's tactics: a formation picked in the drawer and in the
 * drop-down, players looked at and placed, the board's picture uploaded and the tactic saved,
 * which the list then shows; a tactic without a name is refused.
 */
public class NewCreateTacticsActivityTest extends TacticsTestBase {

    @Test
    public void theCaptainPlacesHisPlayersAndSavesTheFormation() {
        TeamTacticsActivity list = teamTacticsFromTheTeamTab();
        // With no tactics yet the list shows its empty state, whose create button opens the
        // screen.
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_data).getVisibility());
        click(list, R.id.btn_new_create_no_data);
        NewCreateTacticsActivity create = (NewCreateTacticsActivity) follow(list);
        // The screen starts on 5-a-side 1-2-1, with five marks on the board.
        assertEquals("5人制 1-2-1", text(create, R.id.renzhi));
        assertEquals(5, marks(create).size());

        // the drop-down: 7人制, then its second formation
        click(create, R.id.select_type);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        ((AdapterView<?>) content.findViewById(R.id.listView)).performItemClick(null, 1, 1);
        ((AdapterView<?>) content.findViewById(R.id.gv_tactics_model)).performItemClick(null, 1, 1);
        assertEquals("7人制 3-2-1", text(create, R.id.select_type));
        assertEquals(7, marks(create).size());

        // the drawer: 11人制 4-4-2
        clickItem(create, R.id.listView, 4);
        clickItem(create, R.id.gv_tactics_model, 0);
        assertEquals("11人制 4-4-2", text(create, R.id.renzhi));
        assertEquals(11, marks(create).size());

        // The first cell of the position-area grid covers the whole team and counts 3 players.
        View area = ((GridView) create.findViewById(R.id.mv_location)).getAdapter().getView(0, null, null);
        assertEquals("全队", ((TextView) area.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("3", ((TextView) area.findViewById(R.id.tv_num)).getText().toString());
        // Picking a player here opens his info dialog, which shows its no-data layout, and the
        // dialog is dismissed before placing anyone.
        pickPlayer(create, 1);
        PlayerLocationDialog about = (PlayerLocationDialog) dialog();
        assertEquals("张三", ((TextView) about.findViewById(R.id.tv_player_name)).getText().toString());
        assertEquals(View.VISIBLE, about.findViewById(R.id.ll_no_data_layout).getVisibility());
        about.dismiss();

        // Tapping a mark and then picking a player places him there: the captain on mark 0 and
        // player 1 on mark 10, the last of eleven.
        tapMark(create, 0);
        pickPlayer(create, 0);
        tapMark(create, 10);
        pickPlayer(create, 1);
        assertEquals("王队长", marks(create).get(0));
        assertEquals("张三", marks(create).get(10));

        type(create, R.id.tactic_name, "四四二");
        type(create, R.id.et_remark, "边路突破");
        click(create, R.id.bt_add);
        settle();
        assertEquals("创建成功！", lastToast());
        assertTrue(create.isFinishing());

        // The stored tactic keeps all 11 positions in mark order, and a mark left unfilled is
        // saved with an empty playerId, as position 5 shows.
        TacticsServices.Tactic saved = tactics().tactics().get(0);
        assertEquals("四四二", saved.getName());
        assertEquals("边路突破", saved.getRemark());
        assertEquals("11-4-4-2", saved.getPlayerTypeId());
        assertEquals(11, saved.getPlayers().size());
        assertEquals(captainId, saved.getPlayers().get(0).getAsJsonObject().get("playerId").getAsString());
        assertEquals(zhangId, saved.getPlayers().get(10).getAsJsonObject().get("playerId").getAsString());
        assertEquals("", saved.getPlayers().get(5).getAsJsonObject().get("playerId").getAsString());
        // Stripping the CDN host from the thumb gives the path under which the board picture was
        // uploaded.
        String path = saved.getThumb().replace("http://cdn-host.example", "");
        assertNotNull(state().part(UploadServices.Uploads.class).picture(path));

        // A freshly started list shows the saved tactic, its type cell holding only the 4-4-2
        // part.
        TeamTacticsActivity again = start(TeamTacticsActivity.class);
        GridView grid = (GridView) again.findViewById(R.id.gv_tactics);
        assertEquals(1, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("四四二", ((TextView) cell.findViewById(R.id.tv_tactics_name)).getText().toString());
        assertEquals("4-4-2", ((TextView) cell.findViewById(R.id.tv_tactics_type)).getText().toString());
    }

    @Test
    public void aTacticWithoutANameIsNotSaved() {
        // Saving with an empty name toasts a prompt, keeps the screen open and stores nothing.
        NewCreateTacticsActivity create = start(NewCreateTacticsActivity.class);
        click(create, R.id.bt_add);
        settle();
        assertEquals("请输入阵型名", lastToast());
        assertFalse(create.isFinishing());
        assertTrue(tactics().tactics().isEmpty());
    }

    @Test
    public void withoutTheServerTheFormationsFailToLoadAndTheScreenStays() {
        // With the backend stopped the load fails asynchronously; the loop settles up to 100 times
        // until the failure toast appears, so it ends even if the toast never comes and the
        // assertion then fails.
        backend.stop();
        NewCreateTacticsActivity create = start(NewCreateTacticsActivity.class);
        for (int i = 0; i < 100 && !"创建失败！".equals(lastToast()); i++) {
            settle();
        }
        assertEquals("创建失败！", lastToast());
        assertFalse(create.isFinishing());
    }
}
