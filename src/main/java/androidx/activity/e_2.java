/*
 * Collects unrelated static helpers: converters between one-based ordinals and constant names,
 * fragment view-state mapping and application, small arithmetic and string-building shortcuts, and
 * thin wrappers around Parcel, binder, logging and RenderScript calls. b and c turn a View's
 * visibility into a state number, a applies such a number back to a view, and E names the same
 * numbers. u builds its error message with s and then trims the stack through sanitizeStackTrace.
 * No helper keeps state, so calls can happen in any order.
 */
package androidx.activity;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.m0_2;
import androidx.renderscript.Allocation;
import androidx.renderscript.Element;

import checks.NullChecks;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbzr;
import com.google.android.gms.internal.ads.zzer;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;

import enums.EnumOrdinals;

import java.util.Arrays;
import java.util.List;

/**
 * Holds only static members; being abstract only prevents direct instantiation.
 */
public abstract class e_2 {
    // Throws unless the object is null.
    public static void A(Object obj) {
        if (obj ==null) return;
        throw new ClassCastException();
    }

    // Name of a wall type ordinal.
    public static String B(int i) {
        // Ordinals are one-based and G is the inverse, e.g. G("TWITTER_HEADER") gives 7 and B(7)
        // gives "TWITTER_HEADER".
        if (i == 1) return "MOBILE";
        if (i == 2) return "SQUARE";
        if (i == 3) return "FACEBOOK_COVER";
        if (i == 4) return "FACEBOOK_SHARE";
        if (i == 5) return "FACEBOOK_HIGHLIGHTED";
        if (i == 6) return "FACEBOOK_EVENT";
        if (i == 7) return "TWITTER_HEADER";
        if (i == 8) return "TWITTER_IMAGE";
        if (i == 9) return "INSTAGRAM_IMAGE";
        if (i == 10) return "INSTAGRAM_STORIES";
        if (i == 11) return "LINKEDIN_BACKGROUND";
        if (i == 12) return "LINKEDIN_COMPANY";
        if (i == 13) return "LINKEDIN_SHARE";
        if (i == 14) return "LINKEDIN_LIFE_TAB";
        if (i == 15) return "YOUTUBE_CHANNEL";
        if (i == 16) return "TUMBLER";

        // throw null raises a NullPointerException, so 0, negatives and anything above 16 fail
        // instead of returning a default.
        throw null;
    }

    // Name of a color balance type ordinal.
    public static String C(int i) {
        if (i == 1) return "SHADOWS";
        if (i == 2) return "MIDTONES";
        if (i == 3) return "HIGHLIGHTS";
        // As in B, ordinals outside 1..3 end in a NullPointerException; H maps the names back.
        throw null;
    }

    public static String D(int i){
                 if(i==1)return "NONE";
                if (i  ==2)return "ADDING";
        else if (i==3)return "REMOVING";
    // Unlike B and C, any other value, including 0, yields the four-letter text "null" rather than
    // a null reference or an exception.
    return "null";
    }
    /**
     * The numbers match the states a applies: 1 removes the view, 2, 3 and 4 set VISIBLE, GONE and
     * INVISIBLE.
     */
    public static String E(int i){
        switch(i){
            case 1 : return "REMOVED";
            case 2 : return "VISIBLE";
            case 3 : return "GONE";
            case 4 : return "INVISIBLE";
        }
        return "null";
    }
    public static String F(int i){
                 if(i ==1){return "IDLE";}
                else if(i ==2){return "QUEUING";}
                else if(i ==3){return "QUEUED";}
                else if(i ==4){return "RUNNING";}
        // Values outside 1..4 yield the text "null" here as well.
        return "null";
    }

