/*
 * Stand-in for the fast scroller library whose resources com.quavoza.R names and which no package
 * registry serves. The app uses only its BubbleTextGetter, through which a list's adapter gives the
 * letter the scroller's bubble shows for a row; nothing in the app attaches a scroller.
 */
package com.quavoza;

public class RecyclerViewFastScroller {

    public interface BubbleTextGetter {
        String getTextToShowInBubble(int pos);
    }
}
