/*
 * Single callback passing an int count of correct answers.
 */
package com.fenrovio.Listeners;

public interface TestDetailsAdapterListener {
    void passCount(int correctCount);
}
