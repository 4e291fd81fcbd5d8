/*
 * Fragment with a preview image and a horizontal list of thumbnails read from an effect folder
 * under the app's external files directory. onViewCreated logs a screen_view event, registers
 * LiveData observers that MainEditorCallback handles by mode 0 to 4, and wires both buttons. It
 * then fills thumbItems, first downloading the effect through EffectDownloader when its folder is
 * missing. Save publishes a copy of the current preview to the shared EditViewModel and reports
 * the button id to the host EditImageActivity through listener; cancel only reports the id.
 */
package app.editor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.border.ThumbPreviewAdapter;
import app.callbacks.DispatchingCallback;
import app.gradient.model.EffectItem;
import app.listener.EditorCallback;
import app.ui.binding.ItemBinding;
import app.palette.EffectDownloader;
import hud.ProgressOverlay;
import app.viewmodel.EditViewModel;
import b6.h_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.EditImageActivity;
import com.pn.circleprofilepicture.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RepublicDayOverlayFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {
   public String currentName;
   /**
    * Set in onViewCreated only when the .effects root exists; while it is null, loadThumbs posts
    * an empty list.
    */
   public File effectDir;
   public final String effectName;
   /**
    * Resolved on the first getEditorViewModel call, not when the fragment is constructed.
    */
   public final Lazy viewModel = LazyKt.lazy(new androidx.lifecycle.o0_2(this, 25));
   public final EditViewModel getEditorViewModel() {
      return (EditViewModel)this.viewModel.getValue();
   }

   /**
    * Set to true right before the effect download starts; MainEditorCallback mode 0 observes it.
    */
   public final MutableLiveData<Boolean> loadingFlag = new MutableLiveData<>();
   public final MutableLiveData<Bitmap> previewLiveData = new MutableLiveData<>();
   /**
    * Set on save, before the copied preview is published.
    */
   public boolean saveRequested;
   public final MutableLiveData<Bitmap> adapterItems = new MutableLiveData<>();
   public final MutableLiveData<List<EffectItem>> thumbItems = new MutableLiveData<>();
   public Bitmap previewBitmap;
   public ThumbPreviewAdapter adapter;
   public int imageWidth;
   public int imageHeight;

   /**
    * Host callback; onClick casts it to EditImageActivity, and when it is null a click only has
    * its local effect.
    */
   public EditorCallback listener;

   public ItemBinding binding;

   public RepublicDayOverlayFragment() {
      // This is both the folder name under ".effects" and the name passed to EffectDownloader when
      // that folder is absent.
      this.effectName = "26_jan_overlay";
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
      b6.h_2.n(inflater, "inflater");
      // attachToRoot is false, so the inflated RelativeLayout itself is what gets returned below.
      View view = inflater.inflate(R.layout.frag_rd26jan_overlay, group, false);
      // Tracks the id of the view being looked up, for the error below
      int missingId = R.id.btnCancel;
      // Each lookup runs only when the previous view was found, so the first missing view ends the
      // chain and its id is the one the exception names.
      ImageButton cancelButton = (ImageButton)w6.q_2.t(view, R.id.btnCancel);
      if (cancelButton != null) {
         missingId = R.id.btnSave;
         ImageButton saveButton = (ImageButton)w6.q_2.t(view, R.id.btnSave);
         if (saveButton != null) {
            missingId = R.id.hudInProgress;
            View hudView = w6.q_2.t(view, R.id.hudInProgress);
            if (hudView != null) {
               ProgressOverlay progressOverlay = ProgressOverlay.bind(hudView);
               missingId = R.id.imgPreview;
               ImageView previewImage = (ImageView)w6.q_2.t(view, R.id.imgPreview);
               if (previewImage != null) {
                  missingId = R.id.recyclerView;
                  RecyclerView itemList = (RecyclerView)w6.q_2.t(view, R.id.recyclerView);
                  if (itemList != null) {
                     missingId = R.id.rlContainer;
                     RelativeLayout container = (RelativeLayout)w6.q_2.t(view, R.id.rlContainer);
                     if (container != null) {
                        missingId = R.id.txtTitle;
                        TextView titleText = (TextView)w6.q_2.t(view, R.id.txtTitle);
                        if (titleText != null) {
                           // binding is only assigned when all seven lookups succeed; the
                           // container is checked but not passed to ItemBinding.
                           this.binding = new ItemBinding((RelativeLayout)view, cancelButton, saveButton, progressOverlay, previewImage, itemList, titleText, 1);
                           RelativeLayout root = (RelativeLayout)view;
                           b6.h_2.m(root, "binding.root");
                           return root;
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a failed lookup; getResourceName turns the tracked id into a readable
      // name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      b6.h_2.n(view, "view");
      try {
         // Any exception while logging analytics or setting the title is printed and swallowed, so
         // the rest of the setup still runs.
         Bundle params = new Bundle();
         params.putString("screen_class", "RD26JanOverlayFrag");
         params.putString("screen_name", "Republic Day");
         FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.requireContext());
         b6.h_2.m(analytics, "getInstance(requireContext())");
         analytics.logEvent("screen_view", params);
         ItemBinding titleBinding = this.binding;
         // A null binding here is caught by the catch below. The same checks further down are
         // outside the try and propagate out of onViewCreated.
         if (titleBinding == null) {
            b6.h_2.c0("binding");
            throw null;
         }
         titleBinding.labelText.setText("Republic Day");
      } catch (Exception e) {
         e.printStackTrace();
      }

      MutableLiveData<Boolean> loadingFlag = this.loadingFlag;
      // Mode 0 reacts to loadingFlag, which is set to true further down when a download begins.
      h_2.observe(loadingFlag, this, new MainEditorCallback(this, 0));
      EditViewModel editViewModel = this.getEditorViewModel();
      // This observer uses the fragment's view lifecycle as its owner. The other observers use this
      // fragment.
      h_2.observe(editViewModel.bitmapLiveData, this.getViewLifecycleOwner(), new MainEditorCallback(this, 1));
      h_2.observe(this.previewLiveData, this, new MainEditorCallback(this, 2));
      ItemBinding cancelBinding = this.binding;
      if (cancelBinding == null) {
         b6.h_2.c0("binding");
         throw null;
      }
      // Both buttons route to onClick, which tells them apart by view id.
      cancelBinding.firstButton.setOnClickListener(this);
      ItemBinding saveBinding = this.binding;
      if (saveBinding == null) {
         b6.h_2.c0("binding");
         throw null;
      }
      saveBinding.secondButton.setOnClickListener(this);
      AppCompatActivity host = (AppCompatActivity)this.requireActivity();
      MutableLiveData<List<EffectItem>> thumbItems = this.thumbItems;
      MainEditorCallback thumbCallback = new MainEditorCallback(this, 3);
      // The adapter is built over thumbItems before anything fills it, and is attached to the list
      // further down.
      this.adapter = new ThumbPreviewAdapter(host, thumbItems, true, thumbCallback);
      File externalFilesDir = this.requireActivity().getExternalFilesDir(null);
      // When this folder is absent, neither loadThumbs nor the download runs, and effectDir stays
      // null.
      File effectsRoot = new File(externalFilesDir, ".effects");
      if (effectsRoot.exists()) {
         String effectName = this.effectName;
         // effectDir is assigned before the existence check, so it is set even when the folder is
         // missing and the download path is taken.
         Boolean exists = (this.effectDir = new File(effectsRoot, effectName)).exists();
         b6.h_2.k(exists);
         if (exists) {
            this.loadThumbs();
         } else {
            // Effect not on disk yet: show progress and fetch it
            this.getEditorViewModel().loaded = false;
            // The view model's loaded flag is cleared before the download begins.
            loadingFlag.setValue(Boolean.TRUE);
            // The fragment is handed to the download through DispatchingCallback with mode 8.
            EffectDownloader.download(this.requireContext(), effectName, new DispatchingCallback(this, 8));
         }
      }

      ItemBinding listBinding = this.binding;
      if (listBinding == null) {
         b6.h_2.c0("binding");
         throw null;
      }
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext());
      layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      RecyclerView itemList = listBinding.itemList;
      itemList.setLayoutManager(layoutManager);
      // Keeps up to 20 off-screen item views before they are recycled; setHasFixedSize tells
      // RecyclerView that adapter changes do not change the list's own size.
      itemList.setItemViewCacheSize(20);
      itemList.setHasFixedSize(true);
      itemList.setAdapter(this.adapter);
      // Registered last, after the adapter is attached; MainEditorCallback mode 4 handles
      // adapterItems.
      h_2.observe(this.adapterItems, this, new MainEditorCallback(this, 4));
   }

   /**
    * Builds one EffectItem per file in effectDir/thumb, holding the file name and absolute path,
    * and sets the list on thumbItems. Arrays.sort orders File objects by path name character by
    * character, so 01.png, 02.png, 10.png keep that order, while 1.png, 2.png, 10.png come out as
    * 1, 10, 2. A null effectDir, a missing thumb folder or a null listFiles result all set an
    * empty list.
    */
   public final void loadThumbs() {
      MutableLiveData<List<EffectItem>> thumbItems = this.thumbItems;
      List<EffectItem> items = new ArrayList<>();
      File effectDir = this.effectDir;
      if (effectDir != null) {
         File thumbDir = new File(effectDir, "thumb");
         if (thumbDir.exists()) {
            File[] files = thumbDir.listFiles();
            if (files != null) {
               Arrays.sort(files);
               for (File file : files) {
                  EffectItem item = new EffectItem();
                  item.setName(file.getName());
                  item.setPath(file.getAbsolutePath());
                  items.add(item);
               }
            }
         }
      }

      thumbItems.setValue(items);
   }

   @Override
   public final void onClick(View view) {
      Integer viewId;
      if (view != null) {
         viewId = view.getId();
      } else {
         viewId = null;
      }

      // A null view gives a null id, and then neither branch runs.
      if (viewId != null && viewId == R.id.btnSave) {
         this.saveRequested = true;
         MutableLiveData<Bitmap> resultBitmap = this.getEditorViewModel().bitmapLiveData;
         Bitmap preview = (Bitmap)this.previewLiveData.getValue();
         Bitmap copy;
         if (preview != null) {
            // A new mutable ARGB_8888 bitmap is published, so later changes to the preview bitmap
            // do not alter the view model's value; with no preview, null is set.
            copy = preview.copy(Bitmap.Config.ARGB_8888, true);
         } else {
            copy = null;
         }

         // The value is set before the host is told about the save, so the new bitmap is already
         // in bitmapLiveData when handleClick(R.id.btnSave) runs.
         resultBitmap.setValue(copy);
         EditorCallback saveListener = this.listener;
         if (saveListener != null) {
            ((EditImageActivity)saveListener).handleClick(R.id.btnSave);
         }
      } else if (viewId != null && viewId == R.id.btnCancel) {
         EditorCallback cancelListener = this.listener;
         if (cancelListener != null) {
            // Cancel passes the view's own id, which on this branch is R.id.btnCancel.
            int id = view.getId();
            ((EditImageActivity)cancelListener).handleClick(id);
         }
      }

   }
}
