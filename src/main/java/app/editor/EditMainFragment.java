/*
 * Builds the main edit menu screen and forwards its button clicks to the hosting activity.
 * onCreateView inflates the layout, looks up sixteen child views by ID and stores them in a
 * MainLayoutBinding. onViewCreated reads that binding without a null check, so it relies on the
 * framework calling onCreateView first and that call succeeding. onViewCreated also hands the
 * shared view model's bitmap LiveData to BitmapUtils.observe, makes this fragment the click
 * listener of eleven binding views, and shows three of those views only on certain calendar days.
 * Every click lands in onClick, which passes the clicked view's ID to editorCallback when that
 * field is set.
 */
package app.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.base.Checks;
import app.callbacks.MultiCallback;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.listener.EditorCallback;
import app.ui.binding.MainLayoutBinding;
import app.util.BitmapUtils;
import app.view.ViewLookup;
import app.viewmodel.EditViewModel;

import com.pn.circleprofilepicture.EditImageActivity;

// Fragment main edit menu (btnApply, btnBorders, btnEffects, etc.).
public final class EditMainFragment extends androidx.fragment.app.Fragment
        implements android.view.View.OnClickListener {
    /**
     * Kotlin's lazy builds the value on the first getValue call and returns the same instance
     * afterwards. In this class only onViewCreated reads it, and it casts the result to
     * EditViewModel.
     */
    public final Lazy viewModel$delegate =
            LazyKt.lazy(new androidx.lifecycle.o0_2(this, 16));
    /**
     * Assigned only after every required child view was found. onViewCreated dereferences it
     * directly, so it must already be set when that method runs.
     */
    public MainLayoutBinding binding;
    /**
     * Receives forwarded clicks. While it is null, onClick drops every click. When set, it must be
     * an EditImageActivity, because onClick casts it to that type.
     */
    public EditorCallback editorCallback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent and not attached. The fragment framework attaches the returned
        // root, and every lookup below searches this detached tree.
        View view = inflater.inflate(com.pn.circleprofilepicture.R.layout.frag_edit_main_view, null, false);
        // Each step stores the ID in id before searching for it. When a view is missing, the
        // nested checks fall through with id still naming that view. For example, a missing
        // btnDone leaves id equal to R.id.btnDone, and the exception message shows that resource's
        // name.
        int id = com.pn.circleprofilepicture.R.id.btnApply;
        android.widget.Button btnApply = (android.widget.Button) ViewLookup.findChild(view, id);
        if (btnApply != null) {
            id = com.pn.circleprofilepicture.R.id.btnBorders;
            android.widget.Button btnBorders = (android.widget.Button) ViewLookup.findChild(view, id);
            if (btnBorders != null) {
                id = com.pn.circleprofilepicture.R.id.btnDone;
                android.widget.ImageButton btnDone = (android.widget.ImageButton) ViewLookup.findChild(view, id);
                if (btnDone != null) {
                    id = com.pn.circleprofilepicture.R.id.btnEffects;
                    android.widget.Button btnEffects = (android.widget.Button) ViewLookup.findChild(view, id);
                    if (btnEffects != null) {
                        id = com.pn.circleprofilepicture.R.id.btnHome;
                        android.widget.ImageButton btnHome = (android.widget.ImageButton) ViewLookup.findChild(view, id);
                        if (btnHome != null) {
                            id = com.pn.circleprofilepicture.R.id.btnKites;
                            android.widget.Button btnKites = (android.widget.Button) ViewLookup.findChild(view, id);
                            if (btnKites != null) {
                                id = com.pn.circleprofilepicture.R.id.btnOverlays;
                                android.widget.Button btnOverlays = (android.widget.Button) ViewLookup.findChild(view, id);
                                if (btnOverlays != null) {
                                    id = com.pn.circleprofilepicture.R.id.btnRD26Jan;
                                    android.widget.Button btnRD26Jan = (android.widget.Button) ViewLookup.findChild(view, id);
                                    if (btnRD26Jan != null) {
                                        id = com.pn.circleprofilepicture.R.id.btnText;
                                        android.widget.Button btnText = (android.widget.Button) ViewLookup.findChild(view, id);
                                        if (btnText != null) {
                                            id = com.pn.circleprofilepicture.R.id.btnTextEffect;
                                            android.widget.Button btnTextEffect = (android.widget.Button) ViewLookup.findChild(view, id);
                                            if (btnTextEffect != null) {
                                                id = com.pn.circleprofilepicture.R.id.btnTools;
                                                android.widget.Button btnTools = (android.widget.Button) ViewLookup.findChild(view, id);
                                                if (btnTools != null) {
                                                    id = com.pn.circleprofilepicture.R.id.btnXmas;
                                                    android.widget.Button btnXmas = (android.widget.Button) ViewLookup.findChild(view, id);
                                                    if (btnXmas != null) {
                                                        id = com.pn.circleprofilepicture.R.id.imgPreview;
                                                        android.widget.ImageView imgPreview = (android.widget.ImageView) ViewLookup.findChild(view, id);
                                                        if (imgPreview != null) {
                                                            id = com.pn.circleprofilepicture.R.id.rlContainer;
                                                            android.widget.RelativeLayout rlContainer = (android.widget.RelativeLayout) ViewLookup.findChild(view, id);
                                                            if (rlContainer != null) {
                                                                id = com.pn.circleprofilepicture.R.id.tabScroll;
                                                                android.widget.HorizontalScrollView tabScroll = (android.widget.HorizontalScrollView) ViewLookup.findChild(view, id);
                                                                if (tabScroll != null) {
                                                                    id = com.pn.circleprofilepicture.R.id.topMenu;
                                                                    android.widget.RelativeLayout topMenu = (android.widget.RelativeLayout) ViewLookup.findChild(view, id);
                                                                    if (topMenu != null) {
                                                                        // Reached only when all sixteen lookups found their
                                                                        // view. The layout root must be a RelativeLayout, or
                                                                        // this cast throws ClassCastException.
                                                                        android.widget.RelativeLayout rootView = (android.widget.RelativeLayout) view;
                                                                        MainLayoutBinding binding = new MainLayoutBinding(rootView, btnApply, btnBorders, btnDone, btnEffects, btnHome, btnKites, btnOverlays, btnRD26Jan, btnText, btnTextEffect, btnTools, btnXmas, imgPreview, rlContainer, tabScroll, topMenu);
                                                                        this.binding = binding;
                                                                        Checks.checkNotNullExpressionValue(rootView, "binding.root");
                                                                        return rootView;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the remembered ID into its package:type/entry form, so the message
        // says which child the layout lacks.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Checks.checkNotNullParameter(view, "view");

        // The first access here creates the view model through the lazy delegate.
        EditViewModel vm = (EditViewModel) this.viewModel$delegate.getValue();
        // requireActivity throws IllegalStateException when the fragment is not attached. The cast
        // also requires the host to be an EditImageActivity.
        EditImageActivity activity = (EditImageActivity) this.requireActivity();
        BitmapUtils.observe(vm.bitmapLiveData, activity, new MultiCallback(this, 10));

        // All eleven views share this fragment as their listener, so onClick tells them apart only
        // by view ID. The nine casts below require those binding fields to hold Button instances
        // at run time.
        this.binding.toolButton.setOnClickListener((View.OnClickListener) this);
        this.binding.menuButton.setOnClickListener((View.OnClickListener) this);
        ((Button) this.binding.infoText).setOnClickListener((View.OnClickListener) this);
        ((Button) this.binding.actionButton).setOnClickListener((View.OnClickListener) this);
        ((Button) this.binding.contentLayout).setOnClickListener((View.OnClickListener) this);
        ((Button) this.binding.titleText).setOnClickListener((View.OnClickListener) this);
        ((Button) this.binding.captionText).setOnClickListener((View.OnClickListener) this);
        ((Button) this.binding.controlSeekBar).setOnClickListener((View.OnClickListener) this);
        ((Button) this.binding.bottomLayout).setOnClickListener((View.OnClickListener) this);
        ((Button) this.binding.statusText).setOnClickListener((View.OnClickListener) this);
        ((Button) this.binding.hintText).setOnClickListener((View.OnClickListener) this);

        // One Calendar snapshot feeds all three checks, so they judge the same moment even when
        // the code runs across midnight.
        java.util.Calendar c = java.util.Calendar.getInstance();

        boolean showXmas = false;
        // Field 2 is Calendar.MONTH, counted from 0, so 11 is December. Field 5 is DAY_OF_MONTH.
        // Only days 23, 24 and 25 pass: the 24th gives true and the 26th gives false.
        if (c.get(2) == 11) {
            int d = c.get(5);
            showXmas = (d < 23 || d >= 26) ? false : true;
        }
        // Called in both outcomes, so the view's visibility is set explicitly on every view
        // creation, not only when the check passes.
        BitmapUtils.setVisible((Button) this.binding.controlSeekBar, showXmas);

        boolean showKites = false;
        // Month 0 is January. Days 12 through 15 pass; the 16th already fails because the upper
        // bound is exclusive.
        if (c.get(2) == 0) {
            int d2 = c.get(5);
            showKites = (d2 < 12 || d2 >= 16) ? false : true;
        }
        BitmapUtils.setVisible((Button) this.binding.bottomLayout, showKites);

        // The same January test, written as one expression. Days 23 through 26 give true; for
        // example, the 27th gives false.
        boolean showRD = (c.get(2) == 0) && (c.get(5) >= 23 && c.get(5) < 27);
        BitmapUtils.setVisible((Button) this.binding.statusText, showRD);
    }

    @Override
    public final void onClick(View view) {
        // Read into a local once, so the null check and the later call use the same reference.
        EditorCallback callback = this.editorCallback;
        if (callback != null) {
            // A null view yields a null id, and that null is handed to Checks.checkNotNull before
            // it is unboxed. A real view always returns an int ID, which is View.NO_ID when no ID
            // was assigned.
            Integer id = (view != null) ? view.getId() : null;
            Checks.checkNotNull(id);
            int safeId = id.intValue();
            ((EditImageActivity) callback).handleClick(safeId);
        }
    }
}
