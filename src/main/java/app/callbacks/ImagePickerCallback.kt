/*
 * Works as a two-mode callback for ImagePickerActivity. The grid mode installs a GalleryAdapter
 * over activity.images, whose callback is a second instance of this class in pick mode. Pick mode
 * puts the chosen item's uri into a result Intent, reports RESULT_OK and finishes the activity.
 */
package app.callbacks

import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import app.border.GalleryAdapter
import app.gradient.model.ImageItem
import com.pn.circleprofilepicture.ImagePickerActivity
import com.pn.circleprofilepicture.R

// type 0 returns the picked image, any other value sets up the image grid
class ImagePickerCallback(
    private val activity: ImagePickerActivity,
    private val type: Int
) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        val unit = Unit
        when (type) {
            0 -> {
                // Pick mode needs an ImageItem argument, and the cast throws on any other value.
                val item = value as ImageItem
                val result = Intent().apply {
                    data = item.uri
                }
                activity.setResult(RESULT_OK, result)
                activity.finish()
            }

            else -> {
                val recyclerView = activity.binding.recyclerView
                // The column count comes from the isTablet resource: 6 columns when it is true, 3
                // otherwise.
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context,
                    if (recyclerView.resources.getBoolean(R.bool.isTablet)) 6 else 3)
                recyclerView.setHasFixedSize(true)
                recyclerView.adapter = GalleryAdapter(
                    activity,
                    activity.images,
                    ImagePickerCallback(
                        activity,
                        0
                    )
                )
            }
        }
        // Both modes return Unit, which is the value a Function1 caller gets back.
        return unit
    }
}
