// Stand-in for the Tencent IM SDK (imsdk-plus, native, cloud service; not on Maven Central):
// one message: text, custom data or a file; V2TIMManager fills in id, sender, receiver and time when it is sent.
package com.tencent.imsdk.v2;

public class V2TIMMessage implements java.io.Serializable {
    String msgID, sender, userID, groupID;
    long timestamp;
    private final V2TIMTextElem textElem;
    private final V2TIMFileElem fileElem;
    private final byte[] customData;

    /** Stand-in only: a new unsent message; give one of text, filePath or customData. */
    public V2TIMMessage(String text, String filePath, byte[] customData) {
        textElem = text == null ? null : new V2TIMTextElem(text);
        fileElem = filePath == null ? null : new V2TIMFileElem(filePath);
        this.customData = customData;
    }

    public String getMsgID() { return msgID; }
    public String getSender() { return sender; }
    public String getUserID() { return userID; }
    public String getGroupID() { return groupID; }
    /** Seconds. */
    public long getTimestamp() { return timestamp; }
    public V2TIMTextElem getTextElem() { return textElem; }
    public V2TIMFileElem getFileElem() { return fileElem; }
    public byte[] getCustomData() { return customData; }

    @Override public String toString() {
        return textElem != null ? textElem.getText() : fileElem != null ? "[文件] " + new java.io.File(fileElem.getPath()).getName()
                : customData != null ? new String(customData) : "";
    }
}
