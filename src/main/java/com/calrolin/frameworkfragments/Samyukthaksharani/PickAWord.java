package com.calrolin.frameworkfragments.Samyukthaksharani;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrolin.baalaamodinipremium.Samyukthaksharani.CommonFunctionality;
import com.calrolin.baalaamodinipremium.Samyukthaksharani.GridViewAdapter;
import com.calrolin.baalaamodinipremium.Samyukthaksharani.MainFragmentManager;
import com.calrolin.samyukthaksharani.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Fragment where letters are picked from a grid to form a word. Words are lists of letter drawable
 * ids, and each picked letter is added as a small image to pickedLettersRow.
 */
public class PickAWord extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Button repeatSound, instruction;
    private LinearLayout pickedLettersRow;
    private ImageView checkView, iview;
    private int currentWordIndex, i = 0, score, totalScore;
    private ArrayList<Integer> usedwordslist, mixedWordsAndLetters, currentword, pickedletterslist;
    private CommonFunctionality commonFunctionality;
    private ArrayList<Integer> letterslist;
    private ArrayList<ArrayList<Integer>> wordslist;
    private GridView gridView;
    private MainFragmentManager mainFragmentManager;
    private TextView scoreDisplay, totalScoreDisplay;

    public void setLetterslist(ArrayList<Integer> letterslist) {
        this.letterslist = letterslist;
    }

    public void setWordslist(ArrayList<ArrayList<Integer>> wordslist) {
        this.wordslist = wordslist;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pickaword, container, false);
        mainFragmentManager = (MainFragmentManager) getActivity();
        commonFunctionality = mainFragmentManager.getUtil();
        pickedLettersRow = (LinearLayout) view.findViewById(R.id.pickedletters);
        checkView = (ImageView) view.findViewById(R.id.checkview);
        gridView = (GridView) view.findViewById(R.id.lettersgrid);
        scoreDisplay = (TextView) view.findViewById(R.id.scoredsply);
        totalScoreDisplay = (TextView) view.findViewById(R.id.totaldsply);
        usedwordslist = new ArrayList<>();
        mixedWordsAndLetters = new ArrayList<>();
        pickedletterslist = new ArrayList<>();
        initializegame();
        return view;
    }

    /**
     * Method to initialize the game variables and functions for the game
     */
    public void initializegame() {
        // Needs letterslist with at least 40 entries, plus wordslist, usedwordslist,
        // mixedWordsAndLetters and the views, all set up beforehand. checkView is shown again at
        // each round.
        checkView.setVisibility(View.VISIBLE);
        // Each word starts at 4 points, and each wrong answer takes away 1.
        score = 4;
        // Cleared so the grid is rebuilt each round. The loop after it redraws until an unused
        // word comes up, and it never ends once every word is used, so gameWon ends the session
        // after the last word instead.
        mixedWordsAndLetters.clear();
        while (!getCurrentWord(wordslist)) ;
        currentword = wordslist.get(currentWordIndex);
        usedwordslist.add(currentWordIndex);
        Log.i("currentword", "" + currentword.size());
        i = 0;
        // The first 40 letters form the grid before the word's letters are placed.
        while (i < 40) {
            mixedWordsAndLetters.add(letterslist.get(i));
            i++;
        }
        Log.i("currentword", "" + currentword.size());
        i = 0;
        while (i < currentword.size()) {
            // currentword.get returns an Integer, so this removes one matching value, not a
            // position. The word's letters are then appended at the end, and the grid stays at 40
            // only when all of them were among the first 40.
            mixedWordsAndLetters.remove(currentword.get(i));
            i++;
        }
        mixedWordsAndLetters.addAll(currentword);
        GridViewAdapter gvAdapter = new GridViewAdapter(mainFragmentManager, mixedWordsAndLetters, R.layout.griditem);
        gridView.setAdapter(gvAdapter);
        gridView.setOnItemClickListener(this);
    }

    /**
     * method to get current word index
     *
     * @param list
     * @return false when the chosen word has already been used
     */
    public boolean getCurrentWord(ArrayList<ArrayList<Integer>> list) {
        Random random = new Random();
        currentWordIndex = random.nextInt(list.size());
        Log.i("wordslist", "" + list.size());
        currentword = list.get(currentWordIndex);
        if (usedwordslist.contains(currentWordIndex))
            return false;
        else
            return true;
    }

    /**
     * Method called when a letter in the grid view is picked; adds its image to the picked letters row
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        for (i = 0; i < letterslist.size(); i++) {
            iview = new ImageView(mainFragmentManager);
            iview.setImageResource(mixedWordsAndLetters.get(position));
        }
        // Letters are recorded in tap order; the same cell can be picked again.
        pickedletterslist.add(mixedWordsAndLetters.get(position));
        // Both sizes are in pixels, as LayoutParams take pixels.
        pickedLettersRow.addView(iview, new LinearLayout.LayoutParams(40, 40));
        // A full row is checked against the word in order, then cleared.
        if (pickedletterslist.size() == currentword.size()) {
            if (pickedletterslist.equals(currentword))
                gameWon();
            else
                gameLost();
            pickedletterslist.clear();
            pickedLettersRow.removeAllViews();
        }

    }

    /**
     * Resets the scores when the fragment is paused
     */
    @Override
    public void onPause() {
        super.onPause();
        // Pausing discards the session's scores.
        score = 0;
        totalScore = 0;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * @param id, audio file id for the audio sound
     *            method for the sound for the current letter
     */
    public void playSound(int id) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        // setting stream class for the media player
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // id is read as a raw resource through an android.resource URI.
            mediaPlayer.setDataSource(getActivity(), Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + id));
            mediaPlayer.prepare();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                // Each call creates its own player, released once playback ends.
                mp.release();
            }
        });
    }

    /*
     * When the word formed is correct
     */
    public void gameWon() {
        playSound(R.raw.right);
        totalScore += score;
        scoreDisplay.setText("" + score);
        totalScoreDisplay.setText("" + totalScore);
        if (usedwordslist.size() < wordslist.size()) {
            initializegame();
        } else {
            mainFragmentManager.setScore(totalScore);
            mainFragmentManager.addScoreDisplay();
        }
    }

    /**
     * When the clicked wrong answers
     */
    public void gameLost() {
        playSound(R.raw.wrong);
        score = score - 1;
        scoreDisplay.setText("" + score);
        Handler handler = new Handler();
        // checkView is hidden 5000 ms later; initializegame shows it again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkView.setVisibility(View.INVISIBLE);
            }
        }, 5000);
    }

    /**
     * To release all objects for this class used
     */
    public void releaseAllResources() {
        if (null != commonFunctionality) {
            commonFunctionality.releaseResource(checkView);
            commonFunctionality.releaseResource(instruction);
            commonFunctionality.releaseResource(repeatSound);
        }
    }
}
