// Stand-in for Tencent TUICore (TUIKit base module; not on Maven Central):
// login options.
package com.tencent.qcloud.tuicore.interfaces;

public class TUILoginConfig {
    private int logLevel;
    public int getLogLevel() { return logLevel; }
    public void setLogLevel(int logLevel) { this.logLevel = logLevel; }
}
