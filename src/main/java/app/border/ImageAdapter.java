package app.border;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ActivityCallback2;

import b0.k_2;

import binding.ProgressOverlay;

import com.pn.circleprofilepicture.R;

import h1.h0_2;
import h1.h1_2;

import m9.l_2;

import app.editor.SliderCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import w6.q_2;

/**
 * Grid adapter with two modes. viewType 1 shows a fixed list of 25 blur drawables. viewType 0
 * shows caller-supplied bitmaps.
 */
public final class ImageAdapter extends h0_2
{
    public final int viewType;
    public final l_2 onItemClick;
    public final Context context;
    public final Drawable defaultDrawable;
    public final Drawable selectedDrawable;
    /**
     * Defaults to 0, so the first row shows the selected frame until a click changes it.
     */
    public int selectedPosition;
    public final List items;
    public final LayoutInflater inflater;

    /**
     * viewType 1: items are drawable resource ids in the order added. Clicks go to the activity
     * callback.
     */
    public ImageAdapter(Context context, ActivityCallback2 activitycallback2)
    {
        viewType = 1;
        b6.h_2.n(context, "context");
        this.context = context;
        onItemClick = activitycallback2;
        items = new ArrayList();
        ArrayList blurs = (ArrayList)items;
        blurs.add(Integer.valueOf(R.drawable.blur1));
        blurs.add(Integer.valueOf(R.drawable.blur2));
        blurs.add(Integer.valueOf(R.drawable.blur3));
        blurs.add(Integer.valueOf(R.drawable.blur4));
        blurs.add(Integer.valueOf(R.drawable.blur5));
        blurs.add(Integer.valueOf(R.drawable.blur6));
        blurs.add(Integer.valueOf(R.drawable.blur7));
        blurs.add(Integer.valueOf(R.drawable.blur8));
        blurs.add(Integer.valueOf(R.drawable.blur9));
        blurs.add(Integer.valueOf(R.drawable.blur10));
        blurs.add(Integer.valueOf(R.drawable.blur11));
        blurs.add(Integer.valueOf(R.drawable.blur12));
        blurs.add(Integer.valueOf(R.drawable.blur13));
        blurs.add(Integer.valueOf(R.drawable.blur14));
        blurs.add(Integer.valueOf(R.drawable.blur15));
        blurs.add(Integer.valueOf(R.drawable.blur16));
        blurs.add(Integer.valueOf(R.drawable.blur17));
        blurs.add(Integer.valueOf(R.drawable.blur18));
        blurs.add(Integer.valueOf(R.drawable.blur19));
        blurs.add(Integer.valueOf(R.drawable.blur20));
        blurs.add(Integer.valueOf(R.drawable.blur21));
        blurs.add(Integer.valueOf(R.drawable.blur22));
        blurs.add(Integer.valueOf(R.drawable.blur23));
        blurs.add(Integer.valueOf(R.drawable.blur24));
        blurs.add(Integer.valueOf(R.drawable.blur25));
        selectedDrawable = k_2.getDrawable(context, R.drawable.grid_item_selected_2);
        defaultDrawable = k_2.getDrawable(context, R.drawable.grid_item_default);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Both modes return the size of items.
     */
    @Override
    public final int a()
    {
        switch (viewType)
        {
        case 0:
            return ((Collection)items).size();
        default:
            return ((ArrayList)items).size();
        }
    }

    @Override
    public final void e(h1_2 viewHolder, int position)
    {
        switch (viewType)
        {
        case 0:
        {
            BlurItemHolder holder = (BlurItemHolder)viewHolder;
            com.bumptech.glide.j_2 requestManager = com.bumptech.glide.b_2.c(context).b(context);
            // In viewType 0, items must hold Bitmaps. Any other type fails this cast.
            Bitmap bitmap = (Bitmap)items.get(position);
            com.bumptech.glide.i_2 request = new com.bumptech.glide.i_2(requestManager.a, requestManager, Drawable.class, requestManager.b);
            request.L = bitmap;
            request.N = true;
            o2.o_2 diskCacheStrategy = o2.p_2.b;
            // The bitmap request gets a fixed disk cache strategy and the extra option e, but no
            // version signature.
            com.bumptech.glide.i_2 configured = (com.bumptech.glide.i_2)request.r((b3.d_2)new b3.d_2().d(diskCacheStrategy)).e();
            ProgressOverlay binding = holder.binding;
            configured.t((ImageView)binding.thumbView);
            ((ImageView)binding.selectionView).setImageDrawable(selectedPosition != position ? defaultDrawable : selectedDrawable);
            ((ImageView)binding.thumbView).setOnClickListener(new ItemClickListener(this, holder, position, 0));
            return;
        }
        default:
        {
            SquareItemHolder holder = (SquareItemHolder)viewHolder;
            com.bumptech.glide.j_2 requestManager = com.bumptech.glide.b_2.c(context).b(context);
            // In viewType 1, items are resource ids, so cached images are keyed by the signature
            // built below.
            Integer resource = (Integer)((ArrayList)items).get(position);
            com.bumptech.glide.i_2 request = new com.bumptech.glide.i_2(requestManager.a, requestManager, Drawable.class, requestManager.b);
            request.L = resource;
            request.N = true;
            // Signature from the app version and the night-mode bits of the configuration
            ConcurrentHashMap versions = e3.b_2.a;
            Context requestContext = request.G;
            String packageName = requestContext.getPackageName();
            // The version key is computed once per package name and then reused from the shared
            // map.
            l2.h_2 versionKey = (l2.h_2)versions.get(packageName);
            if (versionKey == null)
            {
                PackageInfo packageInfo;
                try
                {
                    packageInfo = requestContext.getPackageManager().getPackageInfo(requestContext.getPackageName(), 0);
                }
                catch (PackageManager.NameNotFoundException e)
                {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + requestContext.getPackageName(), e);
                    packageInfo = null;
                }
                // If package info cannot be read, a random UUID is used. Cached entries then never
                // match those from another run.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode)
                        : UUID.randomUUID().toString();
                versionKey = new e3.d_2(version);
                // If another thread stored a key first, that key is used, so every request shares
                // one.
                l2.h_2 existingKey = (l2.h_2)versions.putIfAbsent(packageName, versionKey);
                if (existingKey != null)
                {
                    versionKey = existingKey;
                }
            }
            // Keeps only the night-mode bits. For example, uiMode 0x21 gives 0x20, so day and
            // night images are cached separately.
            int nightMode = requestContext.getResources().getConfiguration().uiMode & 0x30;
            e3.a_2 signature = new e3.a_2(nightMode, versionKey);
            com.bumptech.glide.i_2 configured = request.r((b3.d_2)new b3.d_2().l(signature));
            ProgressOverlay binding = holder.binding;
            configured.t((ImageView)binding.thumbView);
            ((ImageView)binding.selectionView).setImageDrawable(selectedPosition != position ? defaultDrawable : selectedDrawable);
            ((ImageView)binding.thumbView).setOnClickListener(new ItemClickListener(this, holder, position, 1));
            return;
        }
        }
    }

