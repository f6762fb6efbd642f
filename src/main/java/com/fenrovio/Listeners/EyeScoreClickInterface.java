/*
 * Single callback passing the int position of a clicked eye item.
 */
package com.fenrovio.Listeners;

public interface EyeScoreClickInterface {
    void eyeClickedPosition(int position);
}
