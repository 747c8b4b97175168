package com.zd.zjsj.utils;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;

/**
 * Small view animations.
 */
public class AnimateUtils {
    private static final long JUMP_DURATION = 500L;

    /** A short jump: the view moves up by a third of its height and bounces back into place. */
    public void startJumpAnimate(View view) {
        // Negative because translationY grows downwards. A 90 px tall view rises 30 px, and before
        // layout the height is 0, so it does not move.
        float jumpHeight = -view.getHeight() / 3f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, jumpHeight, 0f);
        animator.setDuration(JUMP_DURATION);
        animator.setInterpolator(new BounceInterpolator());
        animator.start();
    }
}
