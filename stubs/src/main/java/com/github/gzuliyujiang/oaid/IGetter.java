// Stand-in for Android_CN_OAID's result callback (com.github.gzuliyujiang.oaid, not on Maven Central).
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
