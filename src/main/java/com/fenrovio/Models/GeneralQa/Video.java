package com.fenrovio.Models.GeneralQa;

/** A video of a question: the same fields as an image. */
public class Video extends Image {
}
