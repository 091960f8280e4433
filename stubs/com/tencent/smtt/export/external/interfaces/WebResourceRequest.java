// Stand-in for the X5 web-view's resource request (not served): only the URL is read.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();
}
