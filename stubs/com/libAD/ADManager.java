// Stand-in for the Vigame SDK's ad manager (ad services are not rebuilt here): its ad callbacks.
package com.libAD;

public class ADManager {
    public interface AdParamCallback {
        void onStatusChanged(ADParam adParam, int status);

        void onRequestAddGameCoin(ADParam adParam, int type, int num, String reason);

        void onOpenResult(ADParam adParam, int result);
    }
}
