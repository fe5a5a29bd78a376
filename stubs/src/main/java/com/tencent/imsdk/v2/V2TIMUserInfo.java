// Stand-in for the Tencent IM SDK (imsdk-plus, native, cloud service; not on Maven Central):
// a user's public profile.
package com.tencent.imsdk.v2;

public class V2TIMUserInfo implements java.io.Serializable {
    String userID, nickName, faceUrl;
    public String getUserID() { return userID; }
    public String getNickName() { return nickName; }
    public String getFaceUrl() { return faceUrl; }
}
