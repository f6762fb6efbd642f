package com.fenrovio.Models;

/** A chapter of the juz audio spinner; only the listeners' signatures name it. */
public class SpinnerchapterlistModel {
}
