/*
 * Single callback passing a boolean flag when a tick is undone.
 */
package com.fenrovio.Listeners;

public interface TickUndoClickInterface {
    void tickUndoClickInterface(boolean isWithoutTick);
}
