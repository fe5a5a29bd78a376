// Stand-in for UMeng push's OPPO vendor channel (org.android.agoo.oppo, needs the OPPO push service
// on an OPPO phone): there is no vendor push service here, so registering does nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
