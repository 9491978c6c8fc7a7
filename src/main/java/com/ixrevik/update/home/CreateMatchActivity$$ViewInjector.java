/*
 * Connects CreateMatchActivity to its layout and sends its clicks to one handler. inject looks up
 * each view id in source through ButterKnife's Finder, casts the result to the type of the
 * matching field and assigns it. For each clickable id it also attaches a listener that forwards
 * the clicked View to target.onViewClicked, so all eighteen clickable ids share that handler,
 * which tells them apart by view id. reset later nulls the assigned fields. Every lookup is
 * required, so inject can only run once the content view holding all these ids has been set, as
 * onCreate does.
 */
package com.ixrevik.update.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;

public class CreateMatchActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a missing id fails with the description string naming
   * the field or method it was meant for. target is final so the anonymous listeners below can
   * capture it.
   */
  public static void inject(ButterKnife.Finder finder, final CreateMatchActivity target, Object source) {
    View view;
    // The single local view is reused for every lookup and cast to the field's declared type, so a
    // layout element of a different class fails with a ClassCastException at the cast rather than
    // later in the activity.
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    // Ids that carry both a field and a click method are first assigned, then given the forwarding
    // listener, so the field and the click source are the same view instance.
    view = finder.findRequiredView(source, R.id.tv_friendly_match, "field 'tvFriendlyMatch' and method 'onViewClicked'");
    target.tvFriendlyMatch = (TextView) view;
    // Each listener does nothing but pass the clicked View to onViewClicked; all the behaviour
    // lives in that switch, so adding a clickable id means adding a case there as well as here.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_formal_match, "field 'tvFormalMatch' and method 'onViewClicked'");
    target.tvFormalMatch = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_inside_match, "field 'tvInsideMatch' and method 'onViewClicked'");
    target.tvInsideMatch = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Some fields are assigned from the lookup in one step instead of through the view local; the
    // result is the same.
    target.ivTeamLogo = (CircularImage) finder.findRequiredView(source, R.id.iv_team_logo, "field 'ivTeamLogo'");
    view = finder.findRequiredView(source, R.id.tv_team_name, "field 'tvTeamName'");
    target.tvTeamName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_vs, "field 'tvVs'");
    target.tvVs = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_opponent_logo, "field 'ivOpponentLogo'");
    target.ivOpponentLogo = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.iv_true_player, "field 'ivTruePlayer'");
    target.ivTruePlayer = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_opponent_name, "field 'tvOpponentName'");
    target.tvOpponentName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_opponent_team, "field 'llOpponentTeam' and method 'onViewClicked'");
    target.llOpponentTeam = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tvMatchAddress = (TextView) finder.findRequiredView(source, R.id.tv_match_address, "field 'tvMatchAddress'");
    view = finder.findRequiredView(source, R.id.iv_true_address, "field 'ivTrueAddress'");
    target.ivTrueAddress = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_person_num, "field 'tvPersonNum'");
    target.tvPersonNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_match_time, "field 'tvMatchTime'");
    target.tvMatchTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sign_up_end, "field 'tvSignUpEnd'");
    target.tvSignUpEnd = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_sign_up_end, "field 'llSignUpEnd' and method 'onViewClicked'");
    target.llSignUpEnd = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.llExpenses = (LinearLayout) finder.findRequiredView(source, R.id.ll_expenses, "field 'llExpenses'");
    view = finder.findRequiredView(source, R.id.et_expenses, "field 'etExpenses'");
    target.etExpenses = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_clothes_white, "field 'ivClothesWhite'");
    target.ivClothesWhite = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_clothes_red, "field 'ivClothesRed'");
    target.ivClothesRed = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_clothes_blue, "field 'ivClothesBlue'");
    target.ivClothesBlue = (ImageView) view;
    view = finder.findRequiredView(source, R.id.et_clothes_color, "field 'etClothesColor'");
    target.etClothesColor = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_checked_count, "field 'tvCheckedCount'");
    target.tvCheckedCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_orientation, "field 'ivOrientation'");
    target.ivOrientation = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_check_all, "field 'ivCheckAll'");
    target.ivCheckAll = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_check_all, "field 'tvCheckAll'");
    target.tvCheckAll = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_reverse_selection, "field 'ivReverseSelection'");
    target.ivReverseSelection = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_reverse_selection, "field 'tvReverseSelection'");
    target.tvReverseSelection = (TextView) view;
    view = finder.findRequiredView(source, R.id.rv_inform, "field 'rvInform'");
    target.rvInform = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_inform, "field 'llInform'");
    target.llInform = (LinearLayout) view;
    // This button's click is the submit path: onViewClicked validates the form, checks the SMS
    // quota and sends the create or update request.
    view = finder.findRequiredView(source, R.id.tv_create_match, "field 'tvCreateMatch' and method 'onViewClicked'");
    target.tvCreateMatch = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.ivSms = (ImageView) finder.findRequiredView(source, R.id.iv_sms, "field 'ivSms'");
    view = finder.findRequiredView(source, R.id.tv_sms, "field 'tvSms'");
    target.tvSms = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sms_num, "field 'tvSmsNum'");
    target.tvSmsNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_create_match, "field 'llCreateMatch'");
    target.llCreateMatch = (LinearLayout) view;
    // From here on the ids only get a forwarding listener and no field, so the activity never
    // holds these views and reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_match_address, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_person_num, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_match_time, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_clothes_white, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_clothes_red, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_clothes_blue, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_insurance, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_sms, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_orientation, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_check_all, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_reverse_selection, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every field that inject assigned. The listeners stay attached to the views and keep
   * their reference to target, so this only releases the field references.
   */
  public static void reset(CreateMatchActivity target) {
    target.tvTitle = null;
    target.tvFriendlyMatch = null;
    target.tvFormalMatch = null;
    target.tvInsideMatch = null;
    target.ivTeamLogo = null;
    target.tvTeamName = null;
    target.tvVs = null;
    target.ivOpponentLogo = null;
    target.ivTruePlayer = null;
    target.tvOpponentName = null;
    target.llOpponentTeam = null;
    target.tvMatchAddress = null;
    target.ivTrueAddress = null;
    target.tvPersonNum = null;
    target.tvMatchTime = null;
    target.tvSignUpEnd = null;
    target.llSignUpEnd = null;
    target.llExpenses = null;
    target.etExpenses = null;
    target.ivClothesWhite = null;
    target.ivClothesRed = null;
    target.ivClothesBlue = null;
    target.etClothesColor = null;
    target.etRemark = null;
    target.tvCheckedCount = null;
    target.ivOrientation = null;
    target.ivCheckAll = null;
    target.tvCheckAll = null;
    target.ivReverseSelection = null;
    target.tvReverseSelection = null;
    target.rvInform = null;
    target.llInform = null;
    target.tvCreateMatch = null;
    target.ivSms = null;
    target.tvSms = null;
    target.tvSmsNum = null;
    target.llCreateMatch = null;
  }
}
