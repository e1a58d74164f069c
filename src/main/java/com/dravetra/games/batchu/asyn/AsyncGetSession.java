/*
 * Loads the current session's info from the games server on a background thread and passes it to
 * taskPostExcute on the UI thread. The request is copied from config and signed with an MD5 key
 * before the call. taskPreExcute runs on the UI thread before the work; both hooks are empty here.
 */
package com.dravetra.games.batchu.asyn;

import android.content.Context;
import android.os.AsyncTask;

import com.dravetra.games.batchu.config.Utils;
import com.dravetra.games.batchu.objectImp.SessionImp;
import com.dravetra.games.batchu.objects.Sessions;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.libutility.StringUtility;

public class AsyncGetSession extends AsyncTask<String, Void, Sessions> {

    private Context context;

    public AsyncGetSession(Context context){
        this.context = context;
    }

    @Override
    protected void onPostExecute(Sessions result) {
        taskPostExcute(result);
    }

    @Override
    protected void onPreExecute() {
        taskPreExcute();
    }


    @Override
    protected Sessions doInBackground(String... params) {
        // This new Sessions object is returned unchanged if the request setup or the server call
        // throws.
        Sessions result = new Sessions();
        try {
            JsonRequest mJsonRequest = Utils.CopyFromConfigToJsonRequest(context);
            // The key is the MD5 of customer id + identifier + request time + platform id, joined
            // in this order.
            String mStr = mJsonRequest.getCustomerId() + mJsonRequest.getIdentifier()
                    + mJsonRequest.getRequestTime() + mJsonRequest.getAppPlatformId();
            String appKey = StringUtility.MD5Hash(mStr);
            mJsonRequest.setAppKey(appKey);
            // The execute() arguments are not used; only the constructor's context feeds the
            // request.
            result = SessionImp.getSessionInfo(
                    "http://games.example",
                    mJsonRequest);
        } catch (Exception ex) {
            // Exceptions are printed and swallowed, so a failure reaches taskPostExcute as the
            // default Sessions object.
            ex.printStackTrace();
        }
        return result;
    }

    protected void taskPreExcute() {

    }

    protected void taskPostExcute(Sessions result){

    }
}
