/*
 * Hosts a blur-background screen for an image that an earlier step saved as crop.png in the app
 * cache. onCreate binds the layout views, decodes that file, shrinks it to at most the stored
 * screen width plus 500 pixels, and rejects results under 500 pixels on either side with a
 * blocking exit dialog. Otherwise it hands a copy to the view model's originalBitmap, observes the
 * view model's outputBitmap, and fills a horizontal list through ImageAdapter. The loadingState
 * LiveData is shared by onCreate and saveBlurredImage, and its observer reacts to every change.
 * The banner ad created in onCreate is paused, resumed and destroyed with the activity lifecycle.
 */
package com.pn.circleprofilepicture;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.b_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.e0_2;
import androidx.fragment.app.g0_2;
import androidx.fragment.app.w_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.o0_2;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import app.border.ImageAdapter;
import app.callbacks.BaseOrientationActivity;
import app.callbacks.BlurActivityCallback;
import app.callbacks.BlurCallback;
import app.callbacks.BlurClickListener;
import app.callbacks.ExitDialogClickListener;
import app.callbacks.FunctionObserver;
import app.callbacks.ActivityCallback2;
import app.gradient.model.ShapeType;
import app.review.MultiPurposeHandler;

import app.databinding.ColorsDialogBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.core.k0_2;

import java.io.File;

import app.viewmodel.BlurViewModel;
import b6.h_2;

public final class BlurActivity extends BaseOrientationActivity {
   public static final int DEFAULT_VALUE = 0;
   public SharedPreferences prefs;
   public ColorsDialogBinding binding;
   public FirebaseAnalytics mFirebaseAnalytics;
   public AdView bannerAd;
   public AdLoader interstitialAd;
   public NativeAd nativeAdView;
   /**
    * Registered in the constructor because activity-result launchers must be registered before the
    * activity reaches the created state. The permission result is delivered to
    * BlurActivityCallback.
    */
   public final ActivityResultLauncher resultLauncher;
   /**
    * Lazy holder for the BlurViewModel; nothing is built until onCreate first calls getValue.
    */
   public final kotlin.Lazy viewModel$delegate;
   /**
    * Starts at FALSE. onCreate sets it to TRUE after loading the image, and saveBlurredImage sets
    * it to TRUE before saving and back to FALSE on failure.
    */
   public final MutableLiveData<Boolean> loadingState;

