/*
 * Sends the given list of session score increments to the games server off the UI thread. The
 * server's JsonResponse then goes to taskPostExcute on the UI thread. The request is taken from
 * config and carries an MD5 app key built from four of its fields. taskPreExcute runs before the
 * work; both hooks are empty.
 */
package com.dravetra.games.batchu.asyn;

import android.content.Context;
import android.os.AsyncTask;

import com.dravetra.games.batchu.config.Utils;
import com.dravetra.games.batchu.objectImp.SessionScoreImp;
import com.dravetra.games.batchu.objects.SessionScoreIncrements;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.commonobjects.JsonResponse;
import com.torberel.libutility.StringUtility;

import java.util.List;

public class AsyncSessionScoreIncrements extends AsyncTask<String, Void, JsonResponse> {

    private Context context;
    /**
     * The list is kept by reference and read during doInBackground, so entries added later may or
     * may not be sent.
     */
    private List<SessionScoreIncrements> listIncrements;

    public AsyncSessionScoreIncrements(Context context,List<SessionScoreIncrements> listIncrements){
        this.context = context;
        this.listIncrements = listIncrements;
    }

    @Override
    protected void onPostExecute(JsonResponse result) {
        taskPostExcute(result);
    }

    @Override
    protected void onPreExecute() {
        taskPreExcute();
    }


    @Override
    protected JsonResponse doInBackground(String... params) {
        JsonResponse result = new JsonResponse();

        // Request setup and hashing sit outside the try, so exceptions from them are not caught
        // here.
        JsonRequest mJsonRequest = Utils.CopyFromConfigToJsonRequest(context);
        // The MD5 source is customer id + identifier + request time + platform id, in this order.
        String mStr = mJsonRequest.getCustomerId() + mJsonRequest.getIdentifier()
                + mJsonRequest.getRequestTime() + mJsonRequest.getAppPlatformId();
        String appKey = StringUtility.MD5Hash(mStr);
        mJsonRequest.setAppKey(appKey);
        try {
            result = SessionScoreImp.syncSessionScoreIncrements(
                    "http://games.example",
                    listIncrements,
                    mJsonRequest);
        } catch (Exception ex) {
            // A failed upload is printed and swallowed; taskPostExcute then gets the empty
            // JsonResponse rather than an error.
            ex.printStackTrace();
        }
        return result;
    }

    protected void taskPreExcute() {

    }

    protected void taskPostExcute(JsonResponse result){

    }
}
