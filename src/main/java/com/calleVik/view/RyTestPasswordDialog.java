/*
 * Shows a cancelable password prompt. When the trimmed entry matches a fixed string, it hands the
 * dialog to the caller's ActionListener; a wrong entry closes the dialog and shows a toast. Theme,
 * layout and views are looked up by resource name in onCreate, so they exist only once the dialog
 * is first shown.
 */
package com.calleVik.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rongyao.common.toast.Toaster;
import com.peltetra.means.OutilTool;
import com.peltetra.means.ResourceUtil;
import com.calleVik.view.com.RyComDialog;
import com.calleVik.view.com.RyDialog;

public class RyTestPasswordDialog extends RyComDialog {

	/**
	 * Receives the dialog on a correct entry; it is not null-checked, so it must be non-null
	 * before a correct password is confirmed.
	 */
	private final ActionListener actionListener;

	public interface ActionListener {

		void authSuccess(RyDialog dialog);

	}

	public RyTestPasswordDialog(Context context, ActionListener actionListener) {
		super(context);
		this.actionListener = actionListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		getContext().setTheme(OutilTool.getIdByName("ry_style_dialog", "style", getContext().getPackageName(), getContext()));
		View view = View.inflate(getContext(), ResourceUtil.getLayoutId(getContext(), "ry_test_password_dialog"), null);
		setContentView(view);
		setCancelable(true);
		final EditText etPassword = findViewById(ResourceUtil.getViewId(getContext(), "et_password"));
		TextView tvPositive = findViewById(ResourceUtil.getViewId(getContext(), "tv_positive"));
		tvPositive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String password = etPassword.getText().toString().trim();
				// On a match the dialog stays open; the listener gets the dialog so it decides
				// whether and when to dismiss it.
				if (password.equals("TEST_PASSWORD_PLACEHOLDER")) {
					actionListener.authSuccess(RyTestPasswordDialog.this);
				} else {
					dismiss();
					Toaster.show("密码认证错误");
				}
			}
		});
	}

}
