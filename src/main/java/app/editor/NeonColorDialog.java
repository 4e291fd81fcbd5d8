/*
 * Bottom sheet that inflates bs_neon_color_dialog, binds its close, color, direction and style
 * controls, and wires them to listener objects that are handed this dialog. onCreateView builds
 * the binding. onViewCreated then reads it to attach the listeners and apply the stored rotation
 * to the direction button, and onDestroyView clears it, so the binding is non-null only between
 * view creation and destruction. The view model sits behind a lazy holder rather than being built
 * in the constructor.
 */
package app.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.pn.circleprofilepicture.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import checks.Checks;
import app.callbacks.SpinnerSelectionListener;
import views.ViewFinder;

public final class NeonColorDialog extends ThemedBottomSheet {
    public static final int DEFAULT_ROTATION = 0;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it must be checked before each use.
     */
    public NeonColorDialogBinding binding;
    public boolean enabled = true;
    /**
     * Degrees given to the direction button in onViewCreated; 0 until changed.
     */
    public int rotation;

    public final ColorsDialog colorSource = new ColorsDialog();

    public final Lazy viewModel;

    /** Creates a new instance of the {@code NeonColorDialog} class. */
    public NeonColorDialog() {
        // The constructor only stores the lazy holder; its value is built on first request.
        this.viewModel = LazyKt.lazy(new androidx.lifecycle.o0_2(this, 23));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Checks.checkParameter(layoutInflater, "inflater");
        var view = layoutInflater.inflate(R.layout.bs_neon_color_dialog, viewGroup, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.btnClose;
        // The lookups are nested so the first missing view ends the chain; missingId is moved on
        // before each lookup, so it names the view that was not found.
        var btnClose = (ImageButton) ViewFinder.findChild(view, R.id.btnClose);
        if (btnClose != null) {
            missingId = R.id.btnColor;
            var btnColor = (ImageButton) ViewFinder.findChild(view, R.id.btnColor);
            if (btnColor != null) {
                missingId = R.id.btnDirection;
                var btnDirection = (Button) ViewFinder.findChild(view, R.id.btnDirection);
                if (btnDirection != null) {
                    // The root is cast to RelativeLayout without a check, so the layout's root
                    // element has to be a RelativeLayout.
                    var viewRoot = (RelativeLayout) view;
                    missingId = R.id.spStyle;
                    var spStyle = (Spinner) ViewFinder.findChild(view, R.id.spStyle);
                    if (spStyle != null) {
                        var binding = new NeonColorDialogBinding(viewRoot, btnClose, btnColor, btnDirection, spStyle);
                        this.binding = binding;
                        var root = binding.getRoot();
                        Checks.checkExpression(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reaching here means one lookup returned null, and the message carries that id's resource
        // name; a missing spinner, for example, reports the name of spStyle.
        String assetName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(assetName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view tree be freed while the fragment object
        // lives on.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParameter(view, "view");
        // binding was set by onCreateView, which runs before this; each checkNotNull fails fast if
        // it is null.
        Checks.checkNotNull(binding);
        // Each of the three buttons gets its own ToolClickListener, told apart by the integer 0, 1
        // or 2.
        binding.btnClose.setOnClickListener(new ToolClickListener(this, 0));

        Checks.checkNotNull(binding);
        // The spinner is passed both as the listener's target and as an argument, together with
        // this dialog and the selector 2.
        binding.spStyle.setOnItemSelectedListener(new SpinnerSelectionListener(2, this, binding.spStyle));

        Checks.checkNotNull(binding);
        binding.btnColor.setOnClickListener(new ToolClickListener(this, 1));

        Checks.checkNotNull(binding);
        binding.btnDirection.setOnClickListener(new ToolClickListener(this, 2));

        Checks.checkNotNull(binding);
        binding.btnDirection.setRotation(rotation);
    }
}
