/*
 * Reads a layout-description XML resource into sparse arrays of states and constraint sets keyed
 * by integer ids. The constructor walks the document once with a pull parser. It stores each State
 * tag in palette, attaches each Variant to the most recent State, and hands every ConstraintSet
 * tag to loadConstraintSet. That method consumes events up to the matching ConstraintSet end tag,
 * so the constructor's next parser.next() resumes after it. Parse and IO errors are printed and
 * swallowed, keeping whatever was read before them.
 */
package app.backdrop;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;

import java.io.IOException;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import util.Dimensions;
import app.backdrop.a_2;
import app.backdrop.h_2;
import app.backdrop.m_2;
import androidx.activity.result.j_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import java.util.ArrayList;

// The ConstraintLayoutStates half that R8 merged into BackdropPainter (the parser of a
// ConstraintLayout layoutDescription: State, Variant and ConstraintSet tags). It uses package-private
// ConstraintLayout classes, nothing in the app calls it, and ConstraintLayout.loadLayoutDescription
// does the same, so this file stays out of the build; the painters are in BackdropPainter.java.
public final class BackdropPainter {

    /**
     * Holds the root ConstraintLayout passed to the constructor, whatever the field name suggests.
     */
    public final Object random;
    /**
     * Set to -1 by the constructor and final, so it never changes afterwards.
     */
    public final int height;
    public final int width;
    public Object resources;
    public final Object typeface;
    /**
     * SparseArray filled by loadConstraintSet, one entry per ConstraintSet tag that carries an id
     * attribute, keyed by that id.
     */
    public final Object constraintSets;
    /**
     * SparseArray of the j_2 objects built from State tags, keyed by each object's a field; a
     * later State with the same key replaces the earlier one.
     */
    public final Object palette;

    /**
     * Expects the parser to sit on a ConstraintSet start tag. Only the first attribute named "id"
     * is used; with no such attribute the method returns without advancing the parser or storing
     * anything.
     */
    public final void loadConstraintSet(Context context, XmlResourceParser parser) {

        m_2 constraintSet = new m_2();
        int attributeCount = parser.getAttributeCount();
        for (int k = 0; k < attributeCount; k++) {
            if (!"id".equals(parser.getAttributeName(k))) {
                continue;
            }
            String str = parser.getAttributeValue(k);
            int id = -1;
            // A value containing a slash is resolved by name through Resources.getIdentifier,
            // using the text after the first slash, so "@+id/start" looks up "start" in the app's
            // own package.
            if (str.contains("/")) {
                id = context.getResources().getIdentifier(str.substring(str.indexOf('/') + 1), "id", context.getPackageName());
            }
            // Without a slash the first character is dropped and the rest parsed as a number, so
            // "@42" gives 42. A one-character value only logs an error and leaves the key at -1. A
            // non-numeric remainder throws NumberFormatException, which the catch clauses below do
            // not handle.
            if (id == -1) {
                if (str.length() > 1) {
                    id = Integer.parseInt(str.substring(1));
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id");
                }
            }
            try {
                // Parsing starts at the current event, the ConstraintSet start tag itself, which
                // matches no inner case and is passed over.
                int eventType = parser.getEventType();

                // Holder being filled for the open Constraint, Guideline or Barrier tag.
                // Transform, PropertySet, Motion, Layout and CustomAttribute apply their
                // attributes to it and throw a RuntimeException carrying the parser line number
                // when none is open.
                h_2 cHolder = null;
                parsing:
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT:
                            parser.getName();
                            break;
                        case XmlPullParser.START_TAG:
                            String cstype = parser.getName();
                            switch (cstype) {
                                case "Constraint":
                                    cHolder = m_2.d(context, Xml.asAttributeSet(parser));
                                    break;
                                case "Guideline":
                                    cHolder = m_2.d(context, Xml.asAttributeSet(parser));
                                    cHolder.d.a = true; // this makes it a Guideline
                                    break;
                                case "Barrier":
                                    cHolder = m_2.d(context, Xml.asAttributeSet(parser));
                                    cHolder.d.c0 = 1;
                                    break;
                                case "Transform":
                                    if (cHolder != null) {
                                        cHolder.e.a(context, Xml.asAttributeSet(parser));
                                    } else {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                    break;
                                case "PropertySet":
                                    if (cHolder != null) {
                                        cHolder.b.a(context, Xml.asAttributeSet(parser));
                                    } else {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                    break;
                                case "Motion":
                                    if (cHolder != null) {
                                        cHolder.c.a(context, Xml.asAttributeSet(parser));
                                    } else {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                    break;
                                case "Layout":
                                    if (cHolder != null) {
                                        cHolder.d.a(context, Xml.asAttributeSet(parser));
                                    } else {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                    break;
                                case "CustomAttribute":
                                    if (cHolder != null) {
                                        a_2.a(context, parser, cHolder.f);
                                    } else {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                    }
                                    break;
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            String name = parser.getName();
                            // Leaving on the ConstraintSet end tag keeps the parser on that tag,
                            // so the constructor's parser.next() moves past it instead of this
                            // loop running on through the rest of the document.
                            if ("ConstraintSet".equals(name)) {
                                break parsing;
                            } else if (name.equalsIgnoreCase("Constraint")) {
                                // On a closing Constraint tag, compared ignoring case, the holder
                                // is stored under its a field and cleared, so later child tags
                                // need a new opening tag.
                                constraintSet.c.put(cHolder.a,cHolder);
                                cHolder = null;
                            }
                            break;
                    }
                    eventType = parser.next();
                }

            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            ((SparseArray) constraintSets).put(id, constraintSet);
            // Ends the attribute scan after the first id attribute.
            break;
        }
    }



    /**
     * resourceID must name an XML resource, since it is opened through Resources.getXml.
     */
    public BackdropPainter(Context ctx, ConstraintLayout root, int resourceID) {
        width = -1;
        height = -1;
        palette = new SparseArray<>();
        constraintSets = new SparseArray<>();
        // Tracks the most recent State so that following Variant tags can be attached to it.
        j_2 state = null;
        resources = null;
        typeface = null;
        random = root;
        XmlResourceParser parser = ctx.getResources().getXml(resourceID);
        Variant variant = null;
        try {
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        parser.getName();

                        break;
                    case XmlPullParser.START_TAG: {
                        String tagName = parser.getName();
                        switch (tagName) {
                            case "layoutDescription":
                                // ignore
                                break;
                            case "StateSet":
                                // ignore
                                break;
                            case "State": {
                                // Each State is registered in palette under its a field and
                                // becomes the target for later Variants.
                                state = new j_2(ctx, parser);
                                ((SparseArray) palette).put(state.a, state);
                            }
                            break;
                            case "Variant":
                                // A Variant that appears before any State is still built but
                                // attached to nothing.
                                variant = new Variant(ctx, parser);
                                if (state != null) {
                                    ((ArrayList) state.c).add(variant);
                                }
                                break;
                            case "ConstraintSet": {
                                // Returns with the parser on the ConstraintSet end tag, so the
                                // shared loop continues with the next sibling.
                                loadConstraintSet(ctx, parser);

                            }
                            break;
                            default:
                                // Unrecognised tags are only logged at verbose level; the loop
                                // still visits their children as ordinary events.
                                Log.v("ConstraintLayoutStates", "unknown tag " + tagName);
                        }
                    }
                    break;
                }

                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including after a swallowed exception, so the resource parser is
            // always released.
            parser.close();
        }
    }
}
