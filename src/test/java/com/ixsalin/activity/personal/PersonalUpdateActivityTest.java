/*
 * Tests the profile screen reached from the personal centre's info row: the fields it shows and
 * edits to nickname, avatar and password. Edits that save are run on students added by newStudent,
 * so the shared accounts stay as other tests expect, while the refusal tests save nothing. Child
 * screens are built from captured intents, and their results are fed back to the profile screen by
 * hand with receiveResult.
 */
package com.ixsalin.activity.personal;

import static com.ixsalin.activity.personal.PersonalActivityTest.account;
import static com.ixsalin.activity.personal.PersonalActivityTest.newStudent;
import static com.ixsalin.activity.personal.PersonalActivityTest.start;
import static com.ixsalin.activity.personal.PersonalActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsalin.AppTestRunner;
import com.ixsalin.R;
import com.ixsalin.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile screen (personal centre header): nickname, avatar and password. */
@RunWith(AppTestRunner.class)
public class PersonalUpdateActivityTest {

	private static PersonalUpdateActivity open(String phone) throws Exception {
		// Goes through the real path: log in, open the centre, then click the info row.
		PersonalActivity personal = PersonalActivityTest.open(phone).get();
		personal.findViewById(R.id.user_info_layout).performClick();
		return start(PersonalUpdateActivity.class, Screens.next(personal));
	}

	@Test
	public void showsTheNickGradeCampusAndSchool() throws Exception {
		PersonalUpdateActivity update = open("13800138003");
		assertEquals("小丽", text(update, R.id.activity_personal_item_nick_text));
		assertEquals("初中初一", text(update, R.id.activity_personal_item_grade_text));
		assertEquals("杭州西湖校区", text(update, R.id.activity_personal_item_campus_text));
		assertEquals("杭州市十三中", text(update, R.id.activity_personal_item_school_add_text));
	}

