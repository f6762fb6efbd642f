/*
 * Single callback passing the int position of an eye click.
 */
package com.fenrovio.Listeners;

public interface EyeIdClickInterface {
    void eyeClickedPosition(int position);
}
