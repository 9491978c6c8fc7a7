/*
 * Binds each view the invite-match activity uses to its field, and clears those fields again.
 * inject looks up nineteen ids in source through the ButterKnife finder, casts each view to the
 * field's declared type and assigns it. reset sets the same nineteen fields back to null.
 */
package com.ixrevik.activity.match;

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
import com.ixrevik.view.ExpendedListView;

public class InviteMatchActivity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so a missing id fails at once with the quoted
   * field description in the message instead of leaving a null field. Each cast fails if the
   * layout holds a different widget type under that id. All nineteen fields must be bound before
   * the activity registers its click listeners, because that step reads them directly.
   */
  public static void inject(ButterKnife.Finder finder, final InviteMatchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'backLayout'");
    target.backLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_team_name, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_no_invite_layout, "field 'mNoInviteLayout'");
    target.mNoInviteLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.ll_yue_invitation_layout, "field 'mLayout'");
    target.mLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_send_invitation, "field 'mSendLayout'");
    target.mSendLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_look_invitation, "field 'mLookInviteView'");
    target.mLookInviteView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_cancel_invite, "field 'mTvCancelInvite'");
    target.mTvCancelInvite = (TextView) view;
    // The cast is to the project's ExpendedListView, so the layout must declare that exact class
    // under receive_invitation_list_view; a plain ListView there would fail the cast.
    view = finder.findRequiredView(source, R.id.receive_invitation_list_view, "field 'mListView'");
    target.mListView = (ExpendedListView) view;
    view = finder.findRequiredView(source, R.id.tv_match_person_number, "field 'mTvSendInviteMember'");
    target.mTvSendInviteMember = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_match_address, "field 'mTvSendInviteAddress'");
    target.mTvSendInviteAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_match_time, "field 'mTvSendInviteTime'");
    target.mTvSendInviteTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_match_expend, "field 'mTvSendInviteExpend'");
    target.mTvSendInviteExpend = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_match_remark, "field 'mTvSendInviteRemark'");
    target.mTvSendInviteRemark = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_invite_state, "field 'mIvStateImage'");
    target.mIvStateImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_invite_state, "field 'mTvState'");
    target.mTvState = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_invite_information_layout, "field 'inviteLayout'");
    target.inviteLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.btn_begin_match_invite, "field 'inviteButton'");
    target.inviteButton = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_no_invite, "field 'mNoInviteButton'");
    target.mNoInviteButton = (Button) view;
  }

  /**
   * Nulling every bound field drops the activity's references to its views. Any handler or
   * listener that touches these fields after this call would see null, so it belongs only after
   * the views are no longer used.
   */
  public static void reset(InviteMatchActivity target) {
    target.backLayout = null;
    target.mTvTitle = null;
    target.mNoInviteLayout = null;
    target.mScrollView = null;
    target.mLayout = null;
    target.mSendLayout = null;
    target.mLookInviteView = null;
    target.mTvCancelInvite = null;
    target.mListView = null;
    target.mTvSendInviteMember = null;
    target.mTvSendInviteAddress = null;
    target.mTvSendInviteTime = null;
    target.mTvSendInviteExpend = null;
    target.mTvSendInviteRemark = null;
    target.mIvStateImage = null;
    target.mTvState = null;
    target.inviteLayout = null;
    target.inviteButton = null;
    target.mNoInviteButton = null;
  }
}
