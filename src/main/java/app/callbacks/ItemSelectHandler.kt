/*
 * Handles spinner selections for three different screens, and kind picks both the target's type
 * and the branch. Kind 0 resizes the background editor to the format named by the selected spinner
 * text and redraws it. Kind 1 switches between two views by position. Any other kind sets a border
 * style from the position and refreshes the preview. Each branch casts the target itself, so a
 * target that does not match kind throws ClassCastException, and only the last branch catches it.
 * All branches read and write fields on their target directly, so this state is shared with the
 * owning screen.
 */
package app.callbacks

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RelativeLayout
import android.widget.Spinner
import app.editor.BorderFragment2
import app.listeners.OnItemSelectedAdapter
import b6.h_2
import com.pn.circleprofilepicture.BasicBackgroundActivity
import com.pn.circleprofilepicture.BasicBackgroundActivity.WallType
import com.pn.circleprofilepicture.HIDActivity

class ItemSelectHandler(
    private val target: Any,
    private val kind: Int
) : OnItemSelectedAdapter() {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        when (kind) {
            0 -> {
                val activity = target as BasicBackgroundActivity
                // A set useGradient flag swallows exactly one selection: it is cleared and the
                // call returns without resizing, so the following selection is the first one
                // handled.
                if (activity.useGradient) {
                    activity.useGradient = false
                    return
                }
                // With no background bitmap the choice is ignored entirely, and it is not even
                // stored in wallType.
                if (activity.backgroundBitmap != null) {
                    // The spinner text becomes a WallType by replacing spaces with underscores, so
                    // "INSTAGRAM IMAGE" maps to INSTAGRAM_IMAGE. Text that names no constant makes
                    // valueOf throw IllegalArgumentException, and this branch does not catch it.
                    activity.wallType = (activity.binding.decor as Spinner).selectedItem.toString()
                    // Both skew values are reset before the switch. SQUARE never assigns them, so
                    // for SQUARE they stay at 0.
                    activity.photoEditor!!.updateSkewX = 0
                    activity.photoEditor!!.updateSkewY = 0
                    // This is the extra view's own params object, changed in place by the
                    // branches. Assigning it back after the switch is what makes the view lay out
                    // again; changing its fields alone does not.
                    val params = (activity.binding.extra as View).layoutParams as RelativeLayout.LayoutParams
                    // Resize the editor to the dimensions of the chosen format
                    when (WallType.valueOf(activity.wallType.replace(" ", "_"))) {
                // MOBILE fills the parent with MATCH_PARENT, while the canvas and skew values take
                // the screen size.
                WallType.MOBILE -> {
                        // MOBILE reads the screen size from the activity, so its canvas depends on
                        // the device, unlike the fixed formats below.
                        activity.canvasWidth = activity.screenWidth
                        activity.canvasHeight = activity.screenHeight
                        activity.photoEditor!!.updateSkewX = activity.canvasWidth
                        activity.photoEditor!!.updateSkewY = activity.canvasHeight
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                // SQUARE is a square whose side is the screen width, so a 1080-pixel-wide screen
                // gives a 1080×1080 canvas.
                WallType.SQUARE -> {
                        activity.canvasWidth = activity.screenWidth
                        activity.canvasHeight = activity.canvasWidth
                        params.width = activity.canvasWidth
                        params.height = activity.canvasHeight
                    }
                // All branches from here on use fixed sizes. Layout params are in pixels, so
                // FACEBOOK_EVENT's 1920 is wider than a 1080-pixel screen.
                WallType.FACEBOOK_COVER -> {
                        activity.canvasWidth = 820
                        activity.canvasHeight = 312
                        // The skew values are assigned after the canvas size, so they copy the
                        // values just set; moved above, they would take the previous format's
                        // size.
                        activity.photoEditor!!.updateSkewX = activity.canvasWidth
                        activity.photoEditor!!.updateSkewY = activity.canvasHeight
                        params.width = activity.canvasWidth
                        params.height = activity.canvasHeight
                    }
                WallType.FACEBOOK_SHARE -> {
                        // FACEBOOK_SHARE and LINKEDIN_SHARE differ only in height, 630 against
                        // 627.
                        activity.canvasWidth = 1200
                        activity.canvasHeight = 630
                        activity.photoEditor!!.updateSkewX = activity.canvasWidth
                        activity.photoEditor!!.updateSkewY = activity.canvasHeight
                        params.width = activity.canvasWidth
                        params.height = activity.canvasHeight
                    }
                WallType.FACEBOOK_HIGHLIGHTED -> {
                        activity.canvasWidth = 1200
                        activity.canvasHeight = 717
                        activity.photoEditor!!.updateSkewX = activity.canvasWidth
                        activity.photoEditor!!.updateSkewY = activity.canvasHeight
                        params.width = activity.canvasWidth
                        params.height = activity.canvasHeight
                    }
                WallType.FACEBOOK_EVENT -> {
                        activity.canvasWidth = 1920
                        activity.canvasHeight = 1080
                        activity.photoEditor!!.updateSkewX = activity.canvasWidth
                        activity.photoEditor!!.updateSkewY = activity.canvasHeight
                        params.width = activity.canvasWidth
                        params.height = activity.canvasHeight
                    }
                // TWITTER_HEADER is exactly 3:1, 1500 by 500.
                WallType.TWITTER_HEADER -> {
                        activity.canvasWidth = 1500
                        activity.canvasHeight = 500
                        activity.photoEditor!!.updateSkewX = activity.canvasWidth
                        activity.photoEditor!!.updateSkewY = activity.canvasHeight
                        params.width = activity.canvasWidth
                        params.height = activity.canvasHeight
                    }
                WallType.TWITTER_IMAGE -> {
                        activity.canvasWidth = 1200
                        activity.canvasHeight = 675
                        activity.photoEditor!!.updateSkewX = activity.canvasWidth
                        activity.photoEditor!!.updateSkewY = activity.canvasHeight
                        params.width = activity.canvasWidth
                        params.height = activity.canvasHeight
                    }
                // On a 1080-pixel-wide screen this matches SQUARE's size, but unlike SQUARE it
                // also sets the skew values.
                WallType.INSTAGRAM_IMAGE -> {
                        activity.canvasWidth = 1080
                        activity.canvasHeight = 1080
                        activity.photoEditor!!.updateSkewX = activity.canvasWidth
                        activity.photoEditor!!.updateSkewY = activity.canvasHeight
                        params.width = activity.canvasWidth
                        params.height = activity.canvasHeight
                    }
                // INSTAGRAM_STORIES is the portrait 1080×1920, FACEBOOK_EVENT turned on its side.
                WallType.INSTAGRAM_STORIES -> {
                        activity.canvasWidth = 1080
                        activity.canvasHeight = 1920
                        activity.photoEditor!!.updateSkewX = activity.canvasWidth
                        activity.photoEditor!!.updateSkewY = activity.canvasHeight
                        params.width = activity.canvasWidth
                        params.height = activity.canvasHeight
                    }
                WallType.LINKEDIN_BACKGROUND -> {
                        activity.canvasWidth = 1584
                        activity.canvasHeight = 396
                        activity.photoEditor!!.updateSkewX = activity.canvasWidth
                        activity.photoEditor!!.updateSkewY = activity.canvasHeight
                        params.width = activity.canvasWidth
                        params.height = activity.canvasHeight
                    }
                // At 220 pixels this is the shortest format, about 5.4 times as wide as it is
                // tall.
                WallType.LINKEDIN_COMPANY -> {
                        activity.canvasWidth = 1192
                        activity.canvasHeight = 220
                        activity.photoEditor!!.updateSkewX = activity.canvasWidth
                        activity.photoEditor!!.updateSkewY = activity.canvasHeight
                        params.width = activity.canvasWidth
                        params.height = activity.canvasHeight
                    }
                WallType.LINKEDIN_SHARE -> {
                        activity.canvasWidth = 1200
                        activity.canvasHeight = 627
                        activity.photoEditor!!.updateSkewX = activity.canvasWidth
                        activity.photoEditor!!.updateSkewY = activity.canvasHeight
                        params.width = activity.canvasWidth
                        params.height = activity.canvasHeight
                    }
                WallType.LINKEDIN_LIFE_TAB -> {
                        activity.canvasWidth = 1128
                        activity.canvasHeight = 376
                        activity.photoEditor!!.updateSkewX = activity.canvasWidth
                        activity.photoEditor!!.updateSkewY = activity.canvasHeight
                        params.width = activity.canvasWidth
                        params.height = activity.canvasHeight
                    }
                // At 2560×1440 this has the largest width and area of the fixed formats, though
                // TUMBLER and INSTAGRAM_STORIES are taller.
                WallType.YOUTUBE_CHANNEL -> {
                        activity.canvasWidth = 2560
                        activity.canvasHeight = 1440
                        activity.photoEditor!!.updateSkewX = activity.canvasWidth
                        activity.photoEditor!!.updateSkewY = activity.canvasHeight
                        params.width = activity.canvasWidth
                        params.height = activity.canvasHeight
                    }
                // TUMBLER is a 2:3 portrait, 1280 by 1920.
                WallType.TUMBLER -> {
                        activity.canvasWidth = 1280
                        activity.canvasHeight = 1920
                        activity.photoEditor!!.updateSkewX = activity.canvasWidth
                        activity.photoEditor!!.updateSkewY = activity.canvasHeight
                        params.width = activity.canvasWidth
                        params.height = activity.canvasHeight
                    }
                    }
                    (activity.binding.extra as View).layoutParams = params
                    // Drawing comes after canvasWidth, canvasHeight and the skew values are
                    // updated, so it uses the new format.
                    activity.drawBackground()
                }
                return
            }

            1 -> {
                // Both views are hidden first and then exactly one is shown: position 0 leaves
                // only startLabel visible, and any other position leaves only startSeekBar.
                val activity = target as HIDActivity
                h_2.setVisible(activity.binding.startSeekBar, false)
                h_2.setVisible(activity.binding.startLabel, false)
                // The first entry shows the preview, any other one the edit container
                if (position == 0) {
                    h_2.setVisible(activity.binding.startLabel, true)
                } else {
                    h_2.setVisible(activity.binding.startSeekBar, true)
                }
            }

            else -> try {
                // The cast and every binding!! access sit inside the try, so a wrong target type
                // or a null binding is only printed and the selection changes nothing.
                val fragment = target as BorderFragment2
                // defaultEnabled works like useGradient in kind 0: when set, it is cleared and
                // this one selection is skipped, so the next one applies.
                if (!fragment.defaultEnabled) {
                    // Position 0 gives a plain border with the opacity and size sliders disabled.
                    // Every other position gives dash with both enabled, so with three entries
                    // positions 1 and 2 behave the same.
                    if (position == 0) {
                        fragment.borderStyle = "plain"
                        fragment.binding!!.opacitySeekBar.isEnabled = false
                        fragment.binding!!.sizeSeekBar.isEnabled = false
                    } else {
                        fragment.borderStyle = "dash"
                        fragment.binding!!.opacitySeekBar.isEnabled = true
                        fragment.binding!!.sizeSeekBar.isEnabled = true
                    }
                    // The preview refreshes only after the style and slider states are set, so it
                    // shows the new style.
                    fragment.updatePreview()
                } else {
                    fragment.defaultEnabled = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
