/*
 * Binds InsuranceActivity's view fields and click handling to an inflated layout through
 * ButterKnife's Finder. inject looks up each id in source, casts the view to the field's declared
 * type and stores it on target. Thirteen views (tvBuy, ivShare and eleven that have no field) get
 * a listener that forwards every click to target.onViewClicked, which tells them apart by view id.
 * reset clears the twenty-one stored references. inject needs the layout to exist in source
 * already, so it runs after the content view is set.
 */
package com.ixrevik.update.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.update.view.ObservableScrollView;
import com.ixrevik.view.WrapContentHeightViewPager;

public class InsuranceActivity$$ViewInjector {
    /**
     * findRequiredView throws when an id is absent, and its message includes the quoted
     * description, so every id here must exist in the layout. A view of another class fails at the
     * cast instead. target is final so that the anonymous listeners below can capture it.
     */
    public static void inject(ButterKnife.Finder finder, final InsuranceActivity target, Object source) {
        // One local is reused for every lookup, and each cast reads it right after the assignment
        // that set it. Moving a lookup between another lookup and its cast would store the wrong
        // view.
        View 
          view;
        view = finder.findRequiredView(source, R.id.vp_insurance, "field 'vpInsurance'");
        target.vpInsurance = (WrapContentHeightViewPager) view;
        view = finder.findRequiredView(source, R.id.ll_banner_group, "field 'llBannerGroup'");
        target.llBannerGroup = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_id_num, "field 'etIdNum'");
        target.etIdNum = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
        target.etEmail = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_choose_scheme, "field 'tvChooseScheme'");
        target.tvChooseScheme = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
        target.tvStartTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = (TextView) view;
        // tv_buy is both stored and clickable. Its click reaches onViewClicked, where the order
        // form is validated and submitted.
        view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = (TextView) view;
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        // The share icon gets a listener here even though the activity's initView hides it with
        // GONE. Clicks therefore arrive only if something makes it visible again.
        view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = (ImageView) view;
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.et_policy_holder_name, "field 'etPolicyHolderName'");
        target.etPolicyHolderName = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_policy_holder_id_num, "field 'etPolicyHolderIdNum'");
        target.etPolicyHolderIdNum = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_policy_holder_phone, "field 'etPolicyHolderPhone'");
        target.etPolicyHolderPhone = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_relation, "field 'tvRelation'");
        target.tvRelation = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
        target.rlRoot = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.ll_action, "field 'llAction'");
        target.llAction = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.sv_insurance, "field 'svInsurance'");
        target.svInsurance = (ObservableScrollView) view;
        view = finder.findRequiredView(source, R.id.ll_hover, "field 'llHover'");
        target.llHover = (LinearLayout) view;
        // The activity has no field for this view or the ten after it, so only a forwarding
        // listener is attached. The descriptions name just the method.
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
        view = finder.findRequiredView(source, R.id.iv_important_notification, "method 'onViewClicked'");
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.iv_claims_guidelines, "method 'onViewClicked'");
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.iv_common_problem, "method 'onViewClicked'");
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.iv_order_query, "method 'onViewClicked'");
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // The relationship row and the plan row open the activity's two bottom popups through
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.ll_relation, "method 'onViewClicked'");
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.ll_scheme, "method 'onViewClicked'");
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        // The four hover icons sit in the floating bar and mirror the four entry icons above.
        // onViewClicked sends each pair to the same screen.
        view = finder.findRequiredView(source, R.id.iv_hover1, "method 'onViewClicked'");
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.iv_hover2, "method 'onViewClicked'");
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.iv_hover3, "method 'onViewClicked'");
        view.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(
              View p0
            ) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.iv_hover4, "method 'onViewClicked'");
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
     * Nulls exactly the twenty-one fields that inject stored. The listeners attached in inject
     * stay on their views, and the views that have no field are left untouched.
     */
    public static void reset(InsuranceActivity target) {
      target.vpInsurance = null;
      target.llBannerGroup = null;
      target.etName = null;
      target.etIdNum = null;
      target.etPhone = null;
      target.etEmail = null;
      target.tvChooseScheme = null;
      target.tvStartTime = null;
      target.tvEndTime = null;
      target.tvPrice = null;
      target.tvBuy = null;
      target.tvTitle = null;
      target.ivShare = null;
      target.etPolicyHolderName = null;
      target.etPolicyHolderIdNum = null;
      target.etPolicyHolderPhone = null;
      target.tvRelation = null;
      target.rlRoot = null;
      target.llAction = null;
      target.svInsurance = null;
      target.llHover = null;
    }
}
