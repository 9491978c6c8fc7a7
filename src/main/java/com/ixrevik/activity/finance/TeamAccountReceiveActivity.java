/*
 * Hosts three income tabs (team payments, sponsor payments and other income) and shows one
 * fragment at a time in R.id.fl_content. onCreate binds the views, publishes the activity through
 * the static instance field, sets the title and listeners, and shows the team tab first. Each
 * tab's fragment is created on its first selection and then reused. A tap swaps the container's
 * fragment, restores all three labels and underlines to the default look, then highlights the
 * chosen one.
 */
package com.ixrevik.activity.finance;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.fragment.TeamAccountOtherFragment;
import com.ixrevik.activity.fragment.TeamAccountSponsorPayFragment;
import com.ixrevik.activity.fragment.TeamAccountTeamPayFragment;

public class TeamAccountReceiveActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Static reference to the most recently created instance; onCreate sets it and nothing here
     * clears it.
     */
    public static TeamAccountReceiveActivity instance = null;

    @InjectView(R.id.back)
    FrameLayout mBack;
    @InjectView(R.id.tv_tittle)
    TextView mTvTitle;
    @InjectView(R.id.tv_team_pay)
    TextView mTvTeamPay;
    @InjectView(R.id.tv_sponsor_pay)
    TextView mTvSponsorPay;
    @InjectView(R.id.tv_other_pay)
    TextView mTvOtherPay;

    @InjectView(R.id.view_one)
    View lineOneView;
    @InjectView(R.id.view_two)
    View lineTwoView;
    @InjectView(R.id.view_three)
    View lineThreeView;

    private TeamAccountTeamPayFragment teamPayFragment;
    private TeamAccountSponsorPayFragment sponsorPayFragment;
    private TeamAccountOtherFragment otherFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_receive);
        ButterKnife.inject(this);
        instance = this;
        setTitle();
        setListener();
        // The starting highlight comes from the layout, since setDefaultColor is not called on
        // this path.
        initDefaultFragment();
    }

    private void setTitle() {
        mTvTitle.setText("财务收入");
    }

    private void setListener() {
        mBack.setOnClickListener(this);
        mTvTeamPay.setOnClickListener(this);
        mTvSponsorPay.setOnClickListener(this);
        mTvOtherPay.setOnClickListener(this);
    }

    /**
     * Called both at startup and from the team tab; the null check reuses one fragment object
     * across switches.
     */
    private void initDefaultFragment() {
        if (teamPayFragment == null) {
            teamPayFragment = new TeamAccountTeamPayFragment();
        }
        replaceFragmentWithSelected(teamPayFragment);
    }

    private void initSponsorFragment() {
        if (sponsorPayFragment == null) {
            sponsorPayFragment = new TeamAccountSponsorPayFragment();
        }
        replaceFragmentWithSelected(sponsorPayFragment);
    }

    private void initOtherFragment() {
        if (otherFragment == null) {
            otherFragment = new TeamAccountOtherFragment();
        }
        replaceFragmentWithSelected(otherFragment);
    }

    /**
     * replace removes whatever fragment sits in fl_content and adds the given one. commit
     * schedules the change rather than applying it at once. No back stack entry is added, so Back
     * leaves the activity instead of returning to the previous tab.
     */
    private void replaceFragmentWithSelected(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_content, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_team_pay:
                initDefaultFragment();
                // The reset must come before the highlight; in the other order it would overwrite
                // the chosen tab's colour.
                setDefaultColor();
                mTvTeamPay.setTextColor(getResources().getColor(R.color.header));
                lineOneView.setBackgroundColor(getResources().getColor(R.color.header));
                lineOneView.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_sponsor_pay:
                initSponsorFragment();
                setDefaultColor();
                mTvSponsorPay.setTextColor(getResources().getColor(R.color.header));
                lineTwoView.setBackgroundColor(getResources().getColor(R.color.header));
                lineTwoView.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_other_pay:
                initOtherFragment();
                setDefaultColor();
                mTvOtherPay.setTextColor(getResources().getColor(R.color.header));
                lineThreeView.setBackgroundColor(getResources().getColor(R.color.header));
                lineThreeView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each underline's space, so the labels do not shift when the
     * selection changes.
     */
    private void setDefaultColor() {
        mTvTeamPay.setTextColor(getResources().getColor(R.color.black_overlay));
        mTvSponsorPay.setTextColor(getResources().getColor(R.color.black_overlay));
        mTvOtherPay.setTextColor(getResources().getColor(R.color.black_overlay));
        lineOneView.setBackgroundColor(getResources().getColor(R.color.line_color));
        lineTwoView.setBackgroundColor(getResources().getColor(R.color.line_color));
        lineThreeView.setBackgroundColor(getResources().getColor(R.color.line_color));
        lineOneView.setVisibility(View.INVISIBLE);
        lineTwoView.setVisibility(View.INVISIBLE);
        lineThreeView.setVisibility(View.INVISIBLE);
    }
}
