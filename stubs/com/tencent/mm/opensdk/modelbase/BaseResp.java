// Stand-in for the WeChat open SDK's response (not served): type 1 is a sign-in reply, errCode 0 success.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
