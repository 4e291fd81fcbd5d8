package app.filter;

import android.graphics.Bitmap;

import androidx.appcompat.widget.e0_2;

import app.coroutine.base.BaseLambda2;

import bindings.ViewBindings;

import coroutines.Continuation2;

import functions.SuspendFunction;

import runtime.CoroutineUtil;

import scopes.CoroutineScopeHolder;

/**
 * One-shot coroutine step that hands the bitmap to target's view state after the surrounding work
 * finishes.
 */
public final class FilterSaveContinuation extends BaseLambda2 implements SuspendFunction {
    public final e0_2 target;
    public final Bitmap bitmap;

    public FilterSaveContinuation(e0_2 target, Bitmap bitmap, Continuation2 completion) {
        super(completion);
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public Continuation2 create(Object value, Continuation2 completion) {
        // Each invocation gets a fresh instance carrying the same target and bitmap.
        return new FilterSaveContinuation(this.target, this.bitmap, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Runs the step immediately, with CoroutineUtil.INSTANCE as the incoming result.
        return ((FilterSaveContinuation) this.create((CoroutineScopeHolder) scope, (Continuation2) completion)).invokeSuspend(CoroutineUtil.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown before the view is touched.
        ViewBindings.throwOnFailure(result);
        this.target.l().e.i(this.bitmap);
        return CoroutineUtil.INSTANCE;
    }
}
