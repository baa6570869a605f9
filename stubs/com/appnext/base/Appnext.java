/*
 * Stand-in for the Appnext SDK (ad services are not rebuilt here): no ad ever fills.
 */
package com.appnext.base;

import android.content.Context;

public class Appnext {

    public static void init(Context context) {
    }
}
