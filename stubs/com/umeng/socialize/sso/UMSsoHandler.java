// Stands in for Umeng social share: a platform's sign-in handler; adding it is accepted.
package com.umeng.socialize.sso;

public class UMSsoHandler {

    public void addToSocialSDK() {
    }
}