	@Test
	public void aNewNicknameIsSavedAndShown() throws Exception {
		String phone = "13911000002";
		// A student of its own, so the saved nickname touches no shared account.
		newStudent(phone);
		PersonalUpdateActivity update = open(phone);
		update.findViewById(R.id.activity_personal_item_nick_text).performClick();
		ShadowActivity.IntentForResult started = Shadows.shadowOf(update).getNextStartedActivityForResult();
		// The nickname editor is started for a result with request code 6.
		assertEquals(6, started.requestCode);
		AlterNicknameActivity alter = start(AlterNicknameActivity.class, started.intent);
		((EditText) alter.findViewById(R.id.input_text)).setText("刚刚好");
		alter.findViewById(R.id.activity_title_bar_right_tv).performClick();
		// The editor finishes only after the server has saved the nickname.
		Screens.waitFor(alter::isFinishing);
		assertEquals("刚刚好", account(phone).getJSONObject("user").getString("nick"));
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(alter).getResultCode());
		// Robolectric does not route results between separately built activities, so the editor's
		// result is delivered to the profile screen directly.
		Shadows.shadowOf(update).receiveResult(started.intent, Activity.RESULT_OK, Shadows.shadowOf(alter).getResultIntent());
		assertEquals("刚刚好", text(update, R.id.activity_personal_item_nick_text));
	}

	@Test
	public void anEmptyOrLongNicknameIsRefused() throws Exception {
		Screens.logIn();
		AlterNicknameActivity alter = start(AlterNicknameActivity.class, null);
		EditText input = alter.findViewById(R.id.input_text);
		// Whitespace alone is refused as empty; the nine-character name that follows is refused as
		// too long.
		input.setText("  ");
		alter.findViewById(R.id.activity_title_bar_right_tv).performClick();
		assertEquals(alter.getString(R.string.update_user_nick_empty_tip), ShadowToast.getTextOfLatestToast());
		input.setText("一二三四五六七八九");
		alter.findViewById(R.id.activity_title_bar_right_tv).performClick();
		assertEquals(alter.getString(R.string.update_user_nick_length_tip), ShadowToast.getTextOfLatestToast());
		// After settling, the editor is still open, so neither refusal saved or finished.
		Screens.settle();
		assertFalse(alter.isFinishing());
	}

	@Test
	public void aPictureFromTheGalleryIsCroppedAndUploadedAsTheAvatar() throws Exception {
		String phone = "13911000003";
		newStudent(phone);
		PersonalUpdateActivity update = open(phone);
		String before = account(phone).getJSONObject("file").getString("small_url");
		update.findViewById(R.id.activity_personal_avatar).performClick();
		// Item 1 of the avatar choice dialog starts the gallery pick.
		Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ShadowActivity.IntentForResult pick = Shadows.shadowOf(update).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// A media content URI is returned as the picked picture, which leads to a crop request.
		Shadows.shadowOf(update).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		ShadowActivity.IntentForResult crop = Shadows.shadowOf(update).getNextStartedActivityForResult();
		assertEquals(3, crop.requestCode);
		// The cropped image comes back as a 160×160 bitmap in the "data" extra, which the screen
		// uploads.
		Shadows.shadowOf(update).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888)));
		// The upload is done once the server's small_url differs from the value read before.
		Screens.waitFor(() -> !before.equals(account(phone).getJSONObject("file").getString("small_url")));
		assertNotEquals(before, account(phone).getJSONObject("file").getString("small_url"));
		Screens.settle();
		// The app's cached file record must also carry the new URL.
		assertEquals(account(phone).getJSONObject("file").getString("small_url"), update.app.getFile().getSmall_url());
		assertEquals(update.getString(R.string.change_password_confirm_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void thePasswordIsChanged() throws Exception {
		// a student of its own: no other test logs in with this password
		String phone = "13911000001";
		newStudent(phone);
		PersonalUpdateActivity update = open(phone);
		update.findViewById(R.id.activity_personal_item_password).performClick();
		AlterPasswordActivity alter = start(AlterPasswordActivity.class, Screens.next(update));
		fill(alter, "abc123", "xyz789", "xyz789");
		Screens.waitFor(alter::isFinishing);
		// The server keeps the password as a plain field on the account root, so the new value is
		// compared directly.
		assertEquals("xyz789", account(phone).getString("password"));
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Fills old, new and confirm fields and taps submit at once.
	 */
	private static void fill(AlterPasswordActivity alter, String old, String next, String again) {
		((EditText) alter.findViewById(R.id.input_oldpassword)).setText(old);
		((EditText) alter.findViewById(R.id.input_newpassword)).setText(next);
		((EditText) alter.findViewById(R.id.input_confirmpassword)).setText(again);
		alter.findViewById(R.id.activity_title_bar_right_tv).performClick();
	}

	@Test
	public void aPasswordChangeIsRefusedUntilTheFormIsRightAndTheOldOneMatches() throws Exception {
		Screens.logIn("13800138003", Screens.PASSWORD);
		AlterPasswordActivity alter = start(AlterPasswordActivity.class, null);
		// Each row pairs with the toast at the same index: empty new password, too short, confirm
		// mismatch, then new equal to old.
		String[][] refusals = { { "abc123", "", "" }, { "abc", "abc1234", "abc1234" }, { "abc123", "abc1234", "abc1235" },
				{ "abc123", "abc123", "abc123" } };
		int[] toasts = { R.string.password_not_null, R.string.password_limit, R.string.password_not_same,
				R.string.password_not_equal };
		// These checks toast without waiting, so each assertion follows its fill directly.
		for (int i = 0; i < toasts.length; i++) {
			fill(alter, refusals[i][0], refusals[i][1], refusals[i][2]);
			assertEquals(alter.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
		}
		// A well-formed change with the wrong old password reaches the server, whose refusal
		// arrives asynchronously.
		fill(alter, "wrong1", "abc1234", "abc1234");
		Screens.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(alter.isFinishing());
		// The shared classmate's password stays abc123, which other tests log in with.
		assertEquals("abc123", account("13800138003").getString("password"));
	}
}
