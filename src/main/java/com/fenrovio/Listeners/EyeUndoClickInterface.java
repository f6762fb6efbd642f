/*
 * Single callback carrying a boolean flag when an eye mark is undone.
 */
package com.fenrovio.Listeners;

public interface EyeUndoClickInterface {
    void eyeUndoClickInterface(boolean isWithoutEye);
}
