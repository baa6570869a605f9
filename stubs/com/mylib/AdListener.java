/*
 * Stand-in for the com.mylib custom ad library (ad services are not rebuilt here): there is never an ad to show.
 */
package com.mylib;

public interface AdListener {

    void onClosed();
}
