package com.fenrovio.Models;

/**
 * One entry of the practice player's queue; the player keeps a list of them.
 */
public class Practice {
}
