// Stand-in for the Vigame SDK's ad parameters (ad services are not rebuilt here): the position.
package com.libAD;

public class ADParam {
    private final String positionName;

    public ADParam(String positionName) {
        this.positionName = positionName;
    }

    public String getPositionName() {
        return positionName;
    }
}
