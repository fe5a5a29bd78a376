// Stand-in for the Tencent IM SDK (imsdk-plus, native, cloud service; not on Maven Central):
// a joined group.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    final String groupID;
    final java.util.LinkedHashSet<String> members = new java.util.LinkedHashSet<>();
    V2TIMGroupInfo(String groupID) { this.groupID = groupID; }
    public String getGroupID() { return groupID; }
    public String getGroupName() { return groupID; }
}
