/*
 * Single-method callback that receives one untyped result object.
 */
package appopenads;

public interface ResultCallback {
    void onResult(Object obj);
}
