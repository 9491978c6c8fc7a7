/*
 * Binds the views of NewMatchSignUpActivity's layout to that activity's fields, and later clears
 * them. inject looks up each id through ButterKnife's Finder in source, casts the result to the
 * field's declared type and stores it on target. reset sets the same fields back to null. inject
 * can only succeed once the layout holding these ids is reachable from source, and reset is its
 * counterpart for dropping the references. Both methods walk the same fields in the same order, so
 * a field added to or removed from one should be changed in the other as well.
 */
package com.ixrevik.newmatch;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.MyGridView;

/**
 * The holder class keeps no state of its own: both methods are static, and everything they read or
 * write lives on the target activity or comes from the finder and source passed in.
 */
public class NewMatchSignUpActivity$$ViewInjector {
    /**
     * source is whatever the given Finder knows how to search, and the Finder decides how an id is
     * resolved in it. Each lookup uses findRequiredView, which throws when the id is not found.
     * Binding therefore stops at the first missing view, and the fields after it keep their
     * previous values. The assignments run strictly top to bottom, so the order here only decides
     * which failure surfaces first.
     */
    public static void inject(ButterKnife.Finder finder, final com.ixrevik.newmatch.NewMatchSignUpActivity target, Object source) {
        // A single scratch reference is reused for every lookup; it holds the most recent result
        // only until that result has been cast and stored.
        View view;
        // The quoted string is passed to the finder as a description of the binding, so an error
        // for a missing R.id.back names the field 'back' rather than just a numeric id.
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.fl_more_layout, "field 'editMatchLayout'");
        target.editMatchLayout = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.main_team_logo, "field 'mIvMainTeamLogo'");
        // The cast is checked at run time: if the view found under main_team_logo is not a
        // CircularImage or a subclass of it, a ClassCastException is thrown here and no later
        // field is set.
        target.mIvMainTeamLogo = (CircularImage) view;
        view = finder.findRequiredView(source, R.id.tv_main_team_name, "field 'mTvMainTeamName'");
        target.mTvMainTeamName = (TextView) view;
        view = finder.findRequiredView(source, R.id.deputy_team_logo, "field 'mIvVsTeamLogo'");
        target.mIvVsTeamLogo = (CircularImage) view;
        view = finder.findRequiredView(source, R.id.tv_deputy_team_name, "field 'mTvVsTeamName'");
        target.mTvVsTeamName = (TextView) view;
        // The id and field names differ in form here, with ll_matchType_other going to
        // mLlMatchVsOthers and ll_matchType_main going to mLlMatchVsMain, so a rename of either
        // side must keep this pairing.
        view = finder.findRequiredView(source, R.id.ll_matchType_other, "field 'mLlMatchVsOthers'");
        target.mLlMatchVsOthers = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_matchType_main, "field 'mLlMatchVsMain'");
        target.mLlMatchVsMain = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.team_logo, "field 'mTeamLogo'");
        target.mTeamLogo = (CircularImage) view;
        view = finder.findRequiredView(source, R.id.team_name, "field 'mTvTeamName'");
        target.mTvTeamName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_bi, "field 'mTvBi'");
        target.mTvBi = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_match_time, "field 'mTvMatchTime'");
        target.mTvMatchTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_match_address, "field 'mTvMatchAddress'");
        target.mTvMatchAddress = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_match_type, "field 'mTvMatchType'");
        target.mTvMatchType = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_match_remark, "field 'mTvMatchRemark'");
        target.mTvMatchRemark = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_sign_up_time_layout, "field 'signUpTimeLayout'");
        target.signUpTimeLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_sign_up_end, "field 'signUpEndView'");
        target.signUpEndView = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_end_time_date, "field 'mTvTimeDay'");
        target.mTvTimeDay = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_end_time_hours, "field 'mTvTimeHours'");
        target.mTvTimeHours = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_match_signup_num, "field 'mTvSignUpNum'");
        target.mTvSignUpNum = (TextView) view;
        // Three MyGridView fields are bound below. apply_player_gridview goes to mMvSignupPlayer,
        // vacate_player_gridview to mMvLeavePlayer, and sign_up_player_gridview to mMvNoOperation,
        // so the id names do not line up with the field names one for one.
        view = finder.findRequiredView(source, R.id.apply_player_gridview, "field 'mMvSignupPlayer'");
        target.mMvSignupPlayer = (MyGridView) view;
        view = finder.findRequiredView(source, R.id.tv_no_player, "field 'mTvSignUpNoPlayer'");
        target.mTvSignUpNoPlayer = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_match_leave_num, "field 'mTvLeavePlayerNum'");
        target.mTvLeavePlayerNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_no_vacate_player, "field 'mTvLeaveNoPlayer'");
        target.mTvLeaveNoPlayer = (TextView) view;
        view = finder.findRequiredView(source, R.id.vacate_player_gridview, "field 'mMvLeavePlayer'");
        target.mMvLeavePlayer = (MyGridView) view;
        view = finder.findRequiredView(source, R.id.tv_no_operation, "field 'mTvNoOperationNum'");
        target.mTvNoOperationNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.sign_up_player_gridview, "field 'mMvNoOperation'");
        target.mMvNoOperation = (MyGridView) view;
        view = finder.findRequiredView(source, R.id.tv_no_sign_up_player, "field 'mTvNoOperation'");
        target.mTvNoOperation = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_add_player, "field 'mLlAddPlayer'");
        target.mLlAddPlayer = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_match_remark, "field 'mLlMatch'");
        target.mLlMatch = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_account_change, "field 'mLlAccount'");
        target.mLlAccount = (LinearLayout) view;
        // The field is spelled mTvAoount in the activity, and the description string has to use
        // that exact spelling to name it correctly in an error.
        view = finder.findRequiredView(source, R.id.tv_account_change, "field 'mTvAoount'");
        target.mTvAoount = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_invitation_contact, "field 'mLlContact'");
        target.mLlContact = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_invitation_contact, "field 'mTvContact'");
        target.mTvContact = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_i_want_sign_up, "field 'mTvWantSignUp'");
        target.mTvWantSignUp = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_i_want_vacate, "field 'mTvWantVacate'");
        target.mTvWantVacate = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_i_no_want, "field 'mTvNoWant'");
        target.mTvNoWant = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_team_clothes_color, "field 'mTvClothesColor'");
        target.mTvClothesColor = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_team_clothes_color, "field 'mLlTeamClothesColor'");
        target.mLlTeamClothesColor = (LinearLayout) view;
        // One lookup feeds two fields. Both mLlTactics and mLlTatctic end up referring to the same
        // LinearLayout, and the description names both, so a missing ll_tactics_layout is reported
        // for the two fields together.
        view = finder.findRequiredView(source, R.id.ll_tactics_layout, "field 'mLlTactics' and field 'mLlTatctic'");
        target.mLlTactics = (LinearLayout) view;
        // Because the reference is shared, a change made through either field, such as visibility
        // or children, is seen through the other one too.
        target.mLlTatctic = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_main_team, "field 'mLlMainTeam'");
        target.mLlMainTeam = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_visit_team, "field 'mLlVisitTeam'");
        target.mLlVisitTeam = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.iv_add_tactics, "field 'mIvAddTactics'");
        target.mIvAddTactics = (ImageView) view;
        view = finder.findRequiredView(source, R.id.sl_match_detail, "field 'mSlMatch'");
        target.mSlMatch = (ScrollView) view;
        view = finder.findRequiredView(source, R.id.ll_match_cancel, "field 'mLlCancelMatch'");
        target.mLlCancelMatch = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_last_tactics, "field 'mTvLastTactics'");
        target.mTvLastTactics = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_next_tactics, "field 'mTvNextTactics'");
        target.mTvNextTactics = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_support_count, "field 'mTvSptNum'");
        target.mTvSptNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_tactics, "field 'mIvTactics'");
        target.mIvTactics = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_tactics_name, "field 'mTvTacticsName'");
        target.mTvTacticsName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_tactics_create_by, "field 'mTvCreateBy'");
        target.mTvCreateBy = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
        target.mTvRemark = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
        target.mTvDelete = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_support, "field 'mLlSupport'");
        target.mLlSupport = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.iv_zan, "field 'mIvZan'");
        target.mIvZan = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_zan, "field 'mTvIsZan'");
        target.mTvIsZan = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_add_tactics, "field 'mTvAddTactics'");
        target.mTvAddTactics = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_collection_new, "field 'mLlMatchSignUp'");
        target.mLlMatchSignUp = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_collection_new, "field 'mTvMatchSign'");
        target.mTvMatchSign = (TextView) view;
        // line1 is stored as a plain View with no cast, so whatever view type carries this id in
        // the layout binds without a ClassCastException; line2 below is handled the same way.
        view = finder.findRequiredView(source, R.id.line1, "field 'mVline1'");
        target.mVline1 = view;
        // mLlTatctics is a different field from mLlTatctic and mLlTactics above, and it is bound
        // to ll_collection_power, not to ll_tactics_layout.
        view = finder.findRequiredView(source, R.id.ll_collection_power, "field 'mLlTatctics'");
        target.mLlTatctics = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_collection_power, "field 'mTvMatchTactics'");
        target.mTvMatchTactics = (TextView) view;
        view = finder.findRequiredView(source, R.id.line2, "field 'mVline2'");
        target.mVline2 = view;
        view = finder.findRequiredView(source, R.id.ll_match_sign_num, "field 'mLlSign'");
        target.mLlSign = (LinearLayout) view;
        // The only Button cast in this method; the view under btn_share has to be a Button or a
        // subclass of it.
        view = finder.findRequiredView(source, R.id.btn_share, "field 'mBtShare'");
        target.mBtShare = (Button) view;
        view = finder.findRequiredView(source, R.id.ll_no_tactics, "field 'mLlNoTactics'");
        target.mLlNoTactics = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.iv_no_player, "field 'mIvNoPlayer'");
        target.mIvNoPlayer = (ImageView) view;
        // The id iv_no_vacate_playe is used exactly as spelled and maps to mIvNoVacatePlayer.
        view = finder.findRequiredView(source, R.id.iv_no_vacate_playe, "field 'mIvNoVacatePlayer'");
        target.mIvNoVacatePlayer = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_no_do, "field 'mIvNoDo'");
        target.mIvNoDo = (ImageView) view;
        // As the last lookup, rlInsurance is assigned only when every earlier lookup and cast has
        // succeeded, so a non-null value here shows that the whole method completed on this call.
        view = finder.findRequiredView(source, R.id.rl_insurance, "field 'rlInsurance'");
        target.rlInsurance = (RelativeLayout) view;
    }

    /**
     * Sets each field that inject assigns back to null and does nothing to the views themselves:
     * they are not detached, hidden or released. Any activity code that reads these fields after
     * reset and before the next inject gets null. reset does not depend on inject having
     * succeeded, and fields that were never bound are simply set to null again.
     */
    public static void reset(com.ixrevik.newmatch.NewMatchSignUpActivity target) {
        target.back = null;
        target.editMatchLayout = null;
        target.mIvMainTeamLogo = null;
        target.mTvMainTeamName = null;
        target.mIvVsTeamLogo = null;
        target.mTvVsTeamName = null;
        target.mLlMatchVsOthers = null;
        target.mLlMatchVsMain = null;
        target.mTeamLogo = null;
        target.mTvTeamName = null;
        target.mTvBi = null;
        target.mTvMatchTime = null;
        target.mTvMatchAddress = null;
        target.mTvMatchType = null;
        target.mTvMatchRemark = null;
        target.signUpTimeLayout = null;
        target.signUpEndView = null;
        target.mTvTimeDay = null;
        target.mTvTimeHours = null;
        target.mTvSignUpNum = null;
        target.mMvSignupPlayer = null;
        target.mTvSignUpNoPlayer = null;
        target.mTvLeavePlayerNum = null;
        target.mTvLeaveNoPlayer = null;
        target.mMvLeavePlayer = null;
        target.mTvNoOperationNum = null;
        target.mMvNoOperation = null;
        target.mTvNoOperation = null;
        target.mLlAddPlayer = null;
        target.mLlMatch = null;
        target.mLlAccount = null;
        target.mTvAoount = null;
        target.mLlContact = null;
        target.mTvContact = null;
        target.mTvWantSignUp = null;
        target.mTvWantVacate = null;
        target.mTvNoWant = null;
        target.mTvClothesColor = null;
        target.mLlTeamClothesColor = null;
        // Both aliases of the shared tactics layout are cleared, so neither one keeps the view
        // alive after reset.
        target.mLlTactics = null;
        target.mLlTatctic = null;
        target.mLlMainTeam = null;
        target.mLlVisitTeam = null;
        target.mIvAddTactics = null;
        target.mSlMatch = null;
        target.mLlCancelMatch = null;
        target.mTvLastTactics = null;
        target.mTvNextTactics = null;
        target.mTvSptNum = null;
        target.mIvTactics = null;
        target.mTvTacticsName = null;
        target.mTvCreateBy = null;
        target.mTvRemark = null;
        target.mTvDelete = null;
        target.mLlSupport = null;
        target.mIvZan = null;
        target.mTvIsZan = null;
        target.mTvAddTactics = null;
        target.mLlMatchSignUp = null;
        target.mTvMatchSign = null;
        // The two divider references, mVline1 and mVline2, are cleared in the same order in which
        // inject bound them.
        target.mVline1 = null;
        target.mLlTatctics = null;
        target.mTvMatchTactics = null;
        target.mVline2 = null;
        target.mLlSign = null;
        target.mBtShare = null;
        target.mLlNoTactics = null;
        target.mIvNoPlayer = null;
        target.mIvNoVacatePlayer = null;
        target.mIvNoDo = null;
        // The last field cleared, matching the last lookup in inject. Keeping the two lists in the
        // same order makes it easier to check that none is missing.
        target.rlInsurance = null;
    }
}
