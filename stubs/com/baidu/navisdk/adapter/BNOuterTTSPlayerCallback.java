// Stands in for Baidu navigation: the hooks of an outside speech player.
package com.baidu.navisdk.adapter;

public interface BNOuterTTSPlayerCallback {
    int getTTSState();

    void releaseTTSPlayer();

    int playTTSText(String speech, int bPreempt);

    void phoneHangUp();

    void phoneCalling();

    void pauseTTS();

    void resumeTTS();

    void stopTTS();

    void initTTSPlayer();
}
