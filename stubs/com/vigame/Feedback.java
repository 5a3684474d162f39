// Stand-in for the Vigame SDK's Feedback panel (the SDK is not rebuilt here): open logs with tag "Vigame".
package com.vigame;

import android.util.Log;

public class Feedback {
    public static void open() {
        Log.i("Vigame", "Feedback.open");
    }
}
