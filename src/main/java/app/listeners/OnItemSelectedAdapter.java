package app.listeners;

import android.view.View;
import android.widget.AdapterView;

/**
 * Spinner listener base: subclasses override onItemSelected; nothing happens when the selection
 * is cleared.
 */
public abstract class OnItemSelectedAdapter implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
