// Stand-in for the Vigame SDK's pay result (the SDK is not rebuilt here): the payId and the
// result code, 0 meaning paid.
package unnamed;

public class ay {
    private final int payId;
    private final int payResult;

    public ay(int payId, int payResult) {
        this.payId = payId;
        this.payResult = payResult;
    }

    public int getPayId() {
        return payId;
    }

    public int getPayResult() {
        return payResult;
    }
}
