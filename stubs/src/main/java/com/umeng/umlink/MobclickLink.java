// Stand-in for the UMeng link SDK (com.umeng.umlink, deep links and deferred install links served
// by UMeng's servers; not on Maven Central). handleUMLinkURI parses the link it is given into its
// path and query parameters and calls the listener back; getInstallParams has no server to ask
// which link led to the install, so it reports an install without a link (empty params, Uri.EMPTY).
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;
import java.util.HashMap;

public class MobclickLink {
    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (listener == null) return;
        if (uri == null || uri.toString().isEmpty() || uri.isOpaque()) {
            listener.onError("invalid link: " + uri);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) params.put(name, uri.getQueryParameter(name));
        listener.onLink(uri.getPath(), params);
    }

    public static void getInstallParams(Context context, boolean clipBoardEnabled, UMLinkListener listener) {
        if (listener != null) listener.onInstall(new HashMap<>(), Uri.EMPTY);
    }
}
