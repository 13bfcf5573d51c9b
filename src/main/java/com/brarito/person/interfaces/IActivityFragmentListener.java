/*
 * Host contract: switch fragments by position and Bundle, and supply K-typed data.
 */
package com.brarito.person.interfaces;

import android.os.Bundle;

public interface IActivityFragmentListener<K> {
    void switchFragment(int position, Bundle param);

    K getData();
}
