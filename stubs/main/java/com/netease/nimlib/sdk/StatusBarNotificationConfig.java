// Plain stand-in of the NetEase NIM SDK for this project (see NIMClient): a plain config object;
// the stand-in shows no status bar notifications.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
}
