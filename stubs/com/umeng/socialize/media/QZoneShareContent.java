// Stands in for Umeng social share: share content for one platform.
package com.umeng.socialize.media;

public class QZoneShareContent extends BaseShareContent {
}
