/*
 * Lists this app's saved profile images from MediaStore and publishes them as ImageItem URIs to
 * the images holder, whose observer is ImagePickerCallback. onCreate binds the views and registers
 * that observer. If READ_EXTERNAL_STORAGE is denied it asks for it through permissionLauncher;
 * otherwise it calls loadImages directly. onResume logs a Firebase screen_view event.
 */
package com.pn.circleprofilepicture;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import app.dispatch.CallbackDispatcher;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.a0_2;
import androidx.recyclerview.widget.RecyclerView;

import b0.k_2;

import b6.h_2;

import app.callbacks.FunctionObserver;
import app.callbacks.ImagePickerCallback;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.gradient.model.ImageItem;

import picker.Counter;

import s9.e_2;

import utils.BitmapUtils;

public final class ImagePickerActivity extends AppCompatActivity {
    public FirebaseAnalytics analytics;
    public Counter binding;
    /**
     * Registered in the constructor because the activity-result API requires registration before
     * the activity reaches STARTED. The permission result is handled by CallbackDispatcher.
     */
    public final ActivityResultLauncher<String> permissionLauncher;
    public final a0_2<List<ImageItem>> images = new a0_2<>();

    public ImagePickerActivity() {
        ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CallbackDispatcher(this, 19));
        this.permissionLauncher = permissionLauncher;
    }

    /**
     * On API 29 and later the query matches relative_path exactly, so images in subfolders are not
     * returned. Older versions match the _data file path with LIKE, so
     * "/storage/emulated/0/Pictures/Circle Profile Picture/IMG_1.png" matches "%Circle
     * Profile%IMG%.png".
     */
    public final void loadImages() {
        Uri collection;
        String path;
        String column;
        String selection;
        if (Build.VERSION.SDK_INT >= 29) {
            collection = MediaStore.Images.Media.getContentUri("external_primary");
            column = "relative_path";
            selection = "relative_path = ?";
            path = "Pictures/Circle Profile Picture/";
        } else {
            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            column = "_data";
            selection = "_data like ?";
            path = "%Circle Profile%IMG%.png";
        }
        String[] selectionArgs = new String[]{path};

        // Rows come back with the highest _id first.
        String sortOrder = "_id DESC";

        ArrayList list = new ArrayList();
        Cursor query = getContentResolver().query(
                collection,
                null,
                selection,
                selectionArgs,
                sortOrder
        );
        // A null cursor means nothing is listed and images is not updated.
        if (query == null) {
            return;
        }
        try {
            // With zero rows, the empty-state text keeps its current visibility and no list is
            // published.
            if (query.getCount() > 0) {
                Counter counter = this.binding;
                TextView txtEmptyMsg = (TextView) counter.txtEmptyMsg;
                BitmapUtils.setVisible(txtEmptyMsg, false);
                // The _id column index is read once, outside the loop.
                int columnIndexOrThrow = query.getColumnIndexOrThrow("_id");
                while (query.moveToNext()) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        // On API 29 and later, each item is a content URI built from the
                        // collection and the row's _id.
                        Uri withAppendedId = ContentUris.withAppendedId(collection, query.getLong(columnIndexOrThrow));
                        list.add(ImageItem.getInstance(withAppendedId));
                    } else {
                        String string = query.getString(query.getColumnIndexOrThrow(column));
                        File file = new File(string);
                        // On older versions, a row is kept only if the file exists, its name ends
                        // in ".png", and the e_2.Y check against "/cache" fails. The item then
                        // uses a file URI.
                        if (file.exists() && file.getName().endsWith(".png") && !e_2.Y(file.getPath(), "/cache")) {
                            list.add(ImageItem.getInstance(Uri.fromFile(file)));
                        }
                    }
                }
                // The list is published only when the cursor has rows, even if every row was
                // filtered out.
                this.images.i(list);
            }
            // h_2.o gets the cursor with null on success; on failure it gets the thrown Throwable,
            // which is then rethrown.
            h_2.o(query, null);

        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                h_2.o(query, th);
                throw th2;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait and sets FLAG_SECURE, the same as the square screen.
        setRequestedOrientation(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        this.analytics = FirebaseAnalytics.getInstance(this);
        View view = getLayoutInflater().inflate(R.layout.activity_image_picker, null, false);
        // missingId follows each lookup, so the exception names the first view that was not found.
        int missingId = R.id.flAdContainer;
        FrameLayout flAdContainer = (FrameLayout) w6.q_2.t(view, R.id.flAdContainer);
        if (flAdContainer != null) {
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) w6.q_2.t(view, R.id.recyclerView);
            if (recyclerView != null) {
                missingId = R.id.txtEmptyMsg;
                TextView txtEmptyMsg = (TextView) w6.q_2.t(view, R.id.txtEmptyMsg);
                if (txtEmptyMsg != null) {
                    Counter inflate = new Counter((LinearLayout) view, flAdContainer, recyclerView, txtEmptyMsg, 14, 0);
                    this.binding = inflate;
                    setContentView((LinearLayout) inflate.root);
                    a0_2 listLiveData = this.images;
                    ImagePickerCallback observer = new ImagePickerCallback(this, 1);
                    listLiveData.e(this, new FunctionObserver(4, observer));

                    int checkSelfPermission = k_2.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
                    // -1 is PackageManager.PERMISSION_DENIED. In that case loading waits for the
                    // permission result instead of running here.
                    if (checkSelfPermission == -1) {
                        this.permissionLauncher.launch(READ_EXTERNAL_STORAGE);
                        return;
                    }

                    loadImages();
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A failure while logging analytics is printed and ignored, so it never interrupts
        // resuming the screen.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ImagePickerActivity");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Image Picker");
            FirebaseAnalytics firebaseAnalytics = this.analytics;
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
