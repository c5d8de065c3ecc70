/*
 * Checks the trimmed nickname typed into the alter-nickname screen and then either asks that
 * screen to send the change or shows a tip toast.
 */
package com.ixsalin.activity.personal;

import android.view.View;

import com.ixsalin.R;

class NicknameClickListener implements View.OnClickListener {

    final AlterNicknameActivity activity;

    NicknameClickListener(AlterNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        String nickname = this.activity.nicknameInput.getText().toString().trim();

        // Trimming first means input made only of spaces counts as empty and gets the
        // empty-nickname tip.
        if (!nickname.equals("")) {

            // The limit is inclusive: a name of exactly eight characters, such as "abcdefgh", is
            // sent on.
            if (nickname.length() > 8) {
                this.activity.showToast(this.activity.getString(R.string.update_user_nick_length_tip));
            } else {
                this.activity.requestAlterNickname(nickname);
            }

        } else {

            this.activity.showToast(this.activity.getString(R.string.update_user_nick_empty_tip));
        }
    }

}
