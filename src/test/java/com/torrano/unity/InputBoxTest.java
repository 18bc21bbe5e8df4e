/*
 * Drives the activity's floating text box. showEditBox adds or reuses an EditText as the last
 * child of the content view and shows it with the soft keyboard; the Done action or hideEditBox
 * hides both again. The helpers locate that box and read keyboard visibility from the input method
 * shadow.
 */
package com.torrano.unity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Test;

public class InputBoxTest extends UnityTestBase {
	EditText box() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The box is found as the content view's last child, so this relies on nothing being added
		// after it.
		return (EditText) content.getChildAt(content.getChildCount() - 1);
	}

	boolean keyboard() {
		return shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
	}

	@Test
	public void showTypeDone() {
		// Arguments in order are text, length limit, left, top, text size, width and height. The
		// limit of 5 cuts the initial text to hello and later cuts the returned text to abcde.
		activity.showEditBox("hello world", "5", "10", "20", "30", "200", "60");
		idle();
		EditText box = box();
		FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) box.getLayoutParams();
		assertEquals(View.VISIBLE, box.getVisibility());
		assertEquals("hello", box.getText().toString());
		assertEquals("10 20 200 60 30.0", p.leftMargin + " " + p.topMargin + " " + p.width + " " + p.height + " " + box.getTextSize());
		assertTrue(keyboard());
		box.setText("abcdefgh");
		box.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertTrue(sent("OnEditBoxReturn", "abcde"));
		assertEquals(View.GONE, box.getVisibility());
		assertFalse(keyboard());
	}

	@Test
	public void setTextHideResume() {
		activity.showEditBox("a", "10", "0", "0", "20", "100", "40");
		idle();
		EditText box = box();
		activity.SetInputEditorText("new");
		idle();
		assertEquals("new", box.getText().toString());
		activity.hideEditBox();
		idle();
		assertEquals(View.GONE, box.getVisibility());
		activity.showEditBox("b", "10", "0", "0", "20", "100", "40");
		idle();
		// Showing the box again reuses the same view instead of adding a second one.
		assertSame(box, box());
		assertEquals(View.VISIBLE, box.getVisibility());
		// A pause followed by a resume hides a visible box.
		controller.pause().resume();
		assertEquals(View.GONE, box.getVisibility());
	}
}
