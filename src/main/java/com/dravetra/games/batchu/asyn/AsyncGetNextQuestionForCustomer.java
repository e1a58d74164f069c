/*
 * Fetches the customer's next question or questions from the games server, sending the current
 * session question list. Each returned question is marked with the pending status before the list
 * reaches the UI thread. taskPreExcute and taskPostExcute are empty hooks run on the UI thread
 * around the work.
 */
package com.dravetra.games.batchu.asyn;

import android.content.Context;
import android.os.AsyncTask;

import com.dravetra.games.batchu.config.Contants;
import com.dravetra.games.batchu.config.Utils;
import com.dravetra.games.batchu.objectImp.QuestionsImp;
import com.dravetra.games.batchu.objects.SessionQuestions;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.libutility.StringUtility;

import java.util.ArrayList;
import java.util.List;

public class AsyncGetNextQuestionForCustomer extends AsyncTask<String, Void, List<SessionQuestions>> {

    private Context context;
    /**
     * The list is kept by reference and read during doInBackground, so the caller should not
     * change it while the task runs.
     */
    private List<SessionQuestions> l_SyncSessionQuestionsView;

    public AsyncGetNextQuestionForCustomer(Context context, List<SessionQuestions> listObj){
        this.context = context;
        l_SyncSessionQuestionsView = listObj;
    }

    @Override
    protected void onPostExecute(List<SessionQuestions> result) {
        taskPostExcute(result);
    }

    @Override
    protected void onPreExecute() {
        taskPreExcute();
    }


    @Override
    protected List<SessionQuestions> doInBackground(String... params) {
        List<SessionQuestions> result = new ArrayList<SessionQuestions>();
        try {
            JsonRequest mJsonRequest = Utils.CopyFromConfigToJsonRequest(context);
            // The key source is customer id, identifier, request time and platform id concatenated
            // in this order, then MD5-hashed.
            String mStr = mJsonRequest.getCustomerId() + mJsonRequest.getIdentifier()
                    + mJsonRequest.getRequestTime() + mJsonRequest.getAppPlatformId();
            String appKey = StringUtility.MD5Hash(mStr);
            mJsonRequest.setAppKey(appKey);
            result = QuestionsImp.getNextQuestionForCustomer(
                    "http://games.example",
                    l_SyncSessionQuestionsView,
                    mJsonRequest);
            // The server call may return null; in that case nothing is marked and null is passed
            // on to taskPostExcute.
            if(result != null){
                for(int i= 0;  i < result.size(); i++){
                    SessionQuestions mQuestion = result.get(i);
                    // The status is set off the UI thread, so the UI only ever receives questions
                    // already marked pending.
                    mQuestion.setSesQStatusId(Contants.SesQStatus_Pending);
                }
            }
        } catch (Exception ex) {
            // If the call throws, the empty list from the start is returned, and no status changes
            // are made.
            ex.printStackTrace();
        }
        return result;
    }

    protected void taskPreExcute() {

    }

    protected void taskPostExcute(List<SessionQuestions> result){

    }
}
