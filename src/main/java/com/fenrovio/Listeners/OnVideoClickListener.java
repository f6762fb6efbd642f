/*
 * Single callback passing the string of a clicked video item.
 */
package com.fenrovio.Listeners;

public interface OnVideoClickListener {
   public void onVideoItemClicked(String video);
}
