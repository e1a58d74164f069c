/*
 * Sends the given session questions to the games server in the background. The server's
 * JsonResponse goes to taskPostExcute on the UI thread. The request comes from config and is
 * signed with an MD5 key of customer id, identifier, request time and platform id. taskPreExcute
 * runs on the UI thread before the work; both hooks are empty here.
 */
package com.dravetra.games.batchu.asyn;

import android.content.Context;
import android.os.AsyncTask;

import com.dravetra.games.batchu.config.Utils;
import com.dravetra.games.batchu.objectImp.QuestionsImp;
import com.dravetra.games.batchu.objects.SessionQuestions;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.commonobjects.JsonResponse;
import com.torberel.libutility.StringUtility;

import java.util.List;

public class AsyncSynQuestion extends AsyncTask<String, Void, JsonResponse> {

    private Context context;
    /**
     * The questions are held by reference and read on the background thread when the sync runs.
     */
    private List<SessionQuestions> listQuestion;

    public AsyncSynQuestion(Context context, List<SessionQuestions> listQuestion){
        this.context = context;
        this.listQuestion = listQuestion;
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

        // Only the server call is inside the try; a failure while building or signing the request
        // is not caught here.
        JsonRequest mJsonRequest = Utils.CopyFromConfigToJsonRequest(context);
        String mStr = mJsonRequest.getCustomerId() + mJsonRequest.getIdentifier()
                + mJsonRequest.getRequestTime() + mJsonRequest.getAppPlatformId();
        String appKey = StringUtility.MD5Hash(mStr);
        mJsonRequest.setAppKey(appKey);
        try {
            // The execute() arguments are ignored; the list passed to the constructor is what gets
            // sent.
            result = QuestionsImp.syncSessionQuestions(
                    "http://games.example",
                    listQuestion,
                    mJsonRequest);
        } catch (Exception ex) {
            // On an exception the empty JsonResponse from the start is returned, so success must
            // be judged from its contents.
            ex.printStackTrace();
        }
        return result;
    }

    protected void taskPreExcute() {

    }

    protected void taskPostExcute(JsonResponse result){

    }
}