    // Wall type ordinal of a name.
    public static int G(String name) {
        // Rejects null before any equals call, so callers get a named NullPointerException.
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
            if (name.equals("MOBILE")) return 1;
            if (name.equals("SQUARE")) return 2;
            if (name.equals("FACEBOOK_COVER")) return 3; //facebook region
            if (name.equals("FACEBOOK_SHARE")) return 4;
            if (name.equals("FACEBOOK_HIGHLIGHTED")) return 5;
            if (name.equals("FACEBOOK_EVENT")) return 6;
            if (name.equals("TWITTER_HEADER")) return 7;    //twitter region
            if (name.equals("TWITTER_IMAGE")) return 8;
            if (name.equals("INSTAGRAM_IMAGE")) return 9;   //instagram region
            if (name.equals("INSTAGRAM_STORIES")) return 10;
            if (name.equals("LINKEDIN_BACKGROUND")) return 11;  //linked in region
            if (name.equals("LINKEDIN_COMPANY")) return 12;
            if (name.equals("LINKEDIN_SHARE")) return 13;
            if (name.equals("LINKEDIN_LIFE_TAB")) return 14;
            if (name.equals("YOUTUBE_CHANNEL")) return 15;  //youtube
            if (name.equals("TUMBLER")) return 16;      //tumblr




        // Matching is exact and case-sensitive, so "mobile" or " MOBILE" ends here.
        throw new IllegalArgumentException( "No enum constant com.pn.circleprofilepicture.BasicBackgroundActivity.WallType." + name);

    }
    // Color balance type ordinal of a name.
    public static int H(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("SHADOWS")) return 1;
        if (name.equals("MIDTONES")) return 2;
        if (name.equals("HIGHLIGHTS")) return 3;
        throw new IllegalArgumentException( "No enum constant com.pn.circleprofilepicture.fragments.ColorBalanceFrag.CBType." + name);

    }


    /**
     * The count 16 matches the number of names handled by B and G.
     */
    public static int[] _values(){
        return EnumOrdinals.values(16);
    }

    // Applies a special effects state to a view.
    public static final void a(int prevState, View view) {
        // State 0 is not a valid state and fails with a NullPointerException.
        if (prevState == 0) {
            throw null;
        }

        // Shifting by one maps states 1..4 onto cases 0..3; states above 4 match no case and leave
        // the view untouched.
        switch(prevState -1){
            case 0:{
                ViewGroup parent1 = (ViewGroup) view.getParent();
                // A view with no parent is already detached, so nothing is removed.
                if (parent1 != null) {
                    // The verbose log runs only when m0_2.G(2) returns true; the removal happens
                    // either way.
                    if (m0_2.G(2))
                        Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + parent1);

                    parent1.removeView(view);
                }

            }break;
            case 1:{
                if(m0_2.G(2)) Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                view.setVisibility(View.VISIBLE);
            }break;
            case 2:{
                if(m0_2.G(2)) Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                view.setVisibility(View.GONE);
            } break;
            case 3:{
                if(m0_2.G(2)) Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                view.setVisibility(View.INVISIBLE);
            } break;
        }
    }
    // Special effects state of a view visibility.
    public static int b(int i) {
        // Takes View visibility constants: VISIBLE (0) gives 2, INVISIBLE (4) gives 4, GONE (8)
        // gives 3, the same numbers a applies and E names.
        switch(i){
            case 0:{return 2;}
            case 4:{return 4;}
            case 8:{return 3;}
        }
        throw new IllegalArgumentException("Unknown visibility " + i);
    }


    // A fully transparent visible view counts as invisible.
    public static int c(View view) {
        // For example alpha 0 with VISIBLE gives 4, while alpha 0 with GONE still goes through b
        // and gives 3.
        return (view.getAlpha() == 0.0F && view.getVisibility() == View.VISIBLE) ? 4 : b(view.getVisibility());
    }

    /**
     * Only states 4 and 5 give true; 1 to 3 give false and any other value throws a
     * NullPointerException.
     */
    public static boolean d(int state) {
        if (state==1) {
            return false;
        } else if (state==2) {
            return false;
        } else if (state==3) {
            return false;
        } else if (state==4) {
            return true;
        } else if (state==5) {
            return true;
        } else {
            throw null;
        }
    }



    /**
     * Returns state minus one as a long for 1..5, the same range d accepts; anything else throws.
     */
    public static long e(int state) {
        if (state==1) {
            return 0L;
        } else if (state==2) {
            return 1L;
        } else if (state==3) {
            return 2L;
        } else if (state==4) {
            return 3L;
        } else if (state==5) {
            return 4L;
        } else  {
            throw null;
        }
    }

    public static int f(int value, int divisor, int offset) {
        // Each quotient is truncated on its own, e.g. f(7, 2, 1) is 3 + 3 + 1 = 7; a zero divisor
        // throws ArithmeticException.
        return value/divisor+value/divisor+offset;
    }

   public static int g(int value, int multiplier, int divisor, int offset){
       // Multiplies before dividing, e.g. g(7, 3, 2, 1) is 21 / 2 + 1 = 11; the product can
       // overflow int before the division.
       return value * multiplier/divisor + offset;
   }

   // Logs the error and returns a RemoteException to throw.
   public static RemoteException h(String msg, Throwable throwable) {
        // The message and cause go only to the logging call; the returned RemoteException carries
        // neither, and the caller must throw it.
        zzbzr.zzh(msg, throwable);
        return new RemoteException();
    }

   public static Object i(zzbl type, int i, List value, int i2) {
        // The list is passed along unchanged before indexing; List.get throws
        // IndexOutOfBoundsException when i2 is out of range.
        zzh.zzh(type.name(), i, value);
        return value.get(i2);
    }

   /**
    * These join their pieces in argument order, e.g. l("w=", 3, " h=", 4) gives "w=3 h=4".
    */
   public static String j(String prefix, int value){return (new StringBuilder(prefix).append(value).toString());}
    public static String k(String prefix, int value, String s2){return (new StringBuilder(prefix).append(value).append(s2).toString());}
    public static String l(String prefix, int value, String s2, int value2){return (new StringBuilder(prefix).append(value).append(s2).append(value2).toString());}
    public static String m(String prefix, String s2){return prefix+s2;}
    public static String n(String prefix, String s2, String s3){return (new StringBuilder(prefix).append(s2).append(s3).toString());}
    public static String o(String prefix, String s2, String s3, String s4, String s5){return (new StringBuilder(prefix).append(s2).append(s3).append(s4).append(s5).toString());}

    /**
     * Appends to the caller's builder, so that builder keeps the added text after the call.
     */
    public static String p(StringBuilder builder, String s2, String s3){ builder.append(s2);builder.append(s3);return builder.toString();}


    /**
     * Returns the builder itself so callers can keep appending, as u does with s.
     */
    public static StringBuilder q(String prefix, int i2, String s2, int i3, String s3) {

        StringBuilder builder = new StringBuilder(prefix);
        builder.append(i2);
        builder.append(s2);
        builder.append(i3);
        builder.append(s3);
        return builder;
    }
    public static StringBuilder r(String prefix, String s2, String s3) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(s2);
        builder.append(s3);
        return builder;
    }
    public static StringBuilder s(String prefix, String s2, String s3, String s4, String s5) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
        builder.append(s5);
        return builder;
    }

    // Reads a binder interface from the parcel and recycles it.
    public static IObjectWrapper t(Parcel parcel) {
        IObjectWrapper i = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The binder is read before recycle; once recycled, the caller must not use the parcel
        // again.
        parcel.recycle();
        return i;
    }

    // Throws a NullPointerException naming the calling method and parameter.
    public static void u(int param, String paramName) {
        // Only a zero flag reports an error; any nonzero value returns at once.
        if (param ==0) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String checksClassName = e_2.class.getName();

            int first1=0;
            // Assumes an e_2 frame is on the stack; without one this loop runs past the end
            // of the array.
            while ( !stackTrace[first1].getClassName().equals(checksClassName)) {
                ++first1;
            }
            // Skips every consecutive e_2 frame, so the first frame after them is reported
            // as the caller.
            while (stackTrace[first1].getClassName().equals(checksClassName)) {
                ++first1;
            }
            StackTraceElement caller = stackTrace[first1];

            // Gives text such as "Parameter specified as non-null is null: method Foo.bar,
            // parameter name" followed by paramName.
            String message = s("Parameter specified as non-null is null: method ", caller.getClassName(), ".", caller.getMethodName(), ", parameter ").append(paramName).toString();
            NullPointerException exception = new NullPointerException(message);
            // Removes the e_2 frames from the new exception so its trace begins at the reporting
            // caller.
            sanitizeStackTrace(e_2.class.getName(), exception);
            throw exception;
        }
    }

    // Drops the frames up to and including the last one of className, so the trace starts at the
    // caller.
    private static void sanitizeStackTrace(String className, Throwable throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        // last stays -1 when no frame matches, so the copy starts at 0 and keeps the whole trace.
        int last = -1;
        for (int k = 0; k < trace.length; k++) {
            if (className.equals(trace[k].getClassName())) {
                last = k;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
    }
    public static void v(Parcelable obj) {
        // Like A, only null passes; any non-null Parcelable ends in ClassCastException.
        if (obj ==null) return;
        throw new ClassCastException();
    }


    public static void w(ImageView view, String iv, Bitmap bitmap, String bt, Bitmap iv2) {
        NullChecks.checkNotNull(view, iv);
        NullChecks.checkNotNull(bitmap, bt);
        view.setImageBitmap(iv2);
    }

    public static  void x(Object obj) {
        // Throws for every argument, null included.
        throw new ClassCastException();
    }
    public static void y(String tag, int id, String msg){
        // The message goes first and the tag joined with the id second, e.g. tag "id" and id 5
        // give "id5".
        zzer.zzf(msg,new StringBuilder(tag).append(id) .toString());
    }
    public static boolean z(Allocation allocation, Element element) {
        // Compares the element type of the allocation's own Type against the given Element, using
        // RenderScript's compatibility check.
        return allocation.getType().getElement().isCompatible(element);
    }


}
