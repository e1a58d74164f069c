/*
 * Runs one letter-guessing question. onStart reads the session and the current question from the
 * local database, draws the answer cells and the pool of offered letters, and fetches the next
 * question block. Tapping offered letters fills answer cells from left to right; when the last
 * empty cell is filled the answer is checked and a zoom or rotate animation plays. Hints (open one
 * letter, show the answer, remove surplus letters) change the question's score and are saved
 * through DAO calls made between openDataBase and closeDateBase. The shared state is the cell
 * tags, suggest_answer, suggest_offer and type_suggest, and the end of the zoom animation opens
 * the result screen.
 */
package com.dravetra.games.batchu;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravetra.games.batchu.config.Config;
import com.dravetra.games.batchu.config.Contants;
import com.dravetra.games.batchu.objects.Sessions;
import com.dravetra.games.batchu.sqlite.DAOOther;
import com.dravetra.games.batchu.sqlite.DAOSession;
import com.dravetra.games.batchu.sqlite.DAOSessionQuestion;
import com.dravetra.games.batchu.utils.Log;
import com.dravetra.games.batchu.utils.MyDialog;
import com.dravetra.games.batchu.utils.StoreCache;
import com.dravetra.games.batchu.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.torberel.libutility.DateTimeUtility;
import com.icsoft.bitmaplib.BitMapConvert;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Also acts as the listener for its own two animations, so onAnimationEnd tells them apart by
 * comparing identity with animRotate and animZoomIn.
 */
public class PlayActivity extends StaticActivity implements Animation.AnimationListener 
{

    /** animation xoay va zoom in */
    Animation  animRotate, animZoomIn;

    /** relative view alert hien cau hinh load more block */
    private RelativeLayout viewAlertLoadMore;

    /** hinh cau hoi */
    private ImageView imgQuestion;

    /** cap do cua cau hoi */
    private TextView tvLevel;

    /** hien thi so tien */
    private Button btnGold;

    /** nút share face book */
    private ImageView imgShare;

    /** cau hinh admob */
    private InterstitialAd interstitialAds;

    /** cau tra loi, tu goi y */
    private String answer = "boica", offer = "sbadiodfkcetya";

    /** kiem tra gợi ý được sử dụng là gợi ý gì */
    private int type_suggest = -1;

    /** kiem tra dang hien dap an hay khong */
    private boolean isShowAnswer = false;

    /** dem so luot tao cau hoi de tranh load 2 lan */
    private int countCreatePlay = 0;

    /** so luong ch tu goi y toi da */
    private int MAX_CHAR = 12;

    /** kiem tra xem rổ cai nao da duoc tick tu goi y khong */
    private int[] suggest_answer, suggest_offer;

    /** kiem tra xem tu go y nao duoc chon, mo mot chu, mo hai chu */
    private int selected_suggest = 0;

    /** so cau hoi da tra loi */
    private int count_answer = 0;

    /**
     * MAX_CHAR cells each. An answer cell's tag is -2 when it is empty and free, -1 when a hint
     * filled it and locked it, and otherwise the index of the offer cell whose letter it holds. An
     * offer cell's tag is -2 when free and -1 once a hint has used it.
     */
    private TextView[] tv_answer, tv_offer;
    
