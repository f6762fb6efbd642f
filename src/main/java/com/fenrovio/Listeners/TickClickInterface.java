/*
 * Single callback passing the int position of a clicked tick.
 */
package com.fenrovio.Listeners;

public interface TickClickInterface {
    void TickClickedPosition(int position);
}
