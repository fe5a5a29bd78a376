// Stand-in for the Tencent IM SDK (imsdk-plus, native, cloud service; not on Maven Central):
// a user's profile as read and written by getUsersInfo/setSelfInfo.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }
    public void setNickname(String nickName) { this.nickName = nickName; }

    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo c = new V2TIMUserFullInfo();
        c.userID = userID; c.nickName = nickName; c.faceUrl = faceUrl;
        return c;
    }
}