   public BlurActivity() {
      ActivityResultLauncher resultLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new BlurActivityCallback(this));
      this.resultLauncher = resultLauncher;
      this.viewModel$delegate = kotlin.LazyKt.lazy(new o0_2(this, 1));
      this.loadingState = new MutableLiveData<>(Boolean.FALSE);
   }

   @Override
   public final void onDestroy() {
      // Both ads are null-checked because onCreate may throw or return early before creating them.
      BaseAdView banner = this.bannerAd;
      if (banner != null) {
         banner.destroy();
      }

      NativeAd nativeAd = this.nativeAdView;
      if (nativeAd != null) {
         nativeAd.destroy();
      }

      super.onDestroy();
   }

   @Override
   public final void onResume() {
      super.onResume();

      // Any failure while logging is caught and printed, so the banner is still resumed below.
      try {
         Bundle args = new Bundle();
         args.putString("screen_class", "BlurActivity");
         args.putString("screen_name", "Blur Image Bg");
         FirebaseAnalytics analytics = this.mFirebaseAnalytics;
         analytics.logEvent("screen_view", args);
      } catch (Exception e) {
         e.printStackTrace();
      }

      BaseAdView banner = this.bannerAd;
      if (banner != null) {
         banner.resume();
      }

   }

   @Override
   public final void onPause() {
      BaseAdView banner = this.bannerAd;
      if (banner != null) {
         banner.pause();
      }

      super.onPause();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Only the Lazy wrapper is captured here; the view model itself is resolved later, after
      // super.onCreate.
      kotlin.Lazy viewModel = this.viewModel$delegate;
      super.onCreate(savedInstanceState);
      View root = this.getLayoutInflater().inflate(R.layout.activity_blur_image, null, false);
      // id always holds the ID of the view being looked up, so if a lookup returns null the
      // exception at the end names that view.
      int id = R.id.btnCancel;
      ImageButton btnCancel = (ImageButton)ViewBindings.findChildViewById(root, R.id.btnCancel);
      if (btnCancel != null) {
         id = R.id.btnSave;
         ImageButton btnSave = (ImageButton)ViewBindings.findChildViewById(root, R.id.btnSave);
         if (btnSave != null) {
            id = R.id.customToolbar;
            RelativeLayout customToolbar = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.customToolbar);
            if (customToolbar != null) {
               id = R.id.flAdContainer;
               FrameLayout adContainer = (FrameLayout)ViewBindings.findChildViewById(root, R.id.flAdContainer);
               if (adContainer != null) {
                  id = R.id.hudInProgress;
                  LinearLayout hudInProgress = (LinearLayout)ViewBindings.findChildViewById(root, R.id.hudInProgress);
                  if (hudInProgress != null) {
                     id = R.id.imgView;
                     ImageView imgView = (ImageView)ViewBindings.findChildViewById(root, R.id.imgView);
                     if (imgView != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(root, R.id.recyclerView);
                        if (recyclerView != null) {
                           ColorsDialogBinding newBinding = new ColorsDialogBinding((RelativeLayout)root, btnCancel, btnSave, customToolbar, adContainer, hudInProgress, imgView, recyclerView, 2);
                           this.binding = newBinding;
                           this.setContentView(newBinding.getRoot());
                           SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                           this.prefs = sharedPreferences;
                           FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                           this.mFirebaseAnalytics = analytics;
                           BlurCallback loadingCallback = new BlurCallback(this, 0);
                           // Registered before loadingState changes, so the observer sees the TRUE
                           // set further down.
                           this.loadingState.observe(this, new FunctionObserver(1, loadingCallback));
                           this.getOnBackPressedDispatcher().addCallback(this, new g0_2(this, 2));
                           // The image is read from a fixed cache path and deleted once it has
                           // been decoded and scaled.
                           File file = new File(this.getCacheDir(), "crop.png");

                           try {
                              // A missing file throws into the outer catch, which skips the view
                              // model update but still lets the rest of onCreate run.
                              if (!file.exists()) {
                                 throw new Exception("File not exist on path, " + file.getAbsolutePath());
                              }

                              // decodeFile returns null for unreadable data, so copy throws and
                              // control goes to the same outer catch. The copy gives a mutable
                              // ARGB_8888 bitmap.
                              Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath()).copy(Bitmap.Config.ARGB_8888, true);
                              // Downscale images wider than the screen width plus a margin
                              int maxWidth = this.prefs.getInt("screen_width", 0) + 500;
                              // Example: screen_width 1080 gives maxWidth 1580, and a
                              // 3160-pixel-wide bitmap gets scale 0.5. With no stored width,
                              // maxWidth is 500.
                              float scale;
                              if (bitmap.getWidth() > maxWidth) {
                                 scale = (float)maxWidth / bitmap.getWidth();
                                 Log.d("BlurActivity", "Scale " + scale);
                              } else {
                                 scale = 1.0F;
                              }

                              // When scale is 1.0 the bitmap still passes through createBitmap and
                              // comes back at the same size.
                              if (scale > 0.0F) {
                                 try {
                                    Matrix matrix = new Matrix();
                                    matrix.setScale(scale, scale);
                                    Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                    bitmap = scaled;
                                 } catch (Exception e) {
                                    Log.d("BlurActivity", "Ignore exception, mScale " + scale);
                                    e.printStackTrace();
                                    bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                                 }
                              }

                              file.delete();
                              // The check runs on the scaled size. Example: 480x900 fails because
                              // 480 < 500. The dialog cannot be cancelled and only offers exit,
                              // and the return skips the list, click-listener and ad setup below.
                              if (bitmap.getWidth() < 500 || bitmap.getHeight() < 500) {
                                 AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                 builder.setMessage(R.string.invalid_image_min_size);
                                 ExitDialogClickListener listener = new ExitDialogClickListener(this, 0);
                                 builder.setPositiveButton(R.string.exit, listener);
                                 builder.setCancelable(false);
                                 builder.create().show();
                                 return;
                              }

                              ((BlurViewModel)viewModel.getValue()).originalBitmap.setValue(bitmap.copy(Bitmap.Config.ARGB_8888, true));
                           } catch (Exception e) {
                              e.printStackTrace();
                              h_2.X(this, e, file.getAbsolutePath());
                           }

                           // Each new output bitmap from the view model is delivered to
                           // BlurCallback with mode 1.
                           h_2.observe(((BlurViewModel)viewModel.getValue()).outputBitmap, this, new BlurCallback(this, 1));
                           ColorsDialogBinding currentBinding = this.binding;
                           e0_2 itemCallback = new e0_2(this);
                           // loadingState is set to TRUE before the list and ads are set up.
                           this.loadingState.setValue(Boolean.TRUE);
                           RecyclerView list = (RecyclerView)currentBinding.recyclerView;
                           LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                           // A horizontal layout turns the list into a single scrolling row.
                           layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                           list.setLayoutManager(layoutManager);
                           list.setAdapter(new ImageAdapter(this, new ActivityCallback2(0, this, itemCallback)));
                           (new Handler(Looper.getMainLooper())).postDelayed(new b_2(itemCallback, 14), 3000L);
                           ((ImageButton)currentBinding.cancelButton).setOnClickListener(new BlurClickListener(this, 0));
                           ((ImageButton)currentBinding.saveButton).setOnClickListener(new BlurClickListener(this, 1));
                           // The banner is sized from the stored adWidth, which defaults to 0 when
                           // missing, and is kept in bannerAd for the lifecycle calls above.
                           AdView banner = this.bannerAd = w6.q_2.K(this, this.prefs.getInt("adWidth", 0));
                           ((FrameLayout)this.binding.adContainer).addView(banner);
                           this.interstitialAd = w6.q_2.M(this, new BlurActivityCallback(this));
                           return;
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null. The resource name comes from the last id
      // assigned.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Does nothing when the view model has no output yet. The bitmap is copied so the background
    * task works on its own instance, with ShapeType.SQUARE. If submitting the task throws, loading
    * is reset to FALSE and the exception message is passed on for display.
    */
   public final void saveBlurredImage() {
      MutableLiveData<Boolean> loading = this.loadingState;
      Bitmap output = (Bitmap)((BlurViewModel)this.viewModel$delegate.getValue()).outputBitmap.getValue();
      if (output != null) {
         try {
            loading.setValue(Boolean.TRUE);
            MultiPurposeHandler handler = new MultiPurposeHandler();
            Bitmap copy = output.copy(Bitmap.Config.ARGB_8888, true);
            ShapeType shape = ShapeType.SQUARE;
            handler.submitTask(new k0_2(this, copy, shape), new w_2(this, 0));
         } catch (Exception e) {
            loading.setValue(Boolean.FALSE);
            e.printStackTrace();
            h_2.T(this, e.getMessage());
         }
      }

   }
}
