/*
 * Builds animators for views that the caller must still start. One is a 300 ms rotation; the other
 * two are scale-up and scale-down sets inflated from animator resources. Their listeners make the
 * target visible when growing starts and invisible once shrinking ends, so the view's visibility
 * tracks the animation.
 */
package com.cylatra.aisroaming.animator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.github.aakira.expandablelayout.Utils;
import com.cylatra.aisroaming.R;

public class AnimatorUtils {

  public static ObjectAnimator createRotateAnimator(View target, float from, float to) {
    // Animates the view's rotation property in degrees; for example, 0 to 180 turns the view half
    // a turn.
    ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
    animator.setDuration(300);
    animator.setInterpolator(Utils.createInterpolator(8));
    return animator;
  }

  public static AnimatorSet createScaleBigAnimator(final View view, Context context) {

    final AnimatorSet set =
        (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.roaming_animator_scale_big);
    set.setTarget(view);
    set.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        // The view is shown at the start so the growth can be seen even if it was hidden before.
        view.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    return set;
  }

  public static AnimatorSet createScaleSmallAnimator(final View view, Context context) {

    final AnimatorSet set =
        (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.roaming_animator_scale_small);
    set.setTarget(view);
    set.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // INVISIBLE rather than GONE keeps the view's layout space, so views around it do not
        // shift.
        view.setVisibility(View.INVISIBLE);
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    return set;
  }
}
