// Stand-in for Tencent TUICore (TUIKit base module; not on Maven Central):
// marker of a service registered with TUICore.registerService.
package com.tencent.qcloud.tuicore.interfaces;

public interface ITUIService {
}
