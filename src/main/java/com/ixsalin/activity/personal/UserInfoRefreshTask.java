/*
 * A Runnable that, when run, tells the activity's feedback agent to update its user info.
 */
package com.ixsalin.activity.personal;

class UserInfoRefreshTask implements Runnable {
	final PersonalActivity activity;

	UserInfoRefreshTask(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.feedbackAgent.updateUserInfo();
	}

}
