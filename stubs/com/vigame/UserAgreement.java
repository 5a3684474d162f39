// Stand-in for the Vigame SDK's UserAgreement panel (the SDK is not rebuilt here): open logs with tag "Vigame".
package com.vigame;

import android.util.Log;

public class UserAgreement {
    public static void open() {
        Log.i("Vigame", "UserAgreement.open");
    }
}
