/*
 * Callback that receives a single int value when a value changes.
 */
package unnamed;

public interface OnValueChangedListener {
    void onValueChanged(int value);
}
