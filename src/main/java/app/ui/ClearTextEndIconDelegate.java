/*
 * Animates a clear-text end icon in and out of a text input layout. setUp builds a show set of two
 * animators, one running 0.8 to 1 and one 0 to 1, plus a hide animator running 1 to 0, and
 * animateEndIcon then starts one or the other. Focus and click events arrive through dispatchers
 * bound to this delegate, and whether suffix text is present decides if updateEndIcon or
 * onVisibilityChanged drives the icon. setUp must run before any animateEndIcon call, since both
 * animators are null until then.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.pn.circleprofilepicture.R;

import app.anim.Interpolators;
import app.motion.MotionHelper;

/**
 * This is a delegate for the end icon which signals to the user that the {@code EditText} can be
 * cleared. Clicking the icon removes all of the content of the {@code EditText}. The icon is only
 * shown while the {@code EditText} or the icon has focus and the {@code EditText} has content.
 */
public final class ClearTextEndIconDelegate extends EndIconDelegate {
  public ValueAnimator fadeOutAnimator;
  public AnimatorSet animatorSet;
  public EditText editText;
  public final ClickDispatcher clickListener = new ClickDispatcher(this, 0);
  
  public final FocusChangeDispatcher focusListener = new FocusChangeDispatcher(this, 0);
  
  public final TimeInterpolator linearInterpolator;
  public final TimeInterpolator emphasizedInterpolator;
  
  public final int longDuration;
  public final int shortDuration;

  public ClearTextEndIconDelegate(final EndIconHost endIconHost) {
    super(endIconHost);
    // Each duration is resolved from the theme with its own default: 100 ms for the fades, 150 ms
    // for the 0.8-to-1 animator.
    shortDuration = MotionHelper.resolveDuration(endIconHost.getContext(), R.attr.motionDurationShort3, 100);
    longDuration = MotionHelper.resolveDuration(endIconHost.getContext(), R.attr.motionDurationShort3, 150);
    linearInterpolator = MotionHelper.resolveInterpolator(
        endIconHost.getContext(), R.attr.motionEasingLinearInterpolator, Interpolators.LINEAR);
    emphasizedInterpolator =
        MotionHelper.resolveInterpolator(
            endIconHost.getContext(),
            R.attr.motionEasingEmphasizedInterpolator,
            Interpolators.EMPHASIZED);
  }

  @Override
  public final void setUp() {
    ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1f);
    scaleAnimator.setInterpolator(emphasizedInterpolator);
    scaleAnimator.setDuration(longDuration);
    scaleAnimator.addUpdateListener(new AnimationUpdateListener(this, 0));

    ValueAnimator alphaInAnimator = ValueAnimator.ofFloat(0f, 1f);
    alphaInAnimator.setInterpolator(linearInterpolator);
    alphaInAnimator.setDuration(shortDuration);
    alphaInAnimator.addUpdateListener(new AnimationUpdateListener(this, 1));

    animatorSet = new AnimatorSet();
    animatorSet.playTogether(scaleAnimator, alphaInAnimator);
    animatorSet.addListener(new AnimationStateListener(this, 0));

    // The hide animator shares update listener kind 1 with the 0-to-1 animator, so it drives that
    // same value back down.
    fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f);
    fadeOutAnimator.setInterpolator(linearInterpolator);
    fadeOutAnimator.setDuration(shortDuration);
    fadeOutAnimator.addUpdateListener(new AnimationUpdateListener(this, 1));
    fadeOutAnimator.addListener(new AnimationStateListener(this, 1));
  }

  @Override
  public final int getIconContentDescriptionResId() {
    return R.string.clear_text_end_icon_content_description;
  }

  @Override
  public final int getIconDrawableResId() {
    return R.drawable.mtrl_ic_cancel;
  }

  @Override
  public final void setEditText(final EditText input) {
    editText = input;
    // Visibility is set at once here, without animation, from the current focus and text.
    host.setEndIconVisible(shouldShowClearIcon());
  }

  @Override
  public final View.OnFocusChangeListener getEditTextFocusChangeListener() {
    return focusListener;
  }

  @Override
  public final View.OnClickListener getIconClickListener() {
    return clickListener;
  }

  @Override
  public final View.OnFocusChangeListener getFocusChangeListener() {
    return focusListener;
  }

  @Override
  public final void updateEndIcon() {
    // With suffix text present this does nothing; onVisibilityChanged acts only in that case, so
    // the two never overlap.
    if (layout.suffixText != null) {
      return;
    }
    animateEndIcon(shouldShowClearIcon());
  }

  @Override
  public final void onVisibilityChanged(final boolean visible) {
    if (layout.suffixText == null) {
      return;
    }
    animateEndIcon(visible);
  }

  /**
   * Returns whether the clear icon should be visible: the editText or the icon has focus and the
   * editText has text.
   */
  public final boolean shouldShowClearIcon() {
    // A null editText, before setEditText runs, gives false.
    return editText != null
        && (editText.hasFocus() || iconView.hasFocus())
        && editText.getText().length() > 0;
  }

  public final void animateEndIcon(boolean shouldBeVisible) {
    // True when the icon already matches the target state, e.g. VISIBLE and shouldBeVisible true;
    // the animation is then started and ended at once, jumping to its end values.
    boolean isEndIconCheckable = ((iconView.getVisibility() == View.VISIBLE) == shouldBeVisible);
    // A running show set is left alone, but a hide always cancels the show set and starts the
    // fade-out.
    if (shouldBeVisible && !animatorSet.isRunning()) {
      fadeOutAnimator.cancel();
      animatorSet.start();
      if (isEndIconCheckable) {
        animatorSet.end();
      }
    } else if (!shouldBeVisible) {
      animatorSet.cancel();
      fadeOutAnimator.start();
      if (isEndIconCheckable) {
        fadeOutAnimator.end();
      }
    }
  }

  @Override
  public final void tearDown() {
    if (editText != null) {
      // Tear-down work is posted to the field's message queue, built with this delegate and kind
      // 8, rather than run now.
      editText.post(new androidx.activity.b_2(this, 8));
    }
  }
}
