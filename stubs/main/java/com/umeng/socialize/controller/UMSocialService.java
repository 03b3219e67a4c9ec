// Plain stand-in of the Umeng social SDK for this project: a plain service object; the app calls
// none of its members.
package com.umeng.socialize.controller;

public class UMSocialService {
}
