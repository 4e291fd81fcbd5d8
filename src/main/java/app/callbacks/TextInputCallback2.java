/*
 * Takes the color and text from a text input dialog and applies them to an existing text view in
 * one of three editor activities, chosen by the kind code. Code 0 targets CustomBgActivity, code 1
 * KiteActivity, and any other value RD26JanActivity. Each branch builds a fresh TextStyle holding
 * only the color, then passes it with the text to that activity's PhotoEditor to edit the view
 * given at construction.
 */
package app.callbacks;

import android.view.View;

import com.pn.circleprofilepicture.CustomBgActivity;
import com.pn.circleprofilepicture.KiteActivity;
import com.pn.circleprofilepicture.RD26JanActivity;

import app.editor.TextInputListener;
import b6.h_2;
import androidx.appcompat.app.AppCompatActivity;
import photo.filter.PhotoEditor;
import app.text.TextStyle;

public final class TextInputCallback2 implements TextInputListener {
    public final int kind;
    public final AppCompatActivity host;
    public final View view;

    /**
     * Each branch casts host to the activity that matches kind, so a wrong pairing fails with
     * ClassCastException.
     */
    public TextInputCallback2(AppCompatActivity editorHost, View view, int i) {
    	this.kind = i;
        this.host = editorHost;
        this.view = view;
    }

    @Override // app.editor.TextInputListener
    public final void onTextEntered(int i, String inputText) {
    	
    	int c = kind;
    	
    	switch (c) {
    		case 0:
		        low1(i, inputText);
		        break;
		        
		    case 1:
		        low7(i, inputText);
		        break;
		        
		    default:
		        low8(i, inputText);
		        break;
    	}
    }
    
    /**
     * Unlike the other two branches, a missing photo editor here does not skip the edit but
     * reaches the throw below.
     */
    private void low1(int color, String textColor){
    	h_2.n(textColor, "inputText");
            TextStyle textStyle = new TextStyle();
            textStyle.setColor(color);
            CustomBgActivity customBgActivity = (CustomBgActivity) this.host;
            PhotoEditor photoEditor = customBgActivity.photoEditor;
            if (photoEditor != null) {
                h_2.k(this.view);
                photoEditor.editText(this.view, textColor, textStyle);
            } else {
                h_2.c0("mPhotoEditor");
                throw null;
            }
    }
    
    /**
     * If the activity's photo editor is null, the text entry is dropped without any message.
     */
    private void low7(int color, String textColor){
    	h_2.n(textColor, "inputText");
            TextStyle textStyle = new TextStyle();
            textStyle.setColor(color);
            KiteActivity kiteActivity = (KiteActivity) this.host;
            PhotoEditor photoEditor = kiteActivity.photoEditor;
            if (photoEditor != null) {
                h_2.k(this.view);
                photoEditor.editText(this.view, textColor, textStyle);
            }
    }
    
    /**
     * Works the same way as the KiteActivity branch, but against RD26JanActivity's photo editor.
     */
    private void low8(int color, String textColor){
    	h_2.n(textColor, "inputText");
            TextStyle textStyle = new TextStyle();
            textStyle.setColor(color);
            RD26JanActivity rD26JanActivity = (RD26JanActivity) this.host;
            PhotoEditor photoEditor = rD26JanActivity.photoEditor;
            if (photoEditor != null) {
                h_2.k(this.view);
                photoEditor.editText(this.view, textColor, textStyle);
            }
    }
    
    
}
