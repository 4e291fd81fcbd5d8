/*
 * Receives the result of each square saved from IGSquareActivity and drives a loop that saves one
 * square after another. Each saved result is appended to the activity's items. If cropCount equals
 * gridSize, the items are shown in a grid. Otherwise cropX moves forward by step and cropSquare is
 * called again, which produces the next result here. Any status other than "saved" is shown to the
 * user and ends the loop.
 */
package app.callbacks;

import android.content.res.Resources;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.border.ImageCountryAdapter;
import android.util.Log;

import app.filter.SpacingDecoration;
import app.preview.PreviewBinding;
import app.saving.SaveResult;
import appopenads.ResultCallback;
import b6.h_2;
import com.pn.circleprofilepicture.IGSquareActivity;

public final class SquareSaveCallback implements ResultCallback {
    public final IGSquareActivity activity;

    public final int step;

    public SquareSaveCallback(IGSquareActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public final void onResult(Object obj) {
        SaveResult result = (SaveResult) obj;
        h_2.n(result, "result");
        IGSquareActivity squareActivity = this.activity;
        // The loading flag is cleared before the status is checked, so it is off after a failure
        // as well.
        squareActivity.loadingState.setValue(Boolean.FALSE);
        if (h_2.f(result.status, "saved")) {
            Log.d("IGSquareActivity", "uri :: " + result.uri);
            Log.d("IGSquareActivity", "path :: " + result.path);
            squareActivity.items.add(result);
            int length = squareActivity.cropCount;
            // cropCount, read here unchanged, becomes the number of grid columns. For example, a
            // cropCount of 3 lays out the items three per row.
            if (length == squareActivity.gridSize) {
                PreviewBinding binding = squareActivity.binding;
                if (binding != null) {
                    ImageView imgPreview = binding.previewImage;
                    h_2.m(imgPreview, "imgPreview");
                    h_2.setVisible(imgPreview, false);
                    ((RecyclerView) binding.recyclerView).setLayoutManager(new GridLayoutManager(squareActivity, length));
                    RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
                    Resources resources = squareActivity.getResources();
                    h_2.m(resources, "resources");
                    // The spacing is the value h_2.s returns for 2.0f with these resources, cut to
                    // an int.
                    recyclerView.addItemDecoration(new SpacingDecoration((int) h_2.s(resources, 2.0f)));
                    ((RecyclerView) binding.recyclerView).setAdapter(new ImageCountryAdapter(squareActivity, (SaveResult[]) squareActivity.items.toArray(new SaveResult[0])));
                    RecyclerView recyclerView2 = (RecyclerView) binding.recyclerView;
                    h_2.m(recyclerView2, "recyclerView");
                    h_2.setVisible(recyclerView2, true);
                    squareActivity.loadingState.setValue(Boolean.FALSE);
                    return;
                }
                h_2.c0("binding");
                throw null;
            }
            // Not every square is saved yet: move on to the next one
            squareActivity.cropX += this.step;
            // For example, a step of 400 moves cropX from 0 to 400 and then to 800 as successive
            // squares are saved.
            squareActivity.cropSquare();
            return;
        }
        // The status text itself is the message shown, and no further squares are cropped.
        h_2.T(squareActivity, result.status);
    }
}
