// Stand-in for the Vigame SDK's notice panel (the SDK is not rebuilt here): open logs with tag
// "Vigame".
package unnamed;

import android.util.Log;

public class cp {
    public static void open() {
        Log.i("Vigame", "cp.open");
    }
}
