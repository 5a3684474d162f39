// Stand-in for the Vigame SDK's Rank panel (the SDK is not rebuilt here): open logs with tag "Vigame".
package com.vigame;

import android.util.Log;

public class Rank {
    public static void open() {
        Log.i("Vigame", "Rank.open");
    }
}
