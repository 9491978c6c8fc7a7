/*
 * Wraps a BaseAdapter so its rows animate in like cards: each row slides up from 400 pixels below
 * its place while tilting back from 15 degrees about the X axis to flat, both over 400 ms. The
 * fixed 30 ms value is the per-item delay reported to the base class.
 */
package com.ixrevik.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

public class CardsAnimationAdapter extends AnimationAdapter {

    private final float mTranslationY;
    private final float mRotationX;
    private final long mDuration;

    public CardsAnimationAdapter(final BaseAdapter baseAdapter) {
        super(baseAdapter);
        mTranslationY = 400;
        mRotationX = 15f;
        mDuration = 400L;
    }

    @Override
    protected long getAnimationDelayMillis() {
        return 30;
    }

    @Override
    protected long getAnimationDurationMillis() {
        return mDuration;
    }

    @Override
    public Animator[] getAnimators(final ViewGroup parent, final View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "translationY", mTranslationY, 0),
                ObjectAnimator.ofFloat(view, "rotationX", mRotationX, 0)
        };
    }

}
