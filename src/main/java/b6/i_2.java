package b6;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * BottomSheetDialogFragment under its R8 name, with the R8 names its decompiled sheets override
 * (D = onCreate, E = onCreateView, G = onDestroyView, N = onViewCreated) and call (m0 = setStyle
 * with STYLE_NORMAL, c0 = requireContext, a0 = requireActivity, s = getResources,
 * o = getLayoutInflater). E's default hands on to the two-argument onCreateView some sheets
 * override instead.
 */
public class i_2 extends BottomSheetDialogFragment {

    public void D(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View E(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    public void G() {
        super.onDestroyView();
    }

    public void N(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        D(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return E(inflater, container);
    }

    @Override
    public void onDestroyView() {
        G();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        N(view, savedInstanceState);
    }

    public final void m0(int theme) {
        setStyle(STYLE_NORMAL, theme);
    }

    public final Context c0() {
        return requireContext();
    }

    public final FragmentActivity a0() {
        return requireActivity();
    }

    public final Resources s() {
        return getResources();
    }

    public final LayoutInflater o() {
        return getLayoutInflater();
    }
}
