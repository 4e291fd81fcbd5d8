package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Random;

import app.gradient.model.LinearModel;
import app.gradient.model.RadialModel;
import app.gradient.model.StripeModel;
import app.gradient.model.SweepModel;

/**
 * The background settings of ShapeBackgroundActivity, shared with its editor sheets: the solid
 * colour and one model per gradient kind.
 */
public final class GradientViewModel extends ViewModel {
    /** Starts with a random colour, as the gradient models start with random colours. */
    public final MutableLiveData<Integer> colorLiveData = new MutableLiveData<>(b6.h_2.M(new Random()));
    /** Linear and stripe settings start as default models; the screen posts the radial and sweep ones, which depend on its size. */
    public final MutableLiveData<LinearModel> linearLiveData = new MutableLiveData<>(new LinearModel());
    public final MutableLiveData<RadialModel> radialLiveData = new MutableLiveData<>();
    public final MutableLiveData<SweepModel> sweepLiveData = new MutableLiveData<>();
    public final MutableLiveData<StripeModel> stripeLiveData = new MutableLiveData<>(new StripeModel());
}
