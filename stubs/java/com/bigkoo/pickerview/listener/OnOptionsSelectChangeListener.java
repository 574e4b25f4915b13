// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by the registry:
// told the current indexes whenever a wheel of the option picker moves.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
