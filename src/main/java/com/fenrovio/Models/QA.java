package com.fenrovio.Models;

/**
 * A question as QAListener hands it on. No code reads its members.
 */
public class QA {
}
