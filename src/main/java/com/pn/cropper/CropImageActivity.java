/*
 * onCreate reads the extras, builds the screen in code, applies the asked shape and ratio, and
 * loads the picture; any failure while loading ends the activity at once with the error result.
 * The crop button runs cropAndFinish, which reads the shape back from the crop view, so the switch
 * decides whether the result counts as a circle. decode opens the source twice, once for the size
 * and once for the pixels, and the EXIF data is read from a third stream.
 */
package com.pn.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;

import com.canhub.cropper.CropImageView;
import com.pn.circleprofilepicture.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import b6.h_2;
import c9.g_2;
import c9.k_2;
import c9.m_2;

/**
 * The crop screen. It gets the picture and the options (c9.k_2) in the extra bundle
 * CROP_IMAGE_EXTRA_BUNDLE {CROP_IMAGE_EXTRA_SOURCE, CROP_IMAGE_EXTRA_OPTIONS}, lets the user place
 * the crop window of the asked shape and ratio (with options.b on, a switch turns it round or
 * square), then writes the crop to cacheDir/crop.png (an oval crop is cut round) and returns
 * RESULT_OK with CROP_IMAGE_EXTRA_RESULT and is_circle. A failure
 * returns result code 204 with the error in CROP_IMAGE_EXTRA_RESULT.
 */
public class CropImageActivity extends AppCompatActivity {
    /**
     * Sent by finishWithError as the result code; it differs from RESULT_OK (-1) and
     * RESULT_CANCELED (0).
     */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    /** Pictures are decoded at most this wide or high. */
    private static final int MAX_SIZE = 2048;

    public CropImageView cropImageView;
    public k_2 options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle != null ? bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE") : null;
        // A missing bundle or options object falls back to a new k_2, so the screen still builds
        // when started without extras.
        options = bundle != null ? bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS") : null;
        if (options == null) {
            options = new k_2();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        cropImageView = new CropImageView(this);
        // Height 0 with weight 1 lets the crop view take all the height the switch and button
        // leave free.
        root.addView(cropImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        if (options.b) {
            Switch round = new Switch(this);
            round.setText(R.string.crop_round);
            // The switch starts checked when the asked shape is oval; toggling it changes only the
            // crop view, never options.
            round.setChecked(options.a == m_2.OVAL);
            round.setOnCheckedChangeListener((button, checked) -> cropImageView.setCropShape(checked ? CropImageView.CropShape.OVAL : CropImageView.CropShape.RECTANGLE));
            root.addView(round);
        }
        Button btnCrop = new Button(this);
        btnCrop.setText(R.string.crop);
        btnCrop.setOnClickListener(v -> cropAndFinish());
        root.addView(btnCrop, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        cropImageView.setCropShape(options.a == m_2.OVAL ? CropImageView.CropShape.OVAL : CropImageView.CropShape.RECTANGLE);
        // options.t_3 and options.u go in as the ratio's width and height, and options.s decides
        // whether the window keeps that ratio.
        cropImageView.setAspectRatio(options.t_3, options.u);
        cropImageView.setFixedAspectRatio(options.s);
        try {
            if (source == null) {
                throw new IOException("No picture to crop");
            }
            Bitmap bitmap = decode(source);
            ExifInterface exif;
            // EXIF is read from a fresh stream; a failure here only leaves exif null and the
            // picture still loads.
            try (InputStream in = getContentResolver().openInputStream(source)) {
                exif = in != null ? new ExifInterface(in) : null;
            } catch (IOException e) {
                exif = null;
            }
            cropImageView.setImageBitmap(bitmap, exif);
        } catch (Exception e) {
            finishWithError(e);
        }
    }

    /** Decodes the picture, sampled down so that neither side exceeds MAX_SIZE. */
    private Bitmap decode(Uri source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        // Doubles the sample until both scaled sides fit: 5000x3000 gives 2500 at sample 2, still
        // too wide, then 1250x750 at sample 4. If the bounds pass fails, both sides stay -1, the
        // loop ends at once and the null decode raises the IOException below.
        while (bounds.outWidth / sample > MAX_SIZE || bounds.outHeight / sample > MAX_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, decodeOptions);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + source);
        }
        return bitmap;
    }

    /** Writes the crop to cacheDir/crop.png and returns it to the caller. */
    public void cropAndFinish() {
        try {
            Bitmap cropped = cropImageView.getCroppedImage();
            if (cropped == null) {
                throw new IOException("Nothing to crop");
            }
            // The shape is read from the view at crop time, so the switch's latest setting is what
            // counts.
            boolean isCircle = cropImageView.getCropShape() == CropImageView.CropShape.OVAL;
            if (isCircle) {
                cropped = h_2.y(cropped);
            }
            // The file name never changes, so each crop overwrites the one before it.
            File file = new File(getCacheDir(), "crop.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // options.N picks the format; quality 100 is ignored by lossless formats such as
                // PNG.
                cropped.compress(options.N, 100, out);
            }
            Intent data = new Intent();
            // On success g_2 carries the file uri and null; finishWithError builds it with a null
            // uri and the exception.
            data.putExtra("CROP_IMAGE_EXTRA_RESULT", new g_2(Uri.fromFile(file), null));
            data.putExtra("is_circle", isCircle);
            setResult(RESULT_OK, data);
            finish();
        } catch (Exception e) {
            finishWithError(e);
        }
    }

    private void finishWithError(Exception e) {
        Intent data = new Intent();
        data.putExtra("CROP_IMAGE_EXTRA_RESULT", new g_2(null, e));
        setResult(CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        finish();
    }
}
