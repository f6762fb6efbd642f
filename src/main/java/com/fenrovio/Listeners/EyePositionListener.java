/*
 * Single callback reporting an eye position as an int.
 */
package com.fenrovio.Listeners;

public interface EyePositionListener {
    void onEyePosition(int position);
}
