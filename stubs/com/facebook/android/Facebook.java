// Stand-in for the old Facebook SDK: no sign-in or Facebook service is reached from this project.
// dialog shows the post it is handed, and its Share and Cancel answer the listener.
package com.facebook.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;

public class Facebook {
	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public Facebook(String appId) {
	}

	public void dialog(Context context, String action, final Bundle parameters, final DialogListener listener) {
		AlertDialog.Builder post = new AlertDialog.Builder(context);
		post.setTitle(parameters.getString("name"));
		post.setMessage(parameters.getString("caption") + "\n" + Html.fromHtml(parameters.getString("description")));
		post.setPositiveButton("Share", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				listener.onComplete(new Bundle());
			}
		});
		post.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				listener.onCancel();
			}
		});
		post.show();
	}
}
