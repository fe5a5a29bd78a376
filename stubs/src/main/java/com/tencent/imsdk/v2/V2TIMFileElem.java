// Stand-in for the Tencent IM SDK (imsdk-plus, native, cloud service; not on Maven Central):
// the local file of a file message.
package com.tencent.imsdk.v2;

public class V2TIMFileElem implements java.io.Serializable {
    private final String path;
    public V2TIMFileElem(String path) { this.path = path; }
    public String getPath() { return path; }
}
