/*
 * Connects the settings fragment to its inflated layout. inject finds each view id inside the
 * source view, stores the view in the matching fragment field, and adds click listeners to the
 * rows the fragment reacts to. reset drops those field references again. The fragment calls inject
 * through ButterKnife in onCreateView and reset in onDestroyView, so the fields are non-null only
 * between those two calls. Every listener forwards to the single onViewClicked method, which tells
 * the rows apart by view id.
 */
package com.ixrevik.update.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrevik.R;

/**
 * Both methods are static and keep no state of their own. Every result ends up in the target
 * fragment's fields.
 */
public class SettingFragment$$ViewInjector {
  /**
   * The lookups run in a fixed order, one per field. findRequiredView does not hand back null for
   * a missing id, so binding stops at the first id the layout lacks. The quoted text names the
   * field and method for ButterKnife's error message. target is final because each anonymous
   * listener below keeps a reference to it.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.update.main.fragment.SettingFragment target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup and before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onViewClicked'");
    // This cast throws a ClassCastException if the layout puts a different widget type under this
    // id, for example a plain ImageView instead of the circular image class.
    target.ivUser = (com.ixrevik.view.CircularImage) view;
    // The avatar uses the same handler as the rows. The fragment switches on the view id, which is
    // why the clicked view p0 is passed through unchanged.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The name view and the two points views only receive text from the fragment's settings reply,
    // so they get no listener.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_club_account, "field 'tvClubAccount'");
    target.tvClubAccount = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_player_account, "field 'tvPlayerAccount'");
    target.tvPlayerAccount = (android.widget.TextView) view;
    // Each row pairs an icon that is only stored with the RelativeLayout that carries the click
    // listener. Apart from the avatar, no iv_ view gets a listener here.
    view = finder.findRequiredView(source, R.id.iv_store, "field 'ivStore'");
    target.ivStore = (android.widget.ImageView) view;
    // The store row is wired even though the fragment sets it to GONE when there is no team id. A
    // GONE view receives no clicks, so the listener matters only while the row is shown.
    view = finder.findRequiredView(source, R.id.rl_store, "field 'rlStore' and method 'onViewClicked'");
    target.rlStore = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The community row has three image views. The fragment toggles the visibility of the
    // ivWsqNews badge in onResume and again after a portrait upload.
    view = finder.findRequiredView(source, R.id.iv_wsq, "field 'ivWsq'");
    target.ivWsq = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_wsq_more, "field 'ivWsqMore'");
    target.ivWsqMore = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_wsq_news, "field 'ivWsqNews'");
    target.ivWsqNews = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_wsq, "field 'rlWsq' and method 'onViewClicked'");
    target.rlWsq = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_invited_player, "field 'ivInvitedPlayer'");
    target.ivInvitedPlayer = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_invited_player, "field 'rlInvitedPlayer' and method 'onViewClicked'");
    target.rlInvitedPlayer = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_invite_team, "field 'ivInviteTeam'");
    target.ivInviteTeam = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_invite_team_more, "field 'ivInviteTeamMore'");
    target.ivInviteTeamMore = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_invite_team, "field 'rlInviteTeam' and method 'onViewClicked'");
    target.rlInviteTeam = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_create_team, "field 'ivCreateTeam'");
    target.ivCreateTeam = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_create_team, "field 'rlCreateTeam' and method 'onViewClicked'");
    target.rlCreateTeam = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_msm, "field 'ivMsm'");
    target.ivMsm = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_msm_more, "field 'ivMsmMore'");
    target.ivMsmMore = (android.widget.ImageView) view;
    // The message row is wired like the others, but the fragment shows or hides it by user role
    // each time it resumes.
    view = finder.findRequiredView(source, R.id.rl_msm, "field 'rlMsm' and method 'onViewClicked'");
    target.rlMsm = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_player_info, "field 'ivPlayerInfo'");
    target.ivPlayerInfo = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_player_info, "field 'rlPlayerInfo' and method 'onViewClicked'");
    target.rlPlayerInfo = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_edit_password, "field 'ivEditPassword'");
    target.ivEditPassword = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_edit_password, "field 'rlEditPassword' and method 'onViewClicked'");
    target.rlEditPassword = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_insurance, "field 'ivInsurance'");
    target.ivInsurance = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_insurance, "field 'rlInsurance' and method 'onViewClicked'");
    target.rlInsurance = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_money, "field 'ivMoney'");
    target.ivMoney = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_money, "field 'rlMoney' and method 'onViewClicked'");
    target.rlMoney = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_feed_back, "field 'ivFeedBack'");
    target.ivFeedBack = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_feed_back, "field 'rlFeedBack' and method 'onViewClicked'");
    target.rlFeedBack = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_check_update, "field 'ivCheckUpdate'");
    target.ivCheckUpdate = (android.widget.ImageView) view;
    // The update-check row leads to a server request, and its answer comes back through the
    // fragment's handler.
    view = finder.findRequiredView(source, R.id.rl_check_update, "field 'rlCheckUpdate' and method 'onViewClicked'");
    target.rlCheckUpdate = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_about_us, "field 'ivAboutUs'");
    target.ivAboutUs = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_login_out, "field 'ivLoginOut'");
    target.ivLoginOut = (android.widget.ImageView) view;
    // The logout row opens a confirmation dialog in the fragment; it does not log out directly.
    view = finder.findRequiredView(source, R.id.rl_login_out, "field 'rlLoginOut' and method 'onViewClicked'");
    target.rlLoginOut = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The SMS count text is the only TextView with a listener. The fragment writes the count into
    // it and also opens a screen when it is tapped.
    view = finder.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'onViewClicked'");
    target.tvSms = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Sets each of the 37 bound fields to null so the fragment no longer holds the destroyed view
   * tree. The listeners added by inject stay on those views. Server replies can arrive after
   * reset, which is why the fragment's handler checks ivUser and tvSms for null.
   */
  public static void reset(com.ixrevik.update.main.fragment.SettingFragment target) {
    target.ivUser = null;
    target.tvUserName = null;
    target.tvClubAccount = null;
    target.tvPlayerAccount = null;
    target.ivStore = null;
    target.rlStore = null;
    target.ivWsq = null;
    target.ivWsqMore = null;
    target.ivWsqNews = null;
    target.rlWsq = null;
    target.ivInvitedPlayer = null;
    target.rlInvitedPlayer = null;
    target.ivInviteTeam = null;
    target.ivInviteTeamMore = null;
    target.rlInviteTeam = null;
    target.ivCreateTeam = null;
    target.rlCreateTeam = null;
    target.ivMsm = null;
    target.ivMsmMore = null;
    target.rlMsm = null;
    target.ivPlayerInfo = null;
    target.rlPlayerInfo = null;
    target.ivEditPassword = null;
    target.rlEditPassword = null;
    target.ivInsurance = null;
    target.rlInsurance = null;
    target.ivMoney = null;
    target.rlMoney = null;
    target.ivFeedBack = null;
    target.rlFeedBack = null;
    target.ivCheckUpdate = null;
    target.rlCheckUpdate = null;
    target.ivAboutUs = null;
    target.rlAboutUs = null;
    target.ivLoginOut = null;
    target.rlLoginOut = null;
    target.tvSms = null;
  }
}
