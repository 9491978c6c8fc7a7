/*
 * Binds the nine views that MyTacticsDetailActivity marks with @InjectView. inject looks up each
 * id through the finder on source, casts it to the field's widget type and assigns it to target;
 * reset sets the same nine fields back to null.
 */
package com.ixrevik.activity.team;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class MyTacticsDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyTacticsDetailActivity target, Object source) {
        View view;
        // Every view is required, and the description string names the field, so a missing id can
        // be reported against it. A view of another widget type fails at the cast.
        view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
        target.mFlBack = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
        target.mTvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.right, "field 'mFlRight'");
        target.mFlRight = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.iv_right_image, "field 'mIvRightImage'");
        target.mIvRightImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_text, "field 'mTvType'");
        target.mTvType = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_mytactics_photo, "field 'mIvPhoto'");
        target.mIvPhoto = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_mytactics_remark, "field 'mTvRemark'");
        target.mTvRemark = (TextView) view;
        view = finder.findRequiredView(source, R.id.bt_delete, "field 'mBtDelete'");
        target.mBtDelete = (Button) view;
        view = finder.findRequiredView(source, R.id.bt_edit, "field 'mBtEdit'");
        target.mBtEdit = (Button) view;
    }

    /**
     * Clears the fields in the same order that inject fills them, so any field added to inject
     * needs a matching line here.
     */
    public static void reset(MyTacticsDetailActivity target) {
        target.mFlBack = null;
        target.mTvTitle = null;
        target.mFlRight = null;
        target.mIvRightImage = null;
        target.mTvType = null;
        target.mIvPhoto = null;
        target.mTvRemark = null;
        target.mBtDelete = null;
        target.mBtEdit = null;
    }
}
