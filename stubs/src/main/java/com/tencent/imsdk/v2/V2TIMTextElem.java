// Stand-in for the Tencent IM SDK (imsdk-plus, native, cloud service; not on Maven Central):
// the text of a text message.
package com.tencent.imsdk.v2;

public class V2TIMTextElem implements java.io.Serializable {
    private final String text;
    public V2TIMTextElem(String text) { this.text = text; }
    public String getText() { return text; }
}
