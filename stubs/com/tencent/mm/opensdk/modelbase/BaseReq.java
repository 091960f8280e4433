// Stand-in for the WeChat open SDK's request (not served).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
