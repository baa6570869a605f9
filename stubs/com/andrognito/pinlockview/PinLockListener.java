/*
 * Stand-in for the PIN pad library com.andrognito.pinlockview, which no registry here serves:
 * what PinLockView tells its listener.
 */
package com.andrognito.pinlockview;

public interface PinLockListener {

    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
