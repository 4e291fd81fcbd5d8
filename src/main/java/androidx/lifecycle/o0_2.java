package androidx.lifecycle;

import androidx.fragment.app.Fragment;

import app.viewmodel.BlurViewModel;
import app.viewmodel.EditViewModel;
import app.viewmodel.GradientViewModel;
import kotlin.jvm.functions.Function0;

/**
 * The app's view model producers for lazy fields (it only sits in this package): the view model
 * of the owner's activity, so a screen and its tools share one. Kind 1 (BlurActivity) gives the
 * BlurViewModel, kinds 4, 28 and 29 (ShapeBackgroundActivity and its gradient sheets) the
 * GradientViewModel, the others (EditImageActivity and its tools) the EditViewModel.
 */
public final class o0_2 implements Function0<ViewModel> {
    public final Object owner;
    public final int kind;

    public o0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public ViewModel invoke() {
        ViewModelProvider provider = owner instanceof Fragment
                ? new ViewModelProvider(((Fragment) owner).requireActivity())
                : new ViewModelProvider((ViewModelStoreOwner) owner);
        switch (kind) {
            case 1:
                return provider.get(BlurViewModel.class);
            case 4:
            case 28:
            case 29:
                return provider.get(GradientViewModel.class);
            default:
                return provider.get(EditViewModel.class);
        }
    }
}
