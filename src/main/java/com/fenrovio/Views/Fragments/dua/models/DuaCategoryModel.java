package com.fenrovio.Views.Fragments.dua.models;

/** A dua category; only the type of an unused list in CategoriesFragment. */
public class DuaCategoryModel {
}