    @Override
    public final h1_2 f(RecyclerView recyclerview, int i)
    {
        switch (viewType)
        {
        case 0:
        {
            b6.h_2.n(recyclerview, "parent");
            // viewType 0 inflates without the parent, so the root gets default layout params.
            ProgressOverlay binding = ProgressOverlay.inflate(inflater);
            return new BlurItemHolder(binding);
        }
        default:
        {
            b6.h_2.n(recyclerview, "parent");
            View view = inflater.inflate(R.layout.square_grid_items, null, false);
            // missingId records which required view was absent, for the exception below. imgThumb
            // is checked first, then imgThumbSel.
            int missingId = R.id.imgThumb;
            ImageView thumb = (ImageView)q_2.t(view, R.id.imgThumb);
            if (thumb != null)
            {
                missingId = R.id.imgThumbSel;
                ImageView thumbSelected = (ImageView)q_2.t(view, R.id.imgThumbSel);
                if (thumbSelected != null)
                {
                    ProgressOverlay binding = new ProgressOverlay((FrameLayout)view, thumb, thumbSelected, 3);
                    return new SquareItemHolder(binding);
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        }
    }

    /**
     * viewType 0: items is the caller's list and is used as given. Clicks go to the slider
     * callback.
     */
    public ImageAdapter(Context context, ArrayList arraylist, SliderCallback slidercallback)
    {
        viewType = 0;
        this.context = context;
        items = arraylist;
        onItemClick = slidercallback;
        inflater = LayoutInflater.from(context);
        selectedDrawable = k_2.getDrawable(context, R.drawable.grid_item_selected_2);
        defaultDrawable = k_2.getDrawable(context, R.drawable.grid_item_default);
    }
}
