/*
 * Callback that receives the position of a clicked item as an int.
 */
package com.fenrovio.Models;

public interface ItemClickListner {
    void onItemClick(int position);

}
