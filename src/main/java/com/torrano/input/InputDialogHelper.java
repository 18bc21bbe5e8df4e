package com.torrano.input;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torrano.unity.GameActivity;

/**
 * One EditText over the game for GameActivity's edit box. The keyboard's done action sends its
 * text to Unity as OnEditBoxReturn and hides it.
 */
public class InputDialogHelper
{
	EditText _editText;

	/**
	 * Builds the box, hidden, over the activity's content on its UI thread.
	 */
	public void StartInputDialogHandler(final Activity activity)
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				_editText = new EditText(activity);
				_editText.setSingleLine(true);
				_editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
				_editText.setVisibility(View.GONE);
				_editText.setOnEditorActionListener(new TextView.OnEditorActionListener()
				{
					@Override
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
					{
						if (actionId != EditorInfo.IME_ACTION_DONE)
							return false;
						((GameActivity) activity).callUnity("OnEditBoxReturn", v.getText().toString());
						hideEitBoxMessage();
						return true;
					}
				});
				activity.addContentView(_editText, new FrameLayout.LayoutParams(0, 0));
			}
		});
	}

	/**
	 * Numbers come as text; x, y, width, height and font size are in pixels.
	 */
	public void showInputDialog(String defaultMessage, String length, String x, String y, String fontSize, String boxWidth, String boxHeight)
	{
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Integer.parseInt(boxWidth), Integer.parseInt(boxHeight), Gravity.LEFT | Gravity.TOP);
		params.leftMargin = Integer.parseInt(x);
		params.topMargin = Integer.parseInt(y);
		_editText.setLayoutParams(params);
		_editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat(fontSize));
		// The limit is set before the text, so a longer default message is cut to it.
		_editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Integer.parseInt(length)) });
		_editText.setText(defaultMessage);
		_editText.setVisibility(View.VISIBLE);
		_editText.requestFocus();
		keyboard().showSoftInput(_editText, 0);
	}

	public void hideEitBoxMessage()
	{
		if (_editText.getVisibility() != View.VISIBLE)
			return;
		keyboard().hideSoftInputFromWindow(_editText.getWindowToken(), 0);
		_editText.setVisibility(View.GONE);
	}

	public void SetInputEditorText(String str)
	{
		_editText.setText(str);
	}

	InputMethodManager keyboard()
	{
		return (InputMethodManager) _editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
