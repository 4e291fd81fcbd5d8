package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/** The emoji lists, one String[] per category, that StartActivity loads from the resources. */
public final class EmojiViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<String[]>> emojiCategories = new MutableLiveData<>();
}
