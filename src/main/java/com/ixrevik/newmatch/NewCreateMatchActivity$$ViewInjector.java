/*
 * Copies each view that the activity's fields refer to out of a view hierarchy into those fields,
 * and later clears them again. inject asks the finder for each id in turn from the given source,
 * casts the result to the field's declared type and stores it on the target. reset sets exactly
 * the same fields back to null, in the same order. inject must run after the layout holding these
 * ids is in place. Adding a bound view means adding a matching line to both methods.
 */
package com.ixrevik.newmatch;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.MyGridView;

/**
 * Has only static methods and keeps no state of its own. It can assign the activity's fields
 * directly because those fields carry no access modifier and this class sits in the same package.
 */
public class NewCreateMatchActivity$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, which is given a description naming the target
     * field so that a missing id can be reported against that field. The lookups do not depend on
     * each other, so their order carries no meaning. A cast fails at run time if the layout puts a
     * different widget type under one of these ids.
     */
    public static void inject(ButterKnife.Finder finder, final NewCreateMatchActivity target, Object source) {
        // A single scratch variable is reused for every lookup and cast straight into the matching
        // field.
        View view;
        // The root layout is bound first; the activity later puts a touch listener on it that
        // pulls focus away from the edit fields.
        view = finder.findRequiredView(source, R.id.ll_creat_match_layout, "field 'mLlCreatMatch'");
        target.mLlCreatMatch = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.back, "field 'backLayout'");
        target.backLayout = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
        target.mTvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_friend_match, "field 'friendMatchView'");
        target.friendMatchView = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_official_match, "field 'officalMatchView'");
        target.officalMatchView = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_internal_train, "field 'interalTrainView'");
        target.interalTrainView = (TextView) view;
        // These three underline images pair with the three match-type tabs bound just above; the
        // activity hides all of them and then shows the one under the chosen tab.
        view = finder.findRequiredView(source, R.id.iv_bottom_line, "field 'imageLine1'");
        target.imageLine1 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_bottom_line2, "field 'imageLine2'");
        target.imageLine2 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_bottom_line3, "field 'imageLine3'");
        target.imageLine3 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_choose_match_player, "field 'chooseMatchPlayerLayout'");
        target.chooseMatchPlayerLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_match_person_number_layout, "field 'chooseMatchPersonLayout'");
        target.chooseMatchPersonLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_choose_match_address, "field 'chooseMatchAddressLayout'");
        target.chooseMatchAddressLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_choose_match_date, "field 'chooseMatchDateLayout'");
        target.chooseMatchDateLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_choose_match_end_date, "field 'chooseMatchEndDateLayout'");
        target.chooseMatchEndDateLayout = (LinearLayout) view;
        // The fee input and its surrounding row are bound separately because the activity hides
        // the whole row for confirmed matches, not just the field.
        view = finder.findRequiredView(source, R.id.et_match_pay, "field 'matchExpendEditText'");
        target.matchExpendEditText = (EditText) view;
        view = finder.findRequiredView(source, R.id.ll_match_expend, "field 'matchExpendLayout'");
        target.matchExpendLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_match_remark, "field 'matchRemarkEditText'");
        target.matchRemarkEditText = (EditText) view;
        // The two tick images are shown by the activity only when the chosen opponent or venue
        // comes with a non-empty id.
        view = finder.findRequiredView(source, R.id.iv_true_player, "field 'mIvTruePlayer'");
        target.mIvTruePlayer = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_true_address, "field 'mIvTrueAddress'");
        target.mIvTrueAddress = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_choose_match_player, "field 'chooseMatchPlayerView'");
        target.chooseMatchPlayerView = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_match_person_number, "field 'chooseMatchPersonNumberView'");
        target.chooseMatchPersonNumberView = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_choose_match_address, "field 'chooseMatchAddressView'");
        target.chooseMatchAddressView = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_choose_match_date, "field 'chooseMatchDateView'");
        target.chooseMatchDateView = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_choose_match_end_date, "field 'chooseMatchEndDateView'");
        target.chooseMatchEndDateView = (TextView) view;
        // The three colour swatches are plain text views whose backgrounds the activity swaps to
        // mark which one is selected.
        view = finder.findRequiredView(source, R.id.tv_team_clothes_color_white, "field 'mTvWhite'");
        target.mTvWhite = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_team_clothes_color_red, "field 'mTvRed'");
        target.mTvRed = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_team_clothes_color_blue, "field 'mTvBlue'");
        target.mTvBlue = (TextView) view;
        // The clickable header row, the panel it expands and the notice layout are three separate
        // views; the activity toggles the panel's visibility from clicks on the header.
        view = finder.findRequiredView(source, R.id.rl_send_message, "field 'sendMessageLayout'");
        target.sendMessageLayout = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.check_send_message_layout, "field 'checkSendMessageLayout'");
        target.checkSendMessageLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_send_message_layout, "field 'messageNoticeLayout'");
        target.messageNoticeLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_all_select, "field 'allSelectLayout'");
        target.allSelectLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_all_select, "field 'allSelectView'");
        target.allSelectView = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_all_select, "field 'allSelectImageView'");
        target.allSelectImageView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_not_select, "field 'noSelectLayout'");
        target.noSelectLayout = (LinearLayout) view;
        // The arrow image beside the notification header; the activity flips its drawable between
        // two images when the panel opens or closes.
        view = finder.findRequiredView(source, R.id.iv_orientation, "field 'mIvOrientation'");
        target.mIvOrientation = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_not_select, "field 'noSelectView'");
        target.noSelectView = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_not_select, "field 'noSelectImageView'");
        target.noSelectImageView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_checked_player_count, "field 'checkedPlayerCountView'");
        target.checkedPlayerCountView = (TextView) view;
        // Cast to the project's own grid type, so the layout must declare that class under this id
        // for the cast to succeed.
        view = finder.findRequiredView(source, R.id.players_gridview, "field 'playerGridView'");
        target.playerGridView = (MyGridView) view;
        view = finder.findRequiredView(source, R.id.tv_creat_match, "field 'creatMatchView'");
        target.creatMatchView = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_team_clothes_color, "field 'mEtTeamColthesColor'");
        target.mEtTeamColthesColor = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_vs, "field 'mTvVs'");
        target.mTvVs = (TextView) view;
        // Both team logos are bound as the project's circular image view, which the activity fills
        // through its image loading helper.
        view = finder.findRequiredView(source, R.id.ci_team_logo, "field 'mCiTeamLogo'");
        target.mCiTeamLogo = (CircularImage) view;
        view = finder.findRequiredView(source, R.id.tv_team_name, "field 'mTvTeamName'");
        target.mTvTeamName = (TextView) view;
        view = finder.findRequiredView(source, R.id.ci_vs_team_logo, "field 'mCiVsTeamLogo'");
        target.mCiVsTeamLogo = (CircularImage) view;
        view = finder.findRequiredView(source, R.id.tv_vs_team_name, "field 'mTvVsName'");
        target.mTvVsName = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_select_vs_team, "field 'mLlSelectVsTeam'");
        target.mLlSelectVsTeam = (LinearLayout) view;
    }

    /**
     * Drops every reference that inject stored. It only clears these fields; listeners the
     * activity registered on the views are left as they were. After it runs, the activity must not
     * touch these fields until inject is called again.
     */
    public static void reset(NewCreateMatchActivity target) {
        target.mLlCreatMatch = null;
        target.backLayout = null;
        target.mTvTitle = null;
        target.friendMatchView = null;
        target.officalMatchView = null;
        target.interalTrainView = null;
        target.imageLine1 = null;
        target.imageLine2 = null;
        target.imageLine3 = null;
        target.chooseMatchPlayerLayout = null;
        target.chooseMatchPersonLayout = null;
        target.chooseMatchAddressLayout = null;
        target.chooseMatchDateLayout = null;
        target.chooseMatchEndDateLayout = null;
        target.matchExpendEditText = null;
        target.matchExpendLayout = null;
        target.matchRemarkEditText = null;
        target.mIvTruePlayer = null;
        target.mIvTrueAddress = null;
        target.chooseMatchPlayerView = null;
        target.chooseMatchPersonNumberView = null;
        target.chooseMatchAddressView = null;
        target.chooseMatchDateView = null;
        target.chooseMatchEndDateView = null;
        target.mTvWhite = null;
        target.mTvRed = null;
        target.mTvBlue = null;
        target.sendMessageLayout = null;
        target.checkSendMessageLayout = null;
        target.messageNoticeLayout = null;
        target.allSelectLayout = null;
        target.allSelectView = null;
        target.allSelectImageView = null;
        target.noSelectLayout = null;
        target.mIvOrientation = null;
        target.noSelectView = null;
        target.noSelectImageView = null;
        target.checkedPlayerCountView = null;
        target.playerGridView = null;
        target.creatMatchView = null;
        target.mEtTeamColthesColor = null;
        target.mTvVs = null;
        target.mCiTeamLogo = null;
        target.mTvTeamName = null;
        target.mCiVsTeamLogo = null;
        target.mTvVsName = null;
        target.mLlSelectVsTeam = null;
    }
}
