/*
 * Supplies, for the kind it was built with, either an activity-scoped view model or the result of
 * closing an activity. Kinds 0 and 1 fetch GradientViewModel from the owner's
 * ShapeBackgroundActivity, and kinds 2 to 6 fetch EditViewModel from its EditImageActivity, each
 * through ViewModelFactory(2). ViewModelProvider returns the instance already stored for that
 * activity and class, so the fragments of one activity share it.
 */
package app.editor

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.factory.ViewModelFactory
import app.viewmodel.EditViewModel
import app.viewmodel.GradientViewModel
import com.pn.circleprofilepicture.EditImageActivity
import com.pn.circleprofilepicture.ShapeBackgroundActivity

class ViewModelFactoryCallback(
    val owner: Any,
    val kind: Int,
) : () -> Any {

    /**
     * owner must be the type its kind casts to, and the fragment must be attached, or the call
     * throws.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return ViewModelProvider(
                    (owner as Fragment).requireActivity() as ShapeBackgroundActivity,
                    ViewModelFactory(2)
                ).get(GradientViewModel::class.java)
            }

            1 -> {
                return ViewModelProvider(
                    (owner as SweepShapeFragment).requireActivity() as ShapeBackgroundActivity,
                    ViewModelFactory(2)
                ).get(GradientViewModel::class.java)
            }

            2 -> {
                val factory = ViewModelFactory(2)
                // Kinds 2 to 4 read activity, which is null when the fragment is detached and then
                // fails the cast; kinds 5 and 6 use requireActivity, which throws
                // IllegalStateException instead.
                val activity = (owner as SplitColorsFragment).activity as EditImageActivity
                return ViewModelProvider(activity, factory).get(EditViewModel::class.java)
            }

            3 -> {
                val factory = ViewModelFactory(2)
                val activity = (owner as SubmenuFragment).activity as EditImageActivity
                return ViewModelProvider(activity, factory).get(EditViewModel::class.java)
            }

            4 -> {
                val factory = ViewModelFactory(2)
                val activity = (owner as SweepientFragment).activity as EditImageActivity
                return ViewModelProvider(activity, factory).get(EditViewModel::class.java)
            }

            5 -> {
                val factory = ViewModelFactory(2)
                val activity = (owner as TextEffectFragment).requireActivity() as EditImageActivity
                return ViewModelProvider(activity, factory).get(EditViewModel::class.java)
            }

            6 -> {
                val factory = ViewModelFactory(2)
                val activity = (owner as Fragment).requireActivity() as EditImageActivity
                return ViewModelProvider(activity, factory).get(EditViewModel::class.java)
            }

            else -> {
                // Any other kind treats owner as the Activity itself, reports RESULT_CANCELED to
                // its caller, finishes it and returns Unit.
                val activity = owner as Activity
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
                return Unit
            }
        }
    }
}
