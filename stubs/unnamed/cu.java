// Stand-in for the Vigame SDK's analytics (the SDK is not rebuilt here): each call logs its name,
// the event and its map with tag "Vigame".
package unnamed;

import android.util.Log;

import java.util.HashMap;

public class cu {
    public static void init() {
        Log.i("Vigame", "cu.init");
    }

    public static void event(String eventName) {
        Log.i("Vigame", "cu.event " + eventName);
    }

    public static void event(String eventName, String label) {
        Log.i("Vigame", "cu.event " + eventName + " " + label);
    }

    public static void event(String eventName, HashMap<String, String> keyValue) {
        Log.i("Vigame", "cu.event " + eventName + " " + keyValue);
    }

    public static void eventValue(String eventName, HashMap<String, String> keyValue, int value) {
        Log.i("Vigame", "cu.eventValue " + eventName + " " + keyValue + " " + value);
    }
}
