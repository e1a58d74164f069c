/*
 * Loads the customer's account info from the games server in the background and hands it to
 * taskPostExcute on the UI thread. The request comes from config, with an MD5 key of customer id,
 * identifier, request time and platform id. taskPreExcute runs first, also on the UI thread.
 */
package com.dravetra.games.batchu.asyn;

import android.content.Context;
import android.os.AsyncTask;

import com.dravetra.games.batchu.config.Utils;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.libaccount.objects.base.CustomersJson;
import com.torberel.libaccount.objects.imp.CustomersJsonImp;
import com.torberel.libutility.StringUtility;

public class AsyncGetCustomerInfo extends AsyncTask<String, Void, CustomersJson> {

    private Context context;

    public AsyncGetCustomerInfo(Context context){
        this.context = context;
    }

    @Override
    protected void onPostExecute(CustomersJson result) {
        taskPostExcute(result);
    }

    @Override
    protected void onPreExecute() {
        taskPreExcute();
    }


    @Override
    protected CustomersJson doInBackground(String... params) {
        // This default object is what comes back if building the request or the server call
        // throws.
        CustomersJson result = new CustomersJson();
        try {
            JsonRequest mJsonRequest = Utils.CopyFromConfigToJsonRequest(context);
            // The four fields are concatenated in this order before hashing; the ad request uses a
            // different field set.
            String mStr = mJsonRequest.getCustomerId() + mJsonRequest.getIdentifier()
                    + mJsonRequest.getRequestTime() + mJsonRequest.getAppPlatformId();
            String appKey = StringUtility.MD5Hash(mStr);
            mJsonRequest.setAppKey(appKey);
            result = CustomersJsonImp.GetInfo(
                    context,
                    "http://games.example",
                    mJsonRequest);
        } catch (Exception ex) {
            // The exception is printed and swallowed, so callers get the empty CustomersJson
            // instead of an error.
            ex.printStackTrace();
        }
        return result;
    }

    protected void taskPreExcute() {

    }

    protected void taskPostExcute(CustomersJson result){

    }
}
