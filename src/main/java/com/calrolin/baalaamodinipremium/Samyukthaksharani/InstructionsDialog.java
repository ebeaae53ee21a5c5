/*
 * Builds its layout in the constructor, so the text can be set before show and the dialog can be
 * shown again after OK dismisses it.
 */
package com.calrolin.baalaamodinipremium.Samyukthaksharani;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calrolin.samyukthaksharani.R;

/**
 * Shows an instruction text with an OK button that closes the dialog.
 */
public class InstructionsDialog extends Dialog implements View.OnClickListener {
	private TextView textView;

	public InstructionsDialog(Context context) {
		super(context);
		// Must run before findViewById, which looks only in this dialog's content.
		setContentView(R.layout.instructions);
		textView = (TextView) findViewById(R.id.instructiontext);
		findViewById(R.id.ok).setOnClickListener(this);
	}

	public void setTextViewString(String text) {
		textView.setText(text);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
