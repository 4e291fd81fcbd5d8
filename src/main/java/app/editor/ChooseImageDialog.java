/*
 * Offers a choice between camera and gallery in a bottom sheet, inflated from dialog_choose_image
 * and held in a DialogButtonsBinding while the view exists. onCreateView looks up both buttons in
 * order and throws, naming the first one that is absent. onViewCreated then gives the binding's
 * positive button an ImageSourceClickListener with source 0, and its negative button one with
 * source 1. The choice reaches the caller only through the listener function, which is set only by
 * the one-argument constructor.
 */
package app.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pn.circleprofilepicture.R;

import app.base.BaseBottomSheetDialog;
import app.base.Checks;
import app.ui.binding.DialogButtonsBinding;
import app.widget.ViewFinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bottom sheet dialog for selecting an image source.
 */
public final class ChooseImageDialog extends BaseBottomSheetDialog {

    public static final int DEFAULT_INDEX;

    /**
     * Receives the label string of the chosen source; when it is null, a click only dismisses the
     * dialog.
     */
    public Function1<Object, Unit> listener;
    /**
     * Valid only between a successful onCreateView and onDestroyView; onViewCreated asserts that
     * it is set before wiring the buttons.
     */
    public DialogButtonsBinding binding;

    static {
        DEFAULT_INDEX = 0;
    }

    // ------------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------------

    public ChooseImageDialog() {
    }

    public ChooseImageDialog(Function1<Object, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppBottomSheetDialogTheme_NonDrag2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Checks.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(
                R.layout.dialog_choose_image,
                container,
                false);

        // Look up the required child views; the id of the first missing one is reported
        int missingId = R.id.btnCamera;
        Button cameraButton = (Button) ViewFinder.findChildViewById(view, R.id.btnCamera);
        if (cameraButton != null) {
            // The camera button exists, so from here on a failure reports the gallery id instead.
            missingId = R.id.btnGallery;
            Button galleryButton = (Button) ViewFinder.findChildViewById(view, R.id.btnGallery);
            if (galleryButton != null) {
                // The layout's root must be a LinearLayout; the same view is stored as the binding
                // root and returned as the dialog content.
                LinearLayout root = (LinearLayout) view;
                DialogButtonsBinding temp = new DialogButtonsBinding(root, cameraButton, galleryButton, 1);
                binding = temp;

                Checks.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        // Reached only when a lookup returned null; getResourceName expands the id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(view, "view");

        DialogButtonsBinding b = binding;
        Checks.checkNotNull(b);

        // ----------------------------
        // Camera button
        // ----------------------------
        View.OnClickListener cameraClick =
                new ImageSourceClickListener(this, 0);

        b.positiveButton.setOnClickListener(cameraClick);

        // ----------------------------
        // Gallery button
        // ----------------------------
        DialogButtonsBinding b2 = binding;
        Checks.checkNotNull(b2);

        View.OnClickListener galleryClick =
                new ImageSourceClickListener(this, 1);

        b2.negativeButton.setOnClickListener(galleryClick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed views; the next onCreateView builds a fresh
        // binding.
        binding = null;
    }
}