    // for time compliment
    private long timerStart;
    /**
     * timerStart and timerEnd are SystemClock.elapsedRealtime() milliseconds; their difference
     * divided by 60000 is the answer time in minutes.
     */
    private long timerEnd;
    // bonus link to admin
    private int bonus = 0;
    // add score
    private int addScore = 0;
    /**
     * Total answered including the question just solved; answerIsTrue uses it to decide whether a
     * level bonus is due.
     */
    private int countAnswered = 0;
    // des link to admin
    private String des = "";


    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Starting at 1 lets onStart call loadNewBlockForCustomer with a progress dialog once for
        // this activity instance; the counter is then raised to 2, so later onStart calls skip it.
        countCreatePlay = 1;
        setContentView(R.layout.activity_play);
        initLayout();
        initAnimation();
        initSounds();
        initAdmobInterstitial();
    }

    @Override
    protected void onResume()
    {
      super.onResume();
    }
    
    /* (non-Javadoc)
     * @see android.app.Activity#onStart()
     */
    @Override
    protected void onStart()
    {
      super.onStart();
      
      // Reset on every onStart, so the answer time runs from the latest return to this screen, not
      // from when the question first appeared.
      timerStart = SystemClock.elapsedRealtime();

      // Every DAO call in onStart sits between this call and closeDateBase at the end of the
      // method.
      openDataBase();
      
      session = new DAOSession().get();
      // The count of rows with status 2 is passed on to loadNewBlockForCustomer as the number of
      // questions answered so far.
      count_answer = new  DAOSessionQuestion().getSessionQuestionCount("SesQStatusId=2");//dem so ca cau hoi da tra loi
      sessionQuestion = new DAOSessionQuestion().getSessionQuestion(session);
      
      // Triggers when total answered is a positive multiple of COUNT_PLAY_PER_ADMOD and a network
      // is up. The first time, the cache flag "RequiNickName" is 0, so the nickname dialog appears
      // and the flag is stored as 1; after that the interstitial is shown instead.
      if(Utils.haveNetworkConnection(this)
         && (session != null && session.getTotalQuestionAnswered() > 0)
         && session.getTotalQuestionAnswered() % Config.COUNT_PLAY_PER_ADMOD == 0) 
      {
        if(StoreCache.getStoreCacheInt(this, "RequiNickName", 0) <= 0)
        {
          MyDialog.showDialogNickName(this, session);
          StoreCache.storeCache(this, "RequiNickName", 1);
        }
        else
          showAdmob();
      }
      
      // With no pending question the load-more panel is shown and the labels come from the session
      // alone.
      if (sessionQuestion == null)
      {
        viewAlertLoadMore.setVisibility(View.VISIBLE);
        if (!Utils.haveNetworkConnection(this))
          MyDialog.showDialog(this, getResources().getString(R.string.dialog_title_not_answer), 
                                    getResources().getString(R.string.dialog_message_not_answer));
        else
        {
          // A manual reload through onClickBtnLoadMore is not limited by this counter.
          if(countCreatePlay == 1)
          {
            countCreatePlay ++;
            loadNewBlockForCustomer(count_answer, true);
          }
        }
        
        if( session ==  null)
        {
          tvLevel.setText("1");
          btnGold.setText("  0");
        }
        else
        {
          tvLevel.setText((session.getTotalQuestionAnswered() + 1) + "");
          btnGold.setText("  " + session.getTotalScore());
        }
      }
      else///////////////////////////////////////////////////////////////////////////// SHOW CAU HOI///////////////
      {
          viewAlertLoadMore.setVisibility(View.GONE);
          
          // The question is marked as being played and saved before anything is drawn.
          sessionQuestion.setSesQStatusId(Contants.SesQStatus_Playing);
          new DAOSessionQuestion().updateSessionQuestion(sessionQuestion);
          
          // With no session row yet, one is created with id 0, zero answered questions and a
          // starting score read from ScoreType_FirstQuestion.
          if(session == null)
          {
            session = new Sessions();
            
            session.setCustomerId(StoreCache.getCustomerID(this));
            session.setSessionId(0); // SESSION CHUA DANG KY
            session.setTotalScore(new DAOOther().getScore(Contants.ScoreType_FirstQuestion));
            session.setTotalQuestionAnswered(0);
            session.setGameStatusId(Contants.GameStatus_Play);

            new DAOSession().insert(session);
          }
           
          // CAU TRA LOI PHAI REMOVE CAC DAU SPACE NEU CO
          answer = sessionQuestion.getCharRangeResult().toUpperCase(Locale.ENGLISH).replace(" ", "");
          // CAC CHU CON LAI
          offer  = sessionQuestion.getCharRangeSelect().toUpperCase(Locale.ENGLISH).replace(" ", "");
          // VE RO CHU
          initOffer(offer);
          // VE RO TU TRA LOI
          initAnswer(answer);
          
          // If decoding gives null, the image view keeps whatever it showed before.
          Bitmap b = BitMapConvert.StringToBitMap(sessionQuestion.getPhotoBase64());
          if(b != null)
            imgQuestion.setImageBitmap(b);
          
          if(session == null) // xu
          {
            tvLevel.setText("1");
            btnGold.setText("  0");
          }
          else
          {
            tvLevel.setText((session.getTotalQuestionAnswered() + 1) + "");
            // The gold label adds the question's running score, which hint charges change, to the
            // session total.
            btnGold.setText("  " + (session.getTotalScore() + sessionQuestion.getQuestionScore()));
          }
          
          // Called with false, so the next block is fetched in the background, with no progress
          // dialog, while this question is shown.
          loadNewBlockForCustomer(count_answer, false);
      }
      // Pairs with openDataBase above. It runs on both branches, including after the background
      // block load has been started.
      closeDateBase();
    }

    /**
     *  khoi tao cac bien dung tren layout
     */
    private void initLayout()
    {
        viewAlertLoadMore = (RelativeLayout) findViewById(R.id.view_load_more);
        imgQuestion = (ImageView) findViewById(R.id.item_question);
        tvLevel = (TextView) findViewById(R.id.activity_play_tv_score);
        btnGold = (Button) findViewById(R.id.activity_play_btn_gold);
        imgShare = (ImageView) findViewById(R.id.share_help);
        
        // The layout must define cell_offer_1 to cell_offer_N and cell_answer_1 to cell_answer_N
        // for N = MAX_CHAR; a missing id leaves a null entry, and the setOnClickListener call
        // below then throws.
        tv_answer = new TextView[MAX_CHAR];
        tv_offer = new TextView[MAX_CHAR];
        
        suggest_answer = new int[MAX_CHAR];
        suggest_offer = new int[MAX_CHAR];
        
        for(int i = 0; i< MAX_CHAR; i++)
        {
            String idCellOffer = "cell_offer_" + (i + 1);
            String idCellAnser = "cell_answer_" + (i + 1);

            tv_offer[i] = (TextView)findViewById(getResources().getIdentifier(idCellOffer, "id", getPackageName()));
            tv_answer[i] = (TextView)findViewById(getResources().getIdentifier(idCellAnser, "id", getPackageName()));

            // Each cell gets its own listener instance. The listener later finds the cell's index
            // by comparing the clicked view's id with the same generated names.
            tv_offer[i].setOnClickListener(onClickCellOffer());
            tv_answer[i].setOnClickListener(onClickCellAnswer());
            
            suggest_answer[i] = -1;
            suggest_offer[i] = -1;
        }
        
        
        imgShare.setOnClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View v)
          {
            shareIt();
          }
        });
    }

    /**
     * khoi tao cau tra loi
     * @param _answer:caau tra loi
     */
    private void initAnswer(String _answer)
    {
        // Any parse or index error is printed, and the hints not yet applied are skipped, leaving
        // the cells as far as they got.
        try
        {
            // An empty or null answer leaves every cell and every suggest_answer entry as it was.
            if(_answer != null && _answer.length() > 0)
            {
                _answer = _answer.trim();
                int max = _answer.length();
                for(int i = 0; i< MAX_CHAR; i++)
                {
                    suggest_answer[i] = -1;
                    
                    // Cells past the answer's length are hidden, so an answer can use at most
                    // MAX_CHAR cells.
                    if(i < max)
                    {
                        // reset all cell
                        tv_answer[i].setTextColor(Color.WHITE);
                        tv_answer[i].setVisibility(View.VISIBLE);
                        tv_answer[i].setText("");
                        // Tag -2 marks a free cell that the player may fill.
                        tv_answer[i].setTag(-2);
                    }
                    else
                        tv_answer[i].setVisibility(View.GONE);
                }

                // The opened-letter list holds answer indices joined by "-", with new ones put
                // first. For example "3-0-" splits to "3" and "0", opening answer cells 3 and 0.
                String[] suggest = sessionQuestion.getCharOpenRangeResult().split("-");
                if(suggest.length > 0)
                {
                    for(int i = 0; i < suggest.length; i++)
                    {
                        if(!suggest[i].trim().equals(""))
                        {
                            int index = Integer.parseInt(suggest[i].replaceAll("-", "").trim());
                            // SUGGEST TO ANSWER
                            for(int k = 0; k < offer.length(); k ++)
                            {
                                // Takes the first still-visible offer cell with the same letter.
                                // initOffer runs first in onStart, so cells already removed by a
                                // hint are invisible and skipped here.
                                if(offer.charAt(k) == answer.charAt(index))
                                {
                                    if(tv_offer[k].getVisibility() == View.VISIBLE)
                                    {
                                        //TICK TREN ANSWER
                                        suggest_answer[index] = k;
                                        tv_offer[k].setVisibility(View.INVISIBLE);
                                        tv_offer[k].setTag(-1);
                                        break;
                                    }
                                }
                            }
                            // A hinted cell is green and tagged -1, so taps and clearCellAnswer
                            // leave it alone.
                            tv_answer[index].setTextColor(Color.GREEN);
                            tv_answer[index].setTag(-1);
                            tv_answer[index].setText("" + answer.toUpperCase(Locale.ENGLISH).charAt(index));
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * ve cac ro cho
     * @param _offer:chuoi dap ap
     */
    private void initOffer(String _offer)
    {
        try
        {
            // The offer is expected to have at least MAX_CHAR letters. With fewer, s[i] throws at
            // the first missing index and the catch stops the reset there.
            char[] s = _offer.toUpperCase(Locale.ENGLISH).trim().toCharArray();
            for(int i = 0; i< MAX_CHAR; i ++)
            {
                // reset all status of offer
                suggest_offer[i] = -1;
                tv_offer[i].setVisibility(View.VISIBLE);
                tv_offer[i].setText(s[i] + "");
                tv_offer[i].setTag(-2);
            }
            
            
            // Uses the same "i-j-" format as the opened-letter list. Each index names an offer
            // cell hidden by the removal hint, and it is marked 1 in suggest_offer.
            String[] suggest = sessionQuestion.getCharRemoverRangeSelect().split("-");
            if(suggest.length > 0)
            {
                for(int i = 0; i < suggest.length; i ++)
                {
                    if(!suggest[i].trim().equals(""))
                    {
                        int index = Integer.parseInt( suggest[i].replace("-", "").trim());
                        suggest_offer[index] = 1;
                        tv_offer[index].setVisibility(View.INVISIBLE);
                    }
                }
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * khoi tao hieu ung
     */
    private void initAnimation()
    {
        // For Animation
        animRotate = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.rotate);
        animZoomIn = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.zoom_in);
        
        // Set animation listener
        animRotate.setAnimationListener(this);
        // Both animations report to this activity, and onAnimationEnd tells them apart.
        animZoomIn.setAnimationListener(this);
    }

    /**
     *  quay lai man hinh truoc
     * @param v
     */
    public void onClickButtonBack(View v)
    {
        onBackPressed();
    }

    /**
     *  load block
     * @param v
     */
    public void onClickBtnLoadMore(View v)
    {
        // Unlike onStart, this path is not limited by countCreatePlay and always shows the
        // progress dialog.
        loadNewBlockForCustomer(count_answer, true);
    }

    /**
     *  qua man hinh tai khoan
     * @param v
     */
    public void onClickBtnAccount(View v)
    {
        Intent intent = new Intent(PlayActivity.this, Account_Tab.class);
        // The current question's running score is passed along only when a question is loaded.
        if (sessionQuestion != null)
          intent.putExtra("score", sessionQuestion.getQuestionScore());
        startActivity(intent);
    }

    /**
     * hien hop thoai chon goi y
     * 
     * @param v
     */
    public void onClickOpenOneChar(final View v)
    {
        // Reset to 0 because that is the item checked when the dialog opens; if the player presses
        // OK without touching the list, the first hint runs.
        selected_suggest = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.dialog_name_goiy)
               .setSingleChoiceItems(R.array.dialog_goiy_array, 0, new DialogInterface.OnClickListener()
               {
                   public void onClick(DialogInterface dialog, int which)
                   {
                       selected_suggest = which;
                   }
               })
               .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
               {
                   public void onClick(DialogInterface dialog, int id)
                   {
                       dialog.dismiss();
                       if (selected_suggest == 0)
                           suggest0(v);
                       else if (selected_suggest == 1)
                           suggest1(v);
                       else if (selected_suggest == 2)
                           suggest2(v);
                   }
               })
               .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() 
               {
                   public void onClick(DialogInterface dialog, int id) 
                   {
                       dialog.dismiss();
                   }
               });

        // Get the AlertDialog from create()
        builder.create();
        builder.show();
    }

    /**
     * goi y mo mot ky tu
     * @param v
     */
    private void suggest0(View v)
    {
      openDataBase();
      // Only arms the hint; the charge is applied later, when an answer cell is tapped in
      // onClickCellAnswer. For example, a total of 30, a question score of 0 and an open-char
      // score of -10 gives 20 ≥ 0, so the hint is armed.
      if(session.getTotalScore() + sessionQuestion.getQuestionScore() + new DAOOther().getScore(Contants.ScoreType_OpenChar) >= 0)
      {
        type_suggest = 0;
        Toast.makeText(this, getResources().getString(R.string.goiy_mo_mot_ky_tu), Toast.LENGTH_SHORT).show();
      }
      else
        Toast.makeText(this, getResources().getString(R.string.taikhoan_hettien), Toast.LENGTH_SHORT).show();
      closeDateBase();
    }

    /**
     * suggest1 : hien dap an
     * 
     */
    private void suggest1(View v)
    {
        // Marked as the active hint while the answer is revealed, and reset to -1 at the end
        // whether or not the player could afford it.
        type_suggest = 1;
        int score;
        
        openDataBase();
        score = sessionQuestion.getQuestionScore() + new DAOOther().getScore(Contants.ScoreType_ShowAnswered);
        if(session.getTotalScore() + score >= 0) // show anwer
        {
            // Tells answerIsTrue to leave the pass-question score out of addScore for this
            // question.
            isShowAnswer = true;
            for(int i = 0; i< answer.length(); i ++)
                tv_answer[i].setText(answer.toUpperCase(Locale.ENGLISH).charAt(i) + "");
            
            // Subtracts the pass score ahead of time, because answerIsTrue adds it back. For
            // example, a question score of 0, a show cost of -20 and a pass score of 10 gives -30
            // here; after answerIsTrue adds 10, the net is -20, which is just the show cost.
            sessionQuestion.setQuestionScore((score) - new DAOOther().getScore(Contants.ScoreType_PassQuestion)); // TRU DI TIEN DAY CAU DO
            btnGold.setText("  " + (session.getTotalScore() + score));
            new DAOSessionQuestion().updateSessionQuestion(sessionQuestion);
            
            // insert to DB
            insertSessionQuestionLog(sessionQuestion.getQuestionId(), Contants.ScoreType_ShowAnswered);
            // Goes straight to the correct-answer path without checkAnswer, since every cell now
            // holds the right letter.
            answerIsTrue();
        }
        else
            Toast.makeText(this, getResources().getString(R.string.taikhoan_hettien), Toast.LENGTH_SHORT).show();
        closeDateBase();
        type_suggest = -1;
    }

    /**
     * suggest2: loai bo cac chu thua
     */
    private void suggest2(View v)
    {
        // Returns the player's placed letters to the pool first, so only hint-fixed letters stay
        // in the answer cells while surplus letters are worked out.
        clearCellAnswer(0);
        int score;
        openDataBase();
        score = sessionQuestion.getQuestionScore() + new DAOOther().getScore(Contants.ScoreType_RemoveChar);
        if(session.getTotalScore() + score >= 0)
        {
            closeDateBase();
            type_suggest = 2;
            
            String _answer = answer;
            String _offer = offer;

            int i;
            // arr lists the offer cell indices still in play, in ascending order. Cells used by
            // open-letter hints or already removed are taken out below, in step with the letters
            // blanked in _offer.
            ArrayList<Integer> arr = new ArrayList<Integer>();
            for(i = 0; i < MAX_CHAR; i++)
                arr.add(i);

            // boi trong cac object:  tra loi, roi cho, goi y
            for(i = 0; i < MAX_CHAR; i++)
            {
                if(suggest_answer[i] != -1)
                {
                    // CHU TRUNG GOI Y
                    _answer = Utils.replaceCharInString(_answer, i);
                    
                    // XOA VI TRI TRUNG VOI GOI Y
                    _offer = Utils.replaceCharInString(_offer, suggest_answer[i]);
                    
                    // Boxing with Integer.valueOf makes remove() delete by value rather than by
                    // position.
                    arr.remove(Integer.valueOf(suggest_answer[i])); //xoa vi tri co de
                }
                
                // NEU LA VI TRI TRUNG VOI GOI Y THI KTRA LAI
                if(suggest_offer[i] != -1)
                {
                    _offer = Utils.replaceCharInString(_offer, i);
                    arr.remove(Integer.valueOf(i));
                }
            }

            Log.e("Sting", "leng:" + _answer + " index:" + _offer);
            _answer = _answer.replaceAll(" ", "");
            _offer = _offer.replaceAll(" ", "");
            

            // GOI Y CHI THE THUC HIEN NEU DOAN DC VI TRI CO

            if(_answer.length() ==0 || _answer.length() >= _offer.length())
            {
              Toast.makeText(this, getResources().getString(R.string.ko_the_loai_bo), Toast.LENGTH_SHORT).show();
              type_suggest = -1;
              return;
            }
            
            int index = 0;
            // The same index is used to read both _offer and arr, so the two are expected to list
            // the remaining offer cells in the same order. Example: answer "CAT", pool "CXATA". At
            // 0, C is needed, so move to 1. X is surplus and removed, leaving "CATA". At 1, A
            // appears twice against once, so it is removed, leaving "CTA", and the loop ends at
            // length 3.
            while(_offer.length() > _answer.length())
            {
                char c = _offer.charAt(index);
                if(Utils.getCountCharInString(_offer, c) > Utils.getCountCharInString(_answer, c))
                {
                    Log.e("Sting", "leng:" + _offer + " index:" + index + " size:" + arr.size());
                    
                    // LOAI CHU KHONG YEU CAU
                    i = arr.get(index);
                    suggest_offer[i] = 1;
                    tv_offer[i].setVisibility(View.INVISIBLE);
                    arr.remove(index);

                    _offer = _offer.replaceFirst(c + "", "");
                    
                    // LUU LAI O LOAI RA THEO GOI Y
                    sessionQuestion.setCharRemoverRangeSelect(i + "-" + sessionQuestion.getCharRemoverRangeSelect());
                }
                else
                {
                    index ++;
                }
            }
            
            type_suggest = -1;

            openDataBase();
            // The charge is applied only after at least one letter has been removed; the
            // affordability check above used the same score.
            sessionQuestion.setQuestionScore(sessionQuestion.getQuestionScore() + new DAOOther().getScore(Contants.ScoreType_RemoveChar));
            btnGold.setText("  " + (session.getTotalScore() + sessionQuestion.getQuestionScore()));
            new DAOSessionQuestion().updateSessionQuestion(sessionQuestion);
            
            
            // insert to DB
            insertSessionQuestionLog(sessionQuestion.getQuestionId(), Contants.ScoreType_RemoveChar);
            closeDateBase();
        }
        else
        {
            closeDateBase();
            Toast.makeText(this, getResources().getString(R.string.taikhoan_hettien), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * xoa toan bo bang cau tra loi
     */
    public void onClickClearAll(View v)
    {
        clearCellAnswer(0);
    }

    /**
     * click truc tiep vao cac ro cho
     */
    public View.OnClickListener onClickCellOffer()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
              // Play sound
              playSound(SOUND_CLICK);
              
              // Finds the clicked cell's index by rebuilding each resource id, then places its
              // letter in the first empty answer cell.
              for(int i= 0; i< MAX_CHAR; i++)
              {
                if(v.getId() == getResources().getIdentifier("cell_offer_" + (i + 1), "id", getPackageName()))
                {
                  clickOneCellOffer(i, -1);
                  break;
                }
              }
            }
        };
    }

    /**
     * click truc tiep vao cac ro tra loi
     */
    public View.OnClickListener onClickCellAnswer()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
              playSound(SOUND_CLICK);
              // Only visible answer cells, those below answer.length(), are searched.
              for(int i = 0; i< answer.length(); i ++)
              {
                if(v.getId() == getResources().getIdentifier("cell_answer_" + (i + 1), "id", getPackageName()))
                {
                  // Taken when the open-one-letter hint is armed and this cell was not already
                  // filled by a hint.
                  if(type_suggest == 0 && suggest_answer[i] == -1)/**goi y 1 chu*/
                  {
                    char char_open = answer.charAt(i);
                    int index = -1;
                    char[] s = offer.toCharArray();

                    for(int j = 0; j < s.length; j ++)
                    {
                      // CHU CHUA DUOC CHON, CHU TRUNG VOI GOI Y, CHU CHUA CLICK  
                      if(char_open == s[j] 
                         && suggest_offer[j] == -1 
                         && (tv_offer[j].getTag() == null || ((Integer)tv_offer[j].getTag()) != -1))
                      {
                        // The matching offer cell must hold the answer's letter, must not be
                        // removed by a hint, and must not already be used by a hint. If the player
                        // had placed it somewhere, those answer cells are emptied so the letter
                        // can move here.
                        index = j;
                        if(tv_offer[j].getVisibility() == View.INVISIBLE)
                        {
                          // neu o rỗ nay da duoc chon roi => thi sua lai no
                          for(int k = 0; k < answer.length(); k ++)
                          {
                            // SET LAI CHU CU 
                            if(tv_answer[k].getTag() == Integer.valueOf(index))
                            {
                              if(!tv_answer[k].getText().equals(""))
                                tv_answer[k].setText("");
                            }
                          }
                        }
                        break;
                      }
                    }
                    
                    // With no usable offer cell found, type_suggest stays 0 and nothing is
                    // charged, so the player can tap another cell.
                    if(index != -1)
                    {
                      type_suggest = -1;
                      suggest_answer[i] = index;
                      
                      clickOneCellOffer(index, i);
                      tv_answer[i].setTextColor(Color.GREEN);
                      tv_answer[i].setTag(-1);
                      tv_offer[index].setTag(-1);
                      
                      openDataBase();
                      sessionQuestion.setQuestionScore(sessionQuestion.getQuestionScore() + new DAOOther().getScore(Contants.ScoreType_OpenChar));

                      // The cell index goes to the front of the opened-letter list, which
                      // initAnswer reads back on the next start.
                      sessionQuestion.setCharOpenRangeResult(i + "-" + sessionQuestion.getCharOpenRangeResult());
                      btnGold.setText("  " + (session.getTotalScore() + sessionQuestion.getQuestionScore()));
                      new DAOSessionQuestion().updateSessionQuestion(sessionQuestion);
                      // insert to DB
                      insertSessionQuestionLog(sessionQuestion.getQuestionId(), Contants.ScoreType_OpenChar);
                      closeDateBase();
                    }
                    return;
                  }
                  else
                  {
                    // Normal tap: a letter the player placed is removed and its offer cell, found
                    // through the tag, is shown again. Hint-filled cells ignore taps.
                    if(suggest_answer[i] == -1)//neu vi tri nay chua duoc cho vao boi goi y
                    {
                      if(tv_answer[i].getText() != null && !tv_answer[i].getText().toString().trim().equals("")) // neu vi tgi nay ko rong
                      {
                        tv_answer[i].setText("");
                        int index_offer = (Integer)tv_answer[i].getTag();
                        tv_offer[index_offer].setVisibility(View.VISIBLE);
                      }
                    }
                    return;
                  }
                }
              }
            }
        };
    }

    /**
     * khi click vao 1 o chu
     *
     * @param index:vi tri chu dc click
     * @param index_answer: vi tri cho = -1,  can dua index vao cho nào => thi = index cho dó
     */
    private void clickOneCellOffer(int index, int index_answer)
    {
      // index_answer of -1 means the letter goes into the first empty answer cell. Any other value
      // names the target cell, and a letter already there goes back to the pool.
      char[] s = offer.toUpperCase(Locale.ENGLISH).trim().toCharArray();
      int dem = 0;


      ////////////// TH1 dua vao vi tri dc chon  ///////////////////////
      if(index_answer >= 0)
      {
        if(tv_answer[index_answer].getText() != null && !tv_answer[index_answer].getText().toString().trim().equals(""))
        {
          // SE DUOC DUA VAO O RO CHO
          int index_offer = (Integer)tv_answer[index_answer].getTag();
          tv_offer[index_offer].setVisibility(View.VISIBLE);
        }
        // TH chu de nhat la gan luon
        tv_answer[index_answer].setText(s[index] + "");
        tv_answer[index_answer].setTag(index);
        tv_offer[index].setVisibility(View.INVISIBLE);
      }

      // dem counts empty cells. In the -1 case the cell filled in this loop is counted too, so dem
      // is 1 exactly when no cell is left empty. If no cell was empty at all, dem stays 0 and the
      // tap changes nothing.
      for(int j = 0; j< answer.length(); j ++)
      {
          ////////// CAC CHU RONG ///////////////
          if(tv_answer[j].getText() == null || tv_answer[j].getText().toString().trim().equals(""))
          {
              //TH 1 LA EM DAU TIEN ==0
              if(dem == 0 && index_answer < 0)
              {
                // TH chu de nhat la gan luon
                tv_answer[j].setText(s[index] + "");
                tv_answer[j].setTag(index);
                tv_offer[index].setVisibility(View.INVISIBLE);
              }
              dem ++;
          }
      }

      // CHI CON MOT O RONG
      if(index_answer >= 0)  dem ++;
      
      if(dem == 1)
      {
        if(checkAnswer())
          answerIsTrue();
        else
          answerIsFalse();
      }
    }

    /**
     * xoa du lieu trong bang cau tra loi
     *
     * @param index_start:vi tri bat dau xoa
     */
    private void clearCellAnswer(int index_start)
    {
        // Skips hint-filled cells; each cleared letter's offer cell is made visible again through
        // the index stored in the tag.
        for(int i = index_start; i < answer.length(); i ++)
        {
          if(suggest_answer[i] == -1)
          {
            if(tv_answer[i].getText() != null && !tv_answer[i].getText().toString().trim().equals("")) // neu vi tgi nay ko rong
            {
              tv_answer[i].setText("");
              int index_offer = (Integer)tv_answer[i].getTag();
              tv_offer[index_offer].setVisibility(View.VISIBLE);
            }
          }
        }
    }

    /**
     * ktra cau tra loi
     *
     * @return boolean
     */
    private boolean checkAnswer()
    {
        String result = "";
        // Empty cells add nothing, so a partly filled answer gives a shorter string that cannot
        // match.
        for(int j = 0; j< answer.length(); j ++)
          if(tv_answer[j].getText() != null)
            result = result + tv_answer[j].getText().toString().trim();
        // COMPLETE AND CORRECT
        return result.equalsIgnoreCase(answer.trim());
    }

    /**
     * cau tra loi dung => chay hieu ung zoom va phat am thanh
     */
    private void answerIsTrue()
    {
        // Ends the answer timer for the compliment lookup below.
        timerEnd = SystemClock.elapsedRealtime();
        
        setAnimation(animZoomIn);  
        playSound(SOUND_YOU_WIN);
        bonus = 0;
        addScore = 0;
        // Relies on session being set, which onStart ensures whenever a question is shown.
        countAnswered = session.getTotalQuestionAnswered() + 1;
        
        des = "";
        //link to database => get cmt from admin => on PlayActivity
        openDataBase();
        // Integer division gives whole minutes rounded down; for example, 150000 ms gives 2.
        des = new DAOOther().getComplimentContent((timerEnd - timerStart) / 60000);
        // For example, with COUNT_PASS_LEVEL at 5, the 5th, 10th and 15th answers earn the level
        // bonus and record a score increment.
        if(countAnswered > 0 && (countAnswered % Config.COUNT_PASS_LEVEL == 0))
        {
          bonus = new DAOOther().getScore(Contants.ScoreType_PassGameLevel);
          insertSessionScoreIncrement(session.getSessionId(), Contants.ScoreIncrement_PassLevel);
        }
        
        // insert to DB
        insertSessionQuestionLog(sessionQuestion.getQuestionId(), Contants.ScoreType_PassQuestion);

        sessionQuestion.setSesQStatusId(Contants.SesQStatus_Answered);
        sessionQuestion.setAnswerTime(DateTimeUtility.getCurrentDateTimeString("yyyy-MM-dd HH:mm:ss")); // set answer time
        // The photo is cleared before saving, so the stored answered question no longer carries
        // its image.
        sessionQuestion.setPhotoBase64("");
    	int passQuestion = new DAOOther().getScore(Contants.ScoreType_PassQuestion); 
        sessionQuestion.setQuestionScore(sessionQuestion.getQuestionScore() + passQuestion);
        new DAOSessionQuestion().updateSessionQuestion(sessionQuestion);
        
        btnGold.setText("  " + (session.getTotalScore() + sessionQuestion.getQuestionScore()));
        
        // A question solved with the show-answer hint earns only the level bonus in the amount
        // shown on the result screen.
        if(isShowAnswer)
        {
          addScore = bonus; 
        }
        else
        {
          addScore = bonus + passQuestion;
        }
        isShowAnswer = false;

        
        // insert to DB
        if(session != null)
        {
          // Session totals are rebuilt from database sums, including the row just saved, rather
          // than raised by a fixed amount.
          session.setTotalScore(new DAOOther().getTotalScoreFromSessionQuesstion() + new DAOOther().getTotalScoreFromSessionScoreIncrements());
          session.setTotalQuestionAnswered(new DAOOther().countTotalSessionQuesstionPassed());
          session.setGameStatusId(Contants.GameStatus_Play);
          new DAOSession().update(session);
        }
        closeDateBase();
    }

    /**
     * cau tra loi sai => hieu ung xoay, to mau do
     */
    private void answerIsFalse()
    {
      Toast.makeText(this, getResources().getString(R.string.answer_is_fail), Toast.LENGTH_SHORT).show();
      setAnimation(animRotate);
      playSound(SOUND_YOU_LOSE);
      // Only cells the player filled turn red; hint-locked cells (tag -1) stay green.
      for(int i = 0; i < answer.length(); i ++) 
        if((Integer)tv_answer[i].getTag() != -1)
          tv_answer[i].setTextColor(Color.RED);
    }

    /**
     * ap dung hieu ung
     *
     * @param _animation:hieu ung
     */
    private void setAnimation(Animation _animation)
    {
        for(int i = 0; i < answer.length(); i ++)
        {
            // A null animation clears any animation on each cell; otherwise the same animation is
            // started on every answer cell.
            if(_animation == null)
                tv_answer[i].setAnimation(_animation);
            else
                tv_answer[i].startAnimation(_animation);
        }
    }

    /* (non-Javadoc)
     * @see android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation)
     */
    @Override
    public void onAnimationEnd(Animation animation)
    {
        // After the shake, cells the player filled go back to white and stay filled, so the player
        // can correct them.
        if(animation == animRotate)
        {
            setAnimation(null);
            for(int i = 0; i < answer.length(); i ++)
              if((Integer)tv_answer[i].getTag() != -1)
                tv_answer[i].setTextColor(Color.WHITE);
        }
        else if(animation == animZoomIn)
        {
            // After the zoom, the result screen gets the answer text, compliment, gold gained,
            // bonus and the total answered count from the updated session. The answered questions
            // are then synced.
            setAnimation(null);
            //GO RESULT VIEW
            Intent intent = new Intent(PlayActivity.this, ResultActivity.class);
            intent.putExtra("Answer", sessionQuestion.getQuestionName().trim());

            intent.putExtra("des", des);
            intent.putExtra("add_gold", addScore);
            intent.putExtra("bonus", bonus);
            
            if(session != null)
              intent.putExtra("level", session.getTotalQuestionAnswered() + "");
            
            startActivity(intent);
            
            //sync data
            syncSessionQuestions_WasAnswer_ToServer();
        }
    }

    @Override
    public void onAnimationStart(Animation animation){}

    @Override
    public void onAnimationRepeat(Animation animation){}
    
    private void shareIt() 
    {
      // Captures the whole screen from the layout's drawing cache and compresses it to JPEG at
      // quality 100.
      RelativeLayout main_layout=(RelativeLayout)findViewById(R.id.total_layout);
      main_layout.setDrawingCacheEnabled(true);
      
      Bitmap icon = main_layout.getDrawingCache();
      
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes); 

      String fileName = "temporary_file.jpg";
      // Written to the root of external storage under a fixed name, so each share overwrites the
      // previous image.
      File file = new File(Environment.getExternalStorageDirectory() + File.separator + fileName);

      try 
      {
          file.createNewFile();
          FileOutputStream fo = new FileOutputStream(file);
          fo.write(bytes.toByteArray());
          fo.close();
      }
      catch (IOException e) 
      {
          e.printStackTrace();
          // If writing fails, the share stops after printing the error, with no message to the
          // player.
          return;
      }

      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      shareIntent.setType("image/jpeg");
      
      shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET); 

      Uri uri = Uri.parse("file:///sdcard/" + fileName);

      shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
      
      PackageManager pm = getPackageManager();
      List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);
      boolean hasFacebook = false; 
      
      // The share goes to the first matching app whose activity class name contains "facebook"; if
      // there is none, a toast says so.
      for (ResolveInfo app : activityList)
      {
          if(app.activityInfo.name.contains("facebook"))
          {
              ActivityInfo activity = app.activityInfo;     
              ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
              shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
              shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
              shareIntent.setComponent(name);
              startActivity(shareIntent);
              hasFacebook = true;
              break;
          }
      }
      if(!hasFacebook)
        Toast.makeText(this, getResources().getString(R.string.has_not_fb), Toast.LENGTH_LONG).show();
    }
    
    /*
     * Init Interstitial
     */
    private void initAdmobInterstitial()
    {
      interstitialAds = new InterstitialAd(this);
      interstitialAds.setAdUnitId(getResources().getString(R.string.admod_interstitial_unit_id));
      interstitialAds.setAdListener(new AdListener()
      {
        @Override
        public void onAdClosed()
        {
          super.onAdClosed();
          
          // Requests a new ad as soon as one is closed, so the next showAdmob call can find it
          // loaded.
          interstitialAds.loadAd(new AdRequest.Builder().build());
        }
      });
      
      interstitialAds.loadAd(new AdRequest.Builder().build());
    }
    
    private void showAdmob()
    {
      // If no ad is ready yet, this call only starts a load and shows nothing.
      if(interstitialAds.isLoaded())
        interstitialAds.show();
      else
        interstitialAds.loadAd(new AdRequest.Builder().build());
    }
}
