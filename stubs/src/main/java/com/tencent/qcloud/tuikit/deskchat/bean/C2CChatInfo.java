// Stand-in for the Tencent Desk customer-service SDK (aideskcustomer; its own TUICore copy "deskcore"; not on Maven Central):
// a one-to-one chat.
package com.tencent.qcloud.tuikit.deskchat.bean;

public class C2CChatInfo extends ChatInfo {
}
