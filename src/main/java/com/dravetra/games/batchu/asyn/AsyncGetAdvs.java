/*
 * Fetches a list of ads from the games server on a background thread. The request is built from
 * config and signed with an MD5 app key. The empty taskPreExcute and taskPostExcute hooks run on
 * the UI thread before and after, so a subclass overrides them to react.
 */
package com.dravetra.games.batchu.asyn;

import android.content.Context;
import android.os.AsyncTask;

import com.dravetra.games.batchu.config.Utils;
import com.dravetra.games.batchu.objectImp.BatChuAdvsViewImp;
import com.dravetra.games.batchu.objects.BatChuAdvsView;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.libutility.StringUtility;

import java.util.ArrayList;
import java.util.List;

public class AsyncGetAdvs extends AsyncTask<String, Void, List<BatChuAdvsView>> {

    private Context context;

    public AsyncGetAdvs(Context context){
        this.context = context;
    }

    @Override
    protected void onPostExecute(List<BatChuAdvsView> result) {
        taskPostExcute(result);
    }

    @Override
    protected void onPreExecute() {
        taskPreExcute();
    }


    @Override
    protected List<BatChuAdvsView> doInBackground(String... params) {
        List<BatChuAdvsView> result = new ArrayList<BatChuAdvsView>();
        try {
            JsonRequest mJsonRequest = Utils.CopyFromConfigToJsonRequest(context);
            // The key source is platform id + request time + app version concatenated in this
            // order; reordering it changes the hash.
            String mStr = mJsonRequest.getAppPlatformId() + mJsonRequest.getRequestTime() + mJsonRequest.getAppVersion();
            String appKey = StringUtility.MD5Hash(mStr);
            mJsonRequest.setAppKey(appKey);
            // The execute() arguments are ignored; only the context passed to the constructor is
            // used.
            result = BatChuAdvsViewImp.getAdvs(
                    "http://games.example",
                    mJsonRequest);
        } catch (Exception ex) {
            // On an exception the empty list created above is returned, so taskPostExcute sees the
            // same result for a failure as for an empty reply.
            ex.printStackTrace();
        }
        return result;
    }

    protected void taskPreExcute() {

    }

    protected void taskPostExcute(List<BatChuAdvsView> result){

    }
}
