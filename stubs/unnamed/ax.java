// Stand-in for the Vigame SDK's pay callbacks (the SDK is not rebuilt here).
package unnamed;

public class ax {
    public interface b {
        void onInitPayAgentFinish(at initPayAgentResult);

        void onPayFinish(ay payResult);
    }
}
