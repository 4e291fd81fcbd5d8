package app.viewmodel;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** BlurActivity's picture as loaded, and the picture in the chosen blur style. */
public final class BlurViewModel extends ViewModel {
    public final MutableLiveData<Bitmap> originalBitmap = new MutableLiveData<>();
    public final MutableLiveData<Bitmap> outputBitmap = new MutableLiveData<>();
}
