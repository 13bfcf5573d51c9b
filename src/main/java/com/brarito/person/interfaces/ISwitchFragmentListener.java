/*
 * Single-method callback that switches fragments by int position with a Bundle.
 */
package com.brarito.person.interfaces;

import android.os.Bundle;

public interface ISwitchFragmentListener {
    void switchFragment(int position, Bundle param);
}
