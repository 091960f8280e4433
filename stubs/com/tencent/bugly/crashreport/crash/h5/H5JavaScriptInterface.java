// Stand-in for Bugly's page-error bridge (not served): only the type is used.
package com.tencent.bugly.crashreport.crash.h5;

public class H5JavaScriptInterface {
}
