/*
 * Coroutine step that publishes a filtered bitmap to the blur screen's view model. invoke builds a
 * fresh copy through create and runs invokeSuspend once. That call sets outputBitmap on the
 * BlurViewModel reached through target and finishes with Unit.
 */
package app.filter;

import android.graphics.Bitmap;

import androidx.appcompat.widget.e0_2;

import app.viewmodel.BlurViewModel;

import bindings.ViewBindings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FilterSaveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final e0_2 target;
    public final Bitmap bitmap;

    public FilterSaveContinuation(e0_2 target, Bitmap bitmap, Continuation completion) {
        // Arity 2 matches the (scope, completion) pair that invoke receives.
        super(2, completion);
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // The value argument is unused; the copy carries over only the captured target and bitmap,
        // so each run uses its own instance tied to the new completion.
        return new FilterSaveContinuation(this.target, this.bitmap, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Runs the step immediately, with Unit.INSTANCE as the incoming result.
        return ((FilterSaveContinuation) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ViewBindings.throwOnFailure(result);
        ((BlurViewModel) this.target.activity.viewModel$delegate.getValue()).outputBitmap.setValue(this.bitmap);
        // Unit is returned in the same call, so this step never suspends.
        return Unit.INSTANCE;
    }
}
