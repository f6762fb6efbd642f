/*
 * Single callback passing an int position for an eye click.
 */
package com.fenrovio.Listeners;

public interface EyeClickInterface {
    void highestEyeClickedPosition(int position);
}
