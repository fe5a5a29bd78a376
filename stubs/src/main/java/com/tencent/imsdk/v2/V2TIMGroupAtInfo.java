// Stand-in for the Tencent IM SDK (imsdk-plus, native, cloud service; not on Maven Central):
// an @-mention in a group message (passed along as a Serializable extra only).
package com.tencent.imsdk.v2;

public class V2TIMGroupAtInfo implements java.io.Serializable {
}
