/*
 * Base activity that gives its subclasses a server game session, background loading of question
 * blocks, upload of locally recorded answers, sound playback and counted access to the local
 * database. On create, and again on demand from loadNewBlockForCustomer, it chains account
 * creation, session fetch and a rewrite of the local session row; a flag lets the session step
 * resume a block load it had to defer. The database work in the session, sync and ad methods is
 * bracketed by openDataBase and closeDateBase, whose counters let nested pairs share one open
 * helper. The sync methods read unsynced rows, send them through async tasks, and mark them synced
 * only when the server status parses to 1; question sync then chains into log and score-increment
 * sync. initSounds must run before playSound, MediaPlayer music is stopped on pause, and pooled
 * sounds are released on destroy.
 */
package com.dravetra.games.batchu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.dravetra.games.batchu.account.CreateAccount;
import com.dravetra.games.batchu.asyn.AsyncGetAdvs;
import com.dravetra.games.batchu.asyn.AsyncGetNewBlockForCustomer;
import com.dravetra.games.batchu.asyn.AsyncGetSession;
import com.dravetra.games.batchu.asyn.AsyncSessionQuestionLogs;
import com.dravetra.games.batchu.asyn.AsyncSessionScoreIncrements;
import com.dravetra.games.batchu.asyn.AsyncSynQuestion;
import com.dravetra.games.batchu.config.Config;
import com.dravetra.games.batchu.config.Contants;
import com.dravetra.games.batchu.objects.BatChuAdvsView;
import com.dravetra.games.batchu.objects.SessionQuestionLogs;
import com.dravetra.games.batchu.objects.SessionQuestions;
import com.dravetra.games.batchu.objects.SessionScoreIncrements;
import com.dravetra.games.batchu.objects.Sessions;
import com.dravetra.games.batchu.sqlite.DAOBatChuAdvsView;
import com.dravetra.games.batchu.sqlite.DAOOther;
import com.dravetra.games.batchu.sqlite.DAOSession;
import com.dravetra.games.batchu.sqlite.DAOSessionQuestion;
import com.dravetra.games.batchu.sqlite.DAOSessionQuestionLog;
import com.dravetra.games.batchu.sqlite.DAOSessionScoreIncrement;
import com.dravetra.games.batchu.sqlite.MyDataBaseHelper;
import com.dravetra.games.batchu.utils.MyDialog;
import com.dravetra.games.batchu.utils.MyProgressDialog;
import com.dravetra.games.batchu.utils.StoreCache;
import com.dravetra.games.batchu.utils.Utils;
import com.torberel.commonobjects.JsonResponse;
import com.torberel.libutility.DateTimeUtility;
import com.torberel.libutility.StringUtility;

import java.util.HashMap;
import java.util.List;

public class StaticActivity extends Activity {

    /**
     * Counters pairing openDataBase with closeDateBase so that nested pairs open and close the
     * helper only once; both return to 0 when the outermost close runs.
     */
    private int countOpen = 0;
    private int countClose = 0;
    /**
     * Shared by the async callbacks below, which start and stop it around long loads.
     */
    public MyProgressDialog progressDialog = null;
    private MyDataBaseHelper dbHelper;
    protected SessionQuestions sessionQuestion;
    protected SessionQuestionLogs sessionQuestionLog;
    protected SessionScoreIncrements sessionScoreIncrement;
    protected Sessions session;
    /**
     * Set to this in onCreate so the anonymous async callbacks can pass the activity along.
     */
    protected Activity activity;
    //sound
    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundPoolMap;
    /**
     * These ids are both the keys of soundPoolMap and the priority passed to SoundPool.load in
     * initSounds.
     */
    public final int SOUND_CLICK = 1;
    public final int SOUND_YOU_WIN = 2;
    public final int SOUND_YOU_LOSE = 3;
    public final int SOUND_YOU_CONGRATULATIONS = 4;
    private MediaPlayer mPlayer;


