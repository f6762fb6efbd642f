/*
 * Lets the category list report the tapped category to its host.
 */
package com.fenrovio.Views.Fragments.dua.interfaces;

import com.fenrovio.Views.Fragments.dua.models.Title;

/** A tapped dua category. */
public interface OnDuaCategorySelected {
    void onCategorySelected(Title category);
}
