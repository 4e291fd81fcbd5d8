/*
 * Shows an add-text screen for the photo being edited and applies the user's text styling through
 * a PhotoEditor. onCreateView inflates the layout, checks that every required child exists and
 * builds the binding. onViewCreated logs a screen view, observes the view model's bitmap, routes
 * all button clicks to onClick, creates the PhotoEditor and the reusable dialogs, then opens the
 * text-entry dialog. onClick and applyBorder read the photoEditor, the dialogs and the style
 * fields, so they depend on onViewCreated having run first.
 */
package app.editor;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import app.listener.EditorCallback;
import app.dispatch.CallbackDispatcher;
import app.gradient.model.TextBorder;
import hud.ProgressOverlay;
import app.ui.binding.TopBarBinding;
import app.util.BitmapUtils;
import app.viewmodel.EditViewModel;

import photo.filter.DragCallback;
import photo.filter.EditorViewState;
import photo.filter.PhotoEditor;
import photo.filter.PhotoEditorOptions;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.EditImageActivity;
import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Fragment Fragment which fetch input from user and shows over the photo */
public final class AddTextFragment extends Fragment implements DragCallback, View.OnClickListener {

  /**
   * Lazily created; the first getValue call is in onViewCreated, where its bitmapLiveData is
   * observed.
   */
  public final Lazy viewModel =
      LazyKt.lazy(new androidx.lifecycle.o0_2(this, 7));

  /**
   * Used as the starting border size, so a new fragment begins with no visible stroke.
   */
  public static final int ZERO_VALUE = 0;
  /**
   * Created in onViewCreated and null before then; every style change and the save go through it.
   */
  public PhotoEditor photoEditor;
  public int textColor;
  public int backgroundColor;
  /**
   * Starts at Gravity.CENTER and is cycled by the align button before being passed to
   * setTextGravity.
   */
  public int textAlign;
  /** Size of the picture being edited (set when it arrives). */
  public int imageWidth, imageHeight;
  /**
   * May stay null; the cancel button then does nothing.
   */
  @Nullable public EditorCallback activityListener;
  /**
   * The four dialog fields are built once in onViewCreated and reused, so their buttons toggle the
   * same instances.
   */
  public BorderFragment borderDialog;
  public EmojiFragment emojiSheet;
  public ColorPickerDialog colorDialog;
  public ColorPickerDialog bgColorDialog;
  /**
   * Read by applyBorder for stroke size, stroke colour and padding.
   */
  public TextBorder borderStyle;
  /**
   * Passed unchanged to every setTextStyle call; starts empty.
   */
  public String text;
  public boolean isSaving;
  /**
   * Each style button flips one flag, and all four are then sent together, so earlier choices are
   * kept.
   */
  public boolean isBold, isItalic, isUnderline, isStrike;

  public TopBarBinding binding;

