/*
 * Handles clicks for IGSquareActivity, with the action code given at construction choosing what
 * happens. Code 0 triggers back navigation. Any other value shares the activity's saved items: it
 * builds one SEND_MULTIPLE intent carrying PNG stream URIs, limits it to the Instagram app package
 * and wraps it in a chooser.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.pn.circleprofilepicture.IGSquareActivity;
import com.pn.circleprofilepicture.R;

import b6.h_2;
import app.saving.SaveResult;

import java.util.ArrayList;
import java.util.Iterator;

public final class IGShareClickListener implements View.OnClickListener {
    public final int action;
    public final IGSquareActivity activity;

    public IGShareClickListener(IGSquareActivity iGSquareActivity, int i) {
        action = i;
        activity = iGSquareActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int c = action;
    	switch (c) {
    	
    	case 0:
    	
        	IGSquareActivity iGSquareActivity = activity;
        	int i = IGSquareActivity.defaultOffset;
        	h_2.n(iGSquareActivity, "this$0");
        	iGSquareActivity.getOnBackPressedDispatcher().onBackPressed();    	
        	break;
        
        default:
        
        IGSquareActivity iGSquareActivity2 = activity;
       	int i2 = IGSquareActivity.defaultOffset;
       	h_2.n(iGSquareActivity2, "this$0");
       	ArrayList items = iGSquareActivity2.items;
       	// With no saved results there is nothing to attach, so a message resource is shown instead
       	// of starting an empty share.
       	if (items.isEmpty()) {
           		h_2.S(iGSquareActivity2, R.string.something_happen_wrong);
            } else {
                   		Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                   		intent.setType("image/png");
                   		ArrayList arrayList = new ArrayList();
                   		// Each element of items is cast to SaveResult, and only its uri goes into
                   		// the stream list, so two saved images give a stream extra with two
                   		// entries.
                   		Iterator it = items.iterator();
                   		while (it.hasNext()) {
                       		arrayList.add(((SaveResult) it.next()).uri);
                   		}
                   		intent.putExtra("android.intent.extra.TEXT", "abc");
                   		intent.putExtra("android.intent.extra.TITLE", "abc");
                   		intent.putExtra("android.intent.extra.SUBJECT", "abc");
                   		// Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                   		// receiving app read the attached content URIs.
                   		intent.addFlags(1);
                   		intent.setPackage("com.instagram.android");
                   		intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                   		// Any exception from starting the chooser is caught and its message is
                   		// shown, so a failed launch does not crash the screen.
                   		try {
                       		iGSquareActivity2.startActivity(Intent.createChooser(intent, "Share to"));
                   		} catch (Exception e) {
                       		h_2.T(iGSquareActivity2, e.getMessage());
                   		}
               		}
        	break;

    	}
    }
}
