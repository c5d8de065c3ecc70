// Stands in for Umeng social share: the share session handed back to SnsPostListener.onComplete.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