    /**
     * Guard held while a block download is in flight; overlapping loadNewBlockForCustomer calls
     * just log "no action" until taskPostExcute clears it.
     */
    private boolean isLoadBlock = false;
    /**
     * Set when loadNewBlockForCustomer had to create a session first, so initSession resumes the
     * block load once the session exists.
     */
    private boolean initSessionForLoadBlock = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        progressDialog = new MyProgressDialog(StaticActivity.this);
        // A session id stays above 0 once initSession stores one, so the account and session chain
        // only starts when none is stored and a network is present.
        if (StoreCache.getSessionID(StaticActivity.this) <= 0) {
            if (Utils.haveNetworkConnection(StaticActivity.this)) {
                initSessionWithCheckCustomerId();
            }

        }


    }


    /**
     * With no customer id the account must be created first, and initSession runs only if
     * CreateAccount reports an id above 0. With no network neither branch starts anything.
     */
    public void initSessionWithCheckCustomerId() {
        if (StoreCache.getCustomerID(StaticActivity.this) <= 0 &&
                Utils.haveNetworkConnection(StaticActivity.this)) {
            new CreateAccount(StaticActivity.this) {
                @Override
                protected void onPostExecute(Integer result) {
                    super.onPostExecute(result);

                    if (result > 0) {
                        initSession();
                    }
                }
            }.execute();
        }
        else {
            if (Utils.haveNetworkConnection(StaticActivity.this)) {
                initSession();
            }

        }
    }

    /**
     * Fetches a session from the server and merges it with the local row. An existing local
     * session keeps its total score and answered count but takes the new server fields, by
     * deleting the old row and inserting the merged one. With no local row the score starts at the
     * ScoreType_FirstQuestion value and the answered count at 0.
     */
    public void initSession() {

        new AsyncGetSession(activity) {
            @Override
            protected void taskPostExcute(Sessions session) {
                super.taskPostExcute(session);
                if (session != null && session.getSessionId() > 0) {
                    StoreCache.storeSessionID(activity, session.getSessionId());
                    openDataBase();

                    Sessions session_local = new DAOSession().get();
                    if (session_local != null) {
                        session.setTotalScore(session_local.getTotalScore());
                        session.setTotalQuestionAnswered(session_local.getTotalQuestionAnswered());
                        session.setGameStatusId(Contants.GameStatus_Start);
                        new DAOSession().delete(session_local);
                        new DAOSession().insert(session);
                    }
                    else {
                        session.setTotalScore(new DAOOther().getScore(Contants.ScoreType_FirstQuestion));
                        session.setTotalQuestionAnswered(0);
                        session.setGameStatusId(Contants.GameStatus_Start);
                        new DAOSession().insert(session);
                    }
                    // Rows matching SesQStatusId=2 are counted while the database is still open;
                    // this count is what a deferred block load receives.
                    int count_answer = new DAOSessionQuestion().getSessionQuestionCount("SesQStatusId=2");
                    closeDateBase();
                    if (initSessionForLoadBlock) {
                        // The flag is cleared before the call so a later initSession does not
                        // start another block load.
                        initSessionForLoadBlock = false;
                        loadNewBlockForCustomer(count_answer, false);
                    }

                }

            }
        }.execute();
    }

    @Override
    protected void onDestroy() {
        releaseAudio();
        super.onDestroy();

    }

    @SuppressLint("UseSparseArrays")
    public void initSounds() {
        // Up to 4 sounds may play at once on the music stream.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        soundPoolMap = new HashMap<Integer, Integer>();
        soundPoolMap.put(SOUND_CLICK, soundPool.load(getApplicationContext(), R.raw.click_1, SOUND_CLICK));
        soundPoolMap.put(SOUND_YOU_WIN, soundPool.load(getApplicationContext(), R.raw.success_sound, SOUND_YOU_WIN));
        soundPoolMap.put(SOUND_YOU_LOSE, soundPool.load(getApplicationContext(), R.raw.game_over, SOUND_YOU_LOSE));
        soundPoolMap.put(SOUND_YOU_CONGRATULATIONS, soundPool.load(getApplicationContext(), R.raw.congratulations, SOUND_YOU_CONGRATULATIONS));
    }

    /**
     * Requires initSounds to have run, and sound must be one of the four SOUND_ constants. The
     * volume setting counts as on when never stored. Both channels use the current music stream
     * volume, with priority 1, no loop and normal rate 1f.
     */
    public void playSound(int sound) {
        boolean isVolumeOn = StoreCache.getStoreCacheBoolean(getApplicationContext(), Contants.SETTING_VOLUME, true);
        if (isVolumeOn) {
            AudioManager mgr = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            int streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
            soundPool.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1, 0, 1f);
        }
    }

    /**
     * Null checks make this a no-op when initSounds was never called.
     */
    public void releaseAudio() {
        if (soundPoolMap != null)
            soundPoolMap.clear();
        if (soundPool != null)
            soundPool.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopAudio();
    }

    /**
     * The previous player is stopped and released first, so mPlayer holds at most one MediaPlayer
     * at a time.
     */
    public void startAudio(int idFileAudio) {
        boolean isVolumeOn = StoreCache.getStoreCacheBoolean(getApplicationContext(), Contants.SETTING_VOLUME, true);
        if (isVolumeOn) {
            stopAudio();
            mPlayer = MediaPlayer.create(getApplicationContext(), idFileAudio);
            mPlayer.start();
        }
    }

    public void stopAudio() {
        // A player still playing is stopped; a finished one too is released and dropped.
        if (mPlayer != null) {
            if (mPlayer.isPlaying())
                mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }


    /**
     * The helper is created and opened only when no open is outstanding, that is when countOpen <=
     * countClose. Example: open (0 <= 0, opens, countOpen=1), nested open (1 <= 0 false,
     * countOpen=2), close (countClose=1, 1 >= 2 false), close (countClose=2, 2 >= 2, closes and
     * resets both to 0).
     */
    public void openDataBase() {
        if (countOpen <= countClose) {

            Log.e("database", "open");
            dbHelper = new MyDataBaseHelper(this);
            boolean created = StoreCache
                    .getStoreCacheBoolean(StaticActivity.this, Contants.COPY_DATABASE, false);
            // The bundled database is copied only while the COPY_DATABASE flag is unset or false.
            if (!created) {
                dbHelper.createDataBase();
            }
            dbHelper.openDataBase();
        }
        countOpen++;

    }

    /**
     * Only the close that balances the first open actually closes the helper; the counters then
     * reset so the next openDataBase reopens.
     */
    public void closeDateBase() {
        countClose++;
        if (countClose >= countOpen) {
            Log.e("database", "close");
            dbHelper.close();
            countClose = 0;
            countOpen = 0;
        }

    }

    /**
     * Stamps the log with the current time in yyyy-MM-dd HH:mm:ss. Unlike the sync methods, it
     * does not call openDataBase itself.
     */
    public void insertSessionQuestionLog(int QuestionId, short scoreTypeId) {
        sessionQuestionLog = new SessionQuestionLogs();
        sessionQuestionLog.setQuestionId(QuestionId);
        sessionQuestionLog.setScoreTypeId(scoreTypeId);
        sessionQuestionLog.setCrDateTime(DateTimeUtility.getCurrentDateTimeString("yyyy-MM-dd HH:mm:ss"));
        new DAOSessionQuestionLog().insert(sessionQuestionLog);
    }

    /**
     * A SessionId of 0 is accepted here, because syncSessionScoreIncrements later replaces 0 with
     * the stored session id before upload.
     */
    public void insertSessionScoreIncrement(int SessionId, short scoreIncrementRuleId) {
        sessionScoreIncrement = new SessionScoreIncrements();
        sessionScoreIncrement.setSessionId(SessionId);
        sessionScoreIncrement.setScoreIncrementRuleId(scoreIncrementRuleId);
        sessionScoreIncrement.setTimeRequest(DateTimeUtility.getCurrentDateTimeString("yyyy-MM-dd HH:mm:ss"));
        new DAOSessionScoreIncrement().insert(sessionScoreIncrement);
    }

    /**
     * Three cases are checked in order. At the end of an answer with no network, the user only
     * sees a toast. With no stored session and a network, the session chain runs first, and
     * initSession calls back here with isTheEndAnswer false. Otherwise a download starts only when
     * none is in flight, a network exists and count is below Config.COUNT_LOAD_BLOCK.
     * isTheEndAnswer alone decides whether the progress dialog, the error toast and the final
     * onStart appear.
     */
    public void loadNewBlockForCustomer(int count, boolean isTheEndAnswer) {
        Log.e("log count ", "count:" + count);
        if (isTheEndAnswer && !Utils.haveNetworkConnection(StaticActivity.this)) {
            Toast.makeText(StaticActivity.this, getResources().getString(R.string.msgCheckNetworkConnect), Toast.LENGTH_SHORT).show();
        }
        else if (StoreCache.getSessionID(StaticActivity.this) <= 0 &&
                Utils.haveNetworkConnection(StaticActivity.this)) {
            initSessionForLoadBlock = true;
            initSessionWithCheckCustomerId();
        }
        else {
            if (!isLoadBlock && Utils.haveNetworkConnection(StaticActivity.this) && count < Config.COUNT_LOAD_BLOCK) {
                isLoadBlock = true;
                openDataBase();
                // The same unsynced-question query as syncSessionQuestions_WasAnswer_ToServer:
                // these rows travel with the block request and are marked synced only after a
                // non-empty result.
                final List<SessionQuestions> listQuestionSyns = new DAOSessionQuestion().getList("SesQStatusId=4 AND (SyncStatus is  null or SyncStatus = 0 )");
                closeDateBase();
                new AsyncGetNewBlockForCustomer(StaticActivity.this, listQuestionSyns) {
                    @Override
                    protected void taskPreExcute() {
                        super.taskPreExcute();
                        if (isTheEndAnswer) {
                            progressDialog.startProgress(
                                    "", getApplicationContext().getResources().getString(R.string.msgloading));
                        }

                    }

                    @Override
                    protected void taskPostExcute(List<SessionQuestions> result) {
                        super.taskPostExcute(result);
                        isLoadBlock = false;
                        if (result != null && result.size() > 0) {
                            // A single entry with question id -1 ends handling at once; nothing is
                            // written and the sent questions stay unsynced.
                            if (result.size() == 1 && result.get(0).getQuestionId() == -1) {

                                if (isTheEndAnswer)
                                    progressDialog.stopProgress();
                                return;
                            }

                            // A single entry with id 0 on a first load (count 0) carries a message
                            // in its name, which is shown as a dialog. Processing then continues,
                            // but the id-0 entry is not inserted.
                            if (result.size() == 1 && result.get(0).getQuestionId() == 0 && count == 0) {
                                MyDialog.showDialog(activity, "", result.get(0).getQuestionName());
                            }
                            openDataBase();
                            if (listQuestionSyns != null && listQuestionSyns.size() > 0) {
                                for (int i = 0; i < listQuestionSyns.size(); i++) {
                                    SessionQuestions question = listQuestionSyns.get(i);
                                    question.setSyncStatus(1);
                                    new DAOSessionQuestion().updateSessionQuestion(question);
                                }
                            }
                            for (int i = 0; i < result.size(); i++) {
                                // Only entries with a positive question id become local question
                                // rows.
                                if (result.get(i).getQuestionId() > 0) {
                                    new DAOSessionQuestion().insertSessionQuestion(result.get(i));
                                }
                            }

                            closeDateBase();
                            if (isTheEndAnswer) {
                                // onStart is called directly so the running activity reruns its
                                // start-time logic over the newly inserted questions.
                                StaticActivity.this.onStart();
                            }


                        }
                        else {
                            if (isTheEndAnswer)
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_get_block_answer), Toast.LENGTH_SHORT).show();
                        }
                        // Reached on both the empty and the success path; the -1 path has already
                        // stopped the dialog and returned.
                        if (isTheEndAnswer)
                            progressDialog.stopProgress();

                    }
                }.execute();
            }
            else {
                Log.e("log load ", "no action");
            }
        }
    }

    /**
     * Unsynced logs are read before the network check, so the database is opened even when nothing
     * can be sent.
     */
    public void syncSessionQuestionLog() {
        openDataBase();
        final List<SessionQuestionLogs> listQuestionLogSyns = new DAOSessionQuestionLog().getListSync();
        closeDateBase();
        if (Utils.haveNetworkConnection(StaticActivity.this) && listQuestionLogSyns != null && listQuestionLogSyns.size() > 0) {
            new AsyncSessionQuestionLogs(StaticActivity.this, listQuestionLogSyns) {
                @Override
                protected void taskPostExcute(JsonResponse result) {
                    super.taskPostExcute(result);
                    if (result != null) {
                        // Logs are marked with SyncStatus 1 only when the trimmed status is
                        // non-blank and parses to 1; any other response leaves them for the next
                        // sync.
                        if (!StringUtility.isBlank(result.getStatus().trim()) && Integer.parseInt(result.getStatus().trim()) == 1) {
                            openDataBase();
                            for (int i = 0; i < listQuestionLogSyns.size(); i++) {
                                SessionQuestionLogs log = listQuestionLogSyns.get(i);
                                log.setSyncStatus((short) 1);
                                new DAOSessionQuestionLog().update(log);
                            }

                            closeDateBase();
                        }
                    }

                }
            }.execute();
        }
    }

    /**
     * The database stays open across the fix-up loop. Every unsynced row is written back, and a
     * row still holding SessionId 0 first takes the stored session id. Upload then needs a stored
     * session, a network and at least one row.
     */
    public void syncSessionScoreIncrements() {
        openDataBase();
        final List<SessionScoreIncrements> listSessionScoreIncrementsSyns = new DAOSessionScoreIncrement().getListSync();
        if (StoreCache.getSessionID(activity) > 0 && listSessionScoreIncrementsSyns != null && listSessionScoreIncrementsSyns.size() > 0) {
            for (int i = 0; i < listSessionScoreIncrementsSyns.size(); i++) {
                SessionScoreIncrements log = listSessionScoreIncrementsSyns.get(i);
                if (log.getSessionId() == 0) {
                    log.setSessionId(StoreCache.getSessionID(activity));
                }
                new DAOSessionScoreIncrement().update(log);
            }
        }
        closeDateBase();
        if (StoreCache.getSessionID(activity) > 0 && Utils.haveNetworkConnection(StaticActivity.this) && listSessionScoreIncrementsSyns != null && listSessionScoreIncrementsSyns.size() > 0) {
            new AsyncSessionScoreIncrements(StaticActivity.this, listSessionScoreIncrementsSyns) {
                @Override
                protected void taskPostExcute(JsonResponse result) {
                    super.taskPostExcute(result);
                    if (result != null) {
                        if (!StringUtility.isBlank(result.getStatus().trim()) && Integer.parseInt(result.getStatus().trim()) == 1) {
                            openDataBase();
                            for (int i = 0; i < listSessionScoreIncrementsSyns.size(); i++) {
                                SessionScoreIncrements log = listSessionScoreIncrementsSyns.get(i);
                                log.setSyncStatus(1);
                                new DAOSessionScoreIncrement().update(log);
                            }

                            closeDateBase();
                        }
                    }

                }
            }.execute();
        }
    }

    /**
     * Answered questions are uploaded first; only after the server accepts them do log and
     * score-increment sync run from the callback. When nothing is pending or the network is down,
     * the else branch still syncs logs and increments if a network exists. A rejected upload skips
     * both for this call.
     */
    public void syncSessionQuestions_WasAnswer_ToServer() {
        openDataBase();
        final List<SessionQuestions> listSessionQuestionSyns = new DAOSessionQuestion().getList("SesQStatusId=4 AND (SyncStatus is  null or SyncStatus = 0 )");
        closeDateBase();
        if (Utils.haveNetworkConnection(StaticActivity.this) && listSessionQuestionSyns != null && listSessionQuestionSyns.size() > 0) {
            new AsyncSynQuestion(StaticActivity.this, listSessionQuestionSyns) {
                @Override
                protected void taskPostExcute(JsonResponse result) {
                    super.taskPostExcute(result);
                    Log.e("JSON Response", "result:" + (result != null ? result.getStatus() : null));
                    if (result != null) {
                        if (!StringUtility.isBlank(result.getStatus().trim()) && Integer.parseInt(result.getStatus().trim()) == 1) {
                            openDataBase();
                            for (int i = 0; i < listSessionQuestionSyns.size(); i++) {
                                SessionQuestions question = listSessionQuestionSyns.get(i);
                                question.setSyncStatus(1);
                                new DAOSessionQuestion().updateSessionQuestion(question);
                            }
                            closeDateBase();
                            syncSessionQuestionLog();
                            syncSessionScoreIncrements();

                        }
                    }

                }
            }.execute();
        }
        else {
            if (Utils.haveNetworkConnection(StaticActivity.this)) {
                syncSessionQuestionLog();
                syncSessionScoreIncrements();
            }

        }
    }

    /**
     * Copies the bundled database in the background behind the progress dialog. The helper is not
     * closed there: its close() would close the shared MyDataBaseHelper.db that Home reads through.
     */
    public void initDataBase() {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.startProgress("", getApplicationContext().getResources().getString(R.string.msgloading));
            }

            @Override
            protected Void doInBackground(Void... params) {
                // A separate helper is built on the background thread, so dbHelper and the
                // open/close counters are left untouched.
                MyDataBaseHelper dataHelper = new MyDataBaseHelper(activity);
                dataHelper.createDataBase();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                progressDialog.stopProgress();
            }

        };
        task.execute();
    }

    /**
     * The stored ad rows are replaced wholesale, deleted and then reinserted, but only when the
     * server returns at least one; a null or empty reply keeps the existing rows.
     */
    public void updateAdv() {
        new AsyncGetAdvs(activity) {
            @Override
            protected void taskPostExcute(List<BatChuAdvsView> advsView) {
                super.taskPostExcute(advsView);
                if (advsView != null && advsView.size() > 0) {
                    openDataBase();
                    new DAOBatChuAdvsView().deleteAll();
                    for (int i = 0; i < advsView.size(); i++) {
                        new DAOBatChuAdvsView().insert(advsView.get(i));
                    }
                    closeDateBase();
                }
            }
        }.execute();
    }

}
