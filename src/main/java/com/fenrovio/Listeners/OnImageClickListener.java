/*
 * Single callback passing the url of a clicked image.
 */
package com.fenrovio.Listeners;

public interface OnImageClickListener {
     public void onImageClick(String url);
}
