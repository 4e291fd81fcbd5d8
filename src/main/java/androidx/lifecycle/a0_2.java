/*
 * Gives MutableLiveData short member names: i sets and d reads the value on the main thread, k and
 * report post it from any thread, and e observes it for a lifecycle owner.
 */
package androidx.lifecycle;

/** MutableLiveData under the short member names the decompiled callers use. */
public class a0_2<T> extends MutableLiveData<T> {

    public a0_2() {
    }

    public a0_2(T value) {
        super(value);
    }

    public final void i(T value) {
        setValue(value);
    }

    public final void k(T value) {
        postValue(value);
    }

    public final T d() {
        return getValue();
    }

    public final void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public final void report(T value) {
        postValue(value);
    }
}
