/*
 * Sends a session's nickname update off the UI thread. doInBackground builds a base request from
 * config and device data and sets its appKey to an MD5 of the customer id, identifier, request
 * time and app platform id. It then hands the session and request to Account.updateSessionNickName
 * on the default host. Any exception leaves an empty JsonResponse as the result, and onPreExecute
 * and onPostExecute forward to empty protected hooks that a subclass can override.
 */
package com.dravetra.games.batchu.asyn;

import android.content.Context;
import android.os.AsyncTask;

import com.dravetra.games.batchu.config.Contants;
import com.dravetra.games.batchu.config.Utils;
import com.dravetra.games.batchu.objectImp.Account;
import com.dravetra.games.batchu.objects.Sessions;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.commonobjects.JsonResponse;
import com.torberel.libutility.StringUtility;

public class AsyncUpdateNickName extends AsyncTask<String, Void, JsonResponse> {

	private Sessions mSessions;
	private Context context;

	public AsyncUpdateNickName(Context context, Sessions objs) {
		super();
		this.context = context;
		this.mSessions = objs;
	}

	@Override
	protected void onPostExecute(JsonResponse mJsonResponse) {
		taskPostExcute(mJsonResponse);
	}

	@Override
	protected void onPreExecute() {
		taskPreExcute();
	}

	@Override
	protected JsonResponse doInBackground(String... params) {

		JsonResponse result = new JsonResponse();

		JsonRequest mJsonRequest = Utils.CopyFromConfigToJsonRequest(context);

		// The leading empty string makes every + a string concatenation, so numeric fields are
		// joined as text in this order rather than summed.
		String mStr = "" + mJsonRequest.getCustomerId()
				+ mJsonRequest.getIdentifier() + mJsonRequest.getRequestTime()
				+ mJsonRequest.getAppPlatformId();

		String appKey = StringUtility.MD5Hash(mStr);

		mJsonRequest.setAppKey(appKey);

		try {
			result = Account.updateSessionNickName(
					Contants.defaultHostDomain, mSessions, mJsonRequest);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}

	protected void taskPreExcute() {

	}

	protected void taskPostExcute(JsonResponse mJsonResponse) {

	}
}
