/*
 * Callbacks passing four display or test flags on a switch, plus an update signal.
 */
package com.fenrovio.Listeners;

public interface SwitchListener {
    void onSwitch(boolean inInTest,boolean inInTestWithTransliteration,boolean inInTestWithoutTransliteration,boolean inShowTransliteration);
    void onUpdate();
}