  /**
   * Defaults are white centred text, a zero-size white border and a backgroundColor of 0, which is
   * fully transparent as a colour int.
   */
  public AddTextFragment() {
    // Required empty public constructor
    text = "";
    textColor = Color.WHITE;
    textAlign = Gravity.CENTER;
    borderStyle =
        new TextBorder(
            ZERO_VALUE, Color.WHITE, R.drawable.border_shape0);
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    View view = inflater.inflate(R.layout.frag_add_text, container, false);
    // Every required child view is looked up in turn; the first missing one is reported below
    int id = R.id.btnBorder;
    // Each lookup first stores its id, then breaks out of this labelled block on null, so id names
    // the first missing view; for example a missing btnColor leaves id at R.id.btnColor.
    missingId:
    {
      ImageButton btnBorder = ViewBindings.findChildViewById(view, id);
      if (btnBorder == null) {
        break missingId;
      }
      id = R.id.btnCancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(view, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btnColor;
      ImageButton btnColor = ViewBindings.findChildViewById(view, id);
      if (btnColor == null) {
        break missingId;
      }
      id = R.id.btnEmoji;
      ImageButton btnEmoji = ViewBindings.findChildViewById(view, id);
      if (btnEmoji == null) {
        break missingId;
      }
      id = R.id.btnFont;
      ImageButton btnFont = ViewBindings.findChildViewById(view, id);
      if (btnFont == null) {
        break missingId;
      }
      id = R.id.btnSave;
      ImageButton btnSave = ViewBindings.findChildViewById(view, id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.btnTextAlign;
      ImageButton btnTextAlign = ViewBindings.findChildViewById(view, id);
      if (btnTextAlign == null) {
        break missingId;
      }
      id = R.id.btnTextBG;
      Button btnTextBG = ViewBindings.findChildViewById(view, id);
      if (btnTextBG == null) {
        break missingId;
      }
      id = R.id.btnTextBold;
      TextView btnTextBold = ViewBindings.findChildViewById(view, id);
      if (btnTextBold == null) {
        break missingId;
      }
      id = R.id.btnTextItalic;
      TextView btnTextItalic = ViewBindings.findChildViewById(view, id);
      if (btnTextItalic == null) {
        break missingId;
      }
      id = R.id.btnTextStrike;
      TextView btnTextStrike = ViewBindings.findChildViewById(view, id);
      if (btnTextStrike == null) {
        break missingId;
      }
      id = R.id.btnTextUnderline;
      TextView btnTextUnderline = ViewBindings.findChildViewById(view, id);
      if (btnTextUnderline == null) {
        break missingId;
      }
      id = R.id.hudInProgress;
      View hudInProgress = ViewBindings.findChildViewById(view, id);
      if (hudInProgress == null) {
        break missingId;
      }
      ProgressOverlay.bind(hudInProgress);
      id = R.id.photoEditorView;
      PhotoEditorView photoEditorView = ViewBindings.findChildViewById(view, id);
      if (photoEditorView == null) {
        break missingId;
      }
      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(view, id);
      if (rlContainer == null) {
        break missingId;
      }
      id = R.id.textStyleControls;
      LinearLayout textStyleControls = ViewBindings.findChildViewById(view, id);
      if (textStyleControls == null) {
        break missingId;
      }
      id = R.id.toolControl;
      LinearLayout toolControl = ViewBindings.findChildViewById(view, id);
      if (toolControl == null) {
        break missingId;
      }
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(view, id);
      if (txtTitle == null) {
        break missingId;
      }
      // The cast requires the layout's root element to be a CoordinatorLayout; any other root
      // throws ClassCastException.
      CoordinatorLayout root = (CoordinatorLayout) view;
      binding =
          new TopBarBinding(
              root,
              btnBorder,
              btnCancel,
              btnColor,
              btnEmoji,
              btnSave,
              btnTextAlign,
              btnTextBG,
              btnTextBold,
              btnTextItalic,
              btnTextStrike,
              btnTextUnderline,
              photoEditorView,
              txtTitle);
      return root;
    }
    // getResourceName returns the full package:type/name form, which identifies the missing view
    // in the exception message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // Analytics is wrapped so that a logging failure is printed and the rest of the view setup
    // still runs.
    try {
      Bundle params = new Bundle();
      params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "AddTextFrag");
      params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Add Text");
      FirebaseAnalytics.getInstance(requireContext())
          .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The view's lifecycle owner is passed together with the view model's bitmap LiveData.
    BitmapUtils.observe(
        ((EditViewModel) this.viewModel.getValue()).bitmapLiveData,
        getViewLifecycleOwner(),
        new SettingCallback(this, 0));

    binding.statusText.setText("Add Text");
    // This fragment is the single listener for all these buttons, and onClick tells them apart by
    // view id.
    binding.undoButton.setOnClickListener(this);
    binding.rotateButton.setOnClickListener(this);
    binding.saveButton.setOnClickListener(this);
    binding.redoButton.setOnClickListener(this);
    binding.applyButton.setOnClickListener(this);
    binding.flipButton.setOnClickListener(this);
    binding.titleText.setOnClickListener(this);
    binding.subtitleText.setOnClickListener(this);
    binding.counterText.setOnClickListener(this);
    binding.labelText.setOnClickListener(this);
    binding.backButton.setOnClickListener(this);

    PhotoEditorView mPhotoEditorView = binding.editorView;
    EditorViewState editorState = new EditorViewState(requireContext(), mPhotoEditorView);
    // createFromAsset throws a RuntimeException if the font asset is absent, which would stop
    // setup here.
    editorState.typeface = Typeface.createFromAsset(this.requireContext().getAssets(), "emojione-android.ttf");
    editorState.enabled = true;

    this.photoEditor = new PhotoEditor(editorState);
    // Setting the callback routes the editor's drag and view-updated events to this fragment's
    // DragCallback methods.
    photoEditor.callback = this;
    photoEditor.selectable = false;

    // The colour dialogs receive the int colours held at this point, which are transparent
    // background and white text by default.
    borderDialog = new BorderFragment(borderStyle, new SettingCallback(this, 1));
    emojiSheet = new EmojiFragment(new SettingCallback(this, 2));
    bgColorDialog = new ColorPickerDialog(backgroundColor, new SettingCallback(this, 3));
    colorDialog = new ColorPickerDialog(textColor, new SettingCallback(this, 4));

    // A text-entry dialog opens as soon as the view is ready, starting with empty text and white
    // colour, so the user types the first text straight away.
    FragmentActivity activity = (AppCompatActivity) requireActivity();
    int inputtextcolor = b0.k_2.getColor(activity, R.color.white);
    String inputtext = "";
    Bundle bundle = new Bundle();
    bundle.putString("extra_input_text", inputtext);
    bundle.putInt("extra_color_code", inputtextcolor);
    AddTextDialog textEditorDialog = new AddTextDialog();
    textEditorDialog.setArguments(bundle);
    textEditorDialog.show(activity.getSupportFragmentManager(), "TextEditorDialog");
    // Listener variant 0 is used for this first entry, while onViewUpdated uses variant 1.
    textEditorDialog.dialogListener = new TextInputCallback(this, 0);
  }

  @Override
  public void onDragCancel() {
    // no-op
  }

  /**
   * Reopens the same text-entry dialog filled with the text and colour supplied by the editor for
   * that view.
   */
  @Override
  public void onViewUpdated(View rootView, String text, int colorCode) {
    FragmentActivity activity = (AppCompatActivity) requireActivity();
    Bundle bundle = new Bundle();
    bundle.putString("extra_input_text", text);
    bundle.putInt("extra_color_code", colorCode);
    AddTextDialog textEditorDialog = new AddTextDialog();
    textEditorDialog.setArguments(bundle);
    textEditorDialog.show(activity.getSupportFragmentManager(), "TextEditorDialog");
    textEditorDialog.dialogListener = new TextInputCallback(this, 1);
  }

  @Override
  public void onDragStart() {
    // no-op
  }

  @Override
  public void onDragEnd() {
    // no-op
  }

  @Override
  public void onViewRemoved() {
    // no-op
  }

  @Override
  public void onClick(@Nullable View v) {
    // A null view yields a null id, and then no branch below matches.
    Integer id = v != null ? v.getId() : null;
    if (id != null && id == R.id.btnSave) {
      isSaving = true;
      // Both options are set before build(), and the result goes to saveAsBitmap together with a
      // dispatcher.
      PhotoEditorOptions options = new PhotoEditorOptions();
      options.clearViewsEnabled = true;
      options.transparencyEnabled = true;
      options = options.build();

      photoEditor.saveAsBitmap(options, new CallbackDispatcher(this, 23));
    } else if (id != null && id == R.id.btnCancel) {

      if (activityListener != null) {
        activityListener.handleClick(v.getId());
      }
    } else if (id != null && id == R.id.btnColor) {

      // Dismissing when already added avoids showing the same fragment instance twice, which the
      // fragment manager rejects with an IllegalStateException.
      if (colorDialog.isAdded() || colorDialog.isVisible()) {
        colorDialog.dismiss();
      } else {
        colorDialog.show(requireActivity().getSupportFragmentManager(), "color");
      }

    } else if (id != null && id == R.id.btnTextAlign) {
      // The values are Gravity.CENTER, Gravity.END and Gravity.START, so clicks cycle centre, then
      // end, then start and back to centre; any other value would leave textAlign unchanged.
      if (textAlign == 17) {
        this.textAlign = Gravity.END;
        // The icon shows the alignment that has just been applied.
        binding.saveButton.setImageResource(R.drawable.ic_text_align_right);
      } else if (textAlign == 8388613) {
        this.textAlign = 8388611;
        binding.saveButton.setImageResource(R.drawable.ic_text_align_left);
      } else if (textAlign == 8388611) {
        this.textAlign = 17;
        binding.saveButton.setImageResource(R.drawable.ic_text_align_center);
      }
      photoEditor.setTextGravity(textAlign);
    } else if (id != null && id == R.id.btnTextBG) {

      if (bgColorDialog.isAdded() || bgColorDialog.isVisible()) {
        bgColorDialog.dismiss();
      } else {
        bgColorDialog.show(requireActivity().getSupportFragmentManager(), "bgcolor");
      }

    } else if (id != null && id == R.id.btnEmoji) {

      if (emojiSheet.isAdded() || emojiSheet.isVisible()) {
        emojiSheet.dismiss();
      } else {
        // Unlike the other dialogs, the emoji sheet uses the parent fragment manager.
        emojiSheet.show(getParentFragmentManager(), getString(R.string.emoji));
      }

    } else if (id != null && id == R.id.btnTextBold) {
      isBold = !isBold;

      // The ring drawable on the bold button reflects the new state of the flag; the three
      // branches below follow the same pattern.
      if (isBold) {
        binding.titleText.setBackgroundResource(R.drawable.text_background_ring_select);
      } else {
        binding.titleText.setBackgroundResource(R.drawable.text_background_ring_default);
      }

      photoEditor.setTextStyle(text, isBold, isItalic, isUnderline, isStrike);
    } else if (id != null && id == R.id.btnTextItalic) {
      isItalic = !isItalic;

      if (isItalic) {
        binding.subtitleText.setBackgroundResource(R.drawable.text_background_ring_select);
      } else {
        binding.subtitleText.setBackgroundResource(R.drawable.text_background_ring_default);
      }

      photoEditor.setTextStyle(text, isBold, isItalic, isUnderline, isStrike);
    } else if (id != null && id == R.id.btnTextUnderline) {
      isUnderline = !isUnderline;

      if (isUnderline) {
        binding.counterText.setBackgroundResource(R.drawable.text_background_ring_select);
      } else {
        binding.counterText.setBackgroundResource(R.drawable.text_background_ring_default);
      }
      photoEditor.setTextStyle(text, isBold, isItalic, isUnderline, isStrike);
    } else if (id != null && id == R.id.btnTextStrike) {
      isStrike = !isStrike;

      if (isStrike) {
        binding.labelText.setBackgroundResource(R.drawable.text_background_ring_select);
      } else {
        binding.labelText.setBackgroundResource(R.drawable.text_background_ring_default);
      }
      photoEditor.setTextStyle(text, isBold, isItalic, isUnderline, isStrike);
    } else if (id != null && id == R.id.btnBorder) {

      if (borderDialog.isAdded() || borderDialog.isVisible()) {
        borderDialog.dismiss();
      } else {
        borderDialog.show(requireActivity().getSupportFragmentManager(), "border");
      }
    }
  }

  /**
   * Builds a GradientDrawable from borderStyle and backgroundColor and sets it as the background
   * of the editor's root view.
   */
  public static void applyBorder(AddTextFragment fragment) {
    GradientDrawable drawable = new GradientDrawable();
    // GradientDrawable.setPadding exists only from API 29, so older devices skip it; the raw size
    // is used here without dp conversion.
    if (Build.VERSION.SDK_INT >= 29) {
      drawable.setPadding(
          fragment.borderStyle.getBorderSize(),
          fragment.borderStyle.getBorderSize(),
          fragment.borderStyle.getBorderSize(),
          fragment.borderStyle.getBorderSize());
    }
    drawable.setColor(fragment.backgroundColor);

    Resources r = fragment.getResources();

    // The size is in dp and becomes pixels through the display density, and the cast truncates;
    // for example size 2 at density 2.0 gives a 4 px stroke.
    int dpBorderSize =
        (int)
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                fragment.borderStyle.getBorderSize(),
                r.getDisplayMetrics());

    drawable.setStroke(dpBorderSize, fragment.borderStyle.getColor());

    r = fragment.getResources();

    // Adds 10 dp around the stroke; for example size 2 at density 2.0 gives (2 + 10) × 2 = 24 px
    // of text padding on each side.
    int dpPadding = (int)
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            fragment.borderStyle.getBorderSize() + 10,
            r.getDisplayMetrics());

    fragment.photoEditor.setTextPadding(dpPadding, dpPadding, dpPadding, dpPadding);
    View rootView = fragment.photoEditor.rootView;
    // Without a root view, the padding above is still set but no background is applied.
    if (rootView != null) {
      rootView.setBackground(drawable);
    }
  }
}
