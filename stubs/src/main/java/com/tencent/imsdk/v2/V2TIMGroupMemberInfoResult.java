// Stand-in for the Tencent IM SDK (imsdk-plus, native, cloud service; not on Maven Central):
// a group's member list.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupMemberInfoResult {
    private final List<V2TIMGroupMemberFullInfo> memberInfoList;
    V2TIMGroupMemberInfoResult(List<V2TIMGroupMemberFullInfo> list) { memberInfoList = list; }
    public List<V2TIMGroupMemberFullInfo> getMemberInfoList() { return memberInfoList; }
    /** 0: this was the last page (the stand-in answers the whole list in one page). */
    public long getNextSeq() { return 0; }
}
