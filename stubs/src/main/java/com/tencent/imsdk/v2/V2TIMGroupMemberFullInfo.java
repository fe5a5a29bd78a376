// Stand-in for the Tencent IM SDK (imsdk-plus, native, cloud service; not on Maven Central):
// one member of a group, with the member's profile name and avatar.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo extends V2TIMUserInfo {
}
