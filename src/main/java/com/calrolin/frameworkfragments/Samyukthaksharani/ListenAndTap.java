/*
 * Runs one listen-and-tap quiz. Each round shows four distinct letter images chosen at random from
 * lettersList and picks one not yet asked as the answer, which is given as a sound on request, as
 * an image or as a looping video. The setters must supply the layout id and the lists before
 * onCreateView, which inflates that layout and starts round one. A tap is checked through the
 * letter index kept in each image's content description. Wrong taps cost a point; a right tap
 * banks the round's points, and its sound's completion either starts the next round or hands the
 * total to the activity.
 */
package com.calrolin.frameworkfragments.Samyukthaksharani;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.calrolin.baalaamodinipremium.Samyukthaksharani.CommonFunctionality;
import com.calrolin.baalaamodinipremium.Samyukthaksharani.FooterFragment;
import com.calrolin.baalaamodinipremium.Samyukthaksharani.HeaderFragment;
import com.calrolin.baalaamodinipremium.Samyukthaksharani.InstructionsDialog;
import com.calrolin.baalaamodinipremium.Samyukthaksharani.LoadScreen;
import com.calrolin.baalaamodinipremium.Samyukthaksharani.MainFragmentManager;
import com.calrolin.samyukthaksharani.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registered as the click listener for the four letter images, the repeat button and the
 * instructions button, so onClick routes every tap by view id.
 */
public class ListenAndTap extends Fragment implements View.OnClickListener {

    private Button repeat_Sound, instruction;
    private ImageView first_Image, second_Image, third_Image, fourth_Image, animatedImageForResult, resulted_Image_Screen;
    private MainFragmentManager mainFragmentManager;
    private CommonFunctionality commonFunctionality;
    /**
     * i is the counter reused by getFourLetters' used-letter count; layout is the resource id that
     * onCreateView inflates, so setLayout must run first.
     */
    private int i, layout;
    /**
     * checklayout, hideimageview and bothviews choose how initializeGame shows the prompt; game_On
     * gates every click and is false from a right tap until the next round; allWins stays true
     * until the first wrong tap of this view's run.
     */
    private boolean checklayout, game_On, allWins, bothviews, hideimageview;
    private TextView scoreText, totalText;
    /**
     * score is the points still available in the current round, set per round by list size and
     * lowered by each wrong tap; totalScore sums the won rounds; gameCount counts rounds started
     * and drives the end-of-session checks in playSound.
     */
    private int score, totalScore, gameCount = 0, currentAudioIndex;
    /**
     * usedLettersList keeps the letter indices already asked, one added per round, so no letter is
     * the answer twice; randomizedLetters holds the four lettersList indices on screen this round,
     * in image order.
     */
    private ArrayList<Integer> usedLettersList, randomizedLetters;
    private String instructionDialogText;
    private InstructionsDialog instructionDialog;
    private VideoView videoview;
    private List<String> imageslist;
    private List<String> audioList;
    private List<String> lettersList;
    private List<String> videolist;
    /**
     * Replaced in onCreateView and then filled with imageslist followed by videolist, so one index
     * addresses either an image or a video.
     */
    public List<String> mixedviewslist;
    private HeaderFragment header;
    private FooterFragment footer;
    private MediaPlayer mediaPlayer;  // media player for the audio

    private String TAG = "ListenAndTap";
    /**
     * Background handed to the header in onCreateView, so it must be set before the view is
     * created.
     */
    private int changableImage;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the session counters and flags so a later view starts from zero; the setText
        // calls rely on the score views not yet being cleared by releaseAllResources.
        score = totalScore = gameCount = 0;
        hideimageview = checklayout = bothviews = false;
        scoreText.setText("" + score);
        totalText.setText("" + totalScore);

    }

    public void setChangableImage(int changableImage) {
        this.changableImage = changableImage;
    }

    /**
     * handler to enable the header and footer buttons again once the score display is shown
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 0 is sent by the timer task after the score display is added, so the
            // re-enable runs on this Handler's looper rather than on the Timer thread; returning
            // false also lets the Handler's own handleMessage run, which does nothing here.
            if (msg.what == 0) {
                footer.disableClickForButtons(false);
                header.disableClickForButtons(false);
            }
            return false;
        }
    });

    /**
     * Together with checklayout this selects the mixed image-or-video prompt, but initializeGame
     * tests hideimageview first, so that flag wins.
     */
    public void setBothviews(boolean bothviews) {
        this.bothviews = bothviews;
    }

    /**
     * When set, initializeGame hides the prompt image and loops the answer's video from videolist,
     * provided checklayout is set or audioList is null.
     */
    public void setHideimageview(boolean hideimageview) {
        this.hideimageview = hideimageview;
    }

    public boolean isChecklayout() {
        return checklayout;
    }

    /**
     * Read at the start of every round; when false the repeat button is enabled each round and
     * disabled again after a right tap.
     */
    public void setChecklayout(boolean checklayout) {
        this.checklayout = checklayout;
    }

    public int getLayout() {
        return layout;
    }

    /**
     * Called to have the fragment instantiate its user interface view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layout must already have been set through setLayout.
        View view = inflater.inflate(layout, container, false);
        // A new view starts with no wrong taps, so gameWon may report a clean sweep to the
        // activity.
        allWins = true;
        // The host activity must be a MainFragmentManager; it supplies the utility, header and
        // footer and receives the video view, scores and the allWins flag.
        mainFragmentManager = (MainFragmentManager) getActivity();
        commonFunctionality = mainFragmentManager.getUtil();

        // initializing all the components
        first_Image = (ImageView) view.findViewById(R.id.img1);
        second_Image = (ImageView) view.findViewById(R.id.img2);
        third_Image = (ImageView) view.findViewById(R.id.img3);
        fourth_Image = (ImageView) view.findViewById(R.id.img4);
        animatedImageForResult = (ImageView) view.findViewById(R.id.birdresult);
        resulted_Image_Screen = (ImageView) view.findViewById(R.id.bigqstn);
        videoview = (VideoView) view.findViewById(R.id.videoview);
        // The layout may have no video view; setZOrderOnTop puts its surface above the window so
        // the video is drawn over the other views.
        if (null != videoview) {
            videoview.setZOrderOnTop(true);
        }

        mainFragmentManager.setFragmentVideoView(videoview);

        // registering the listeners for star letters
        registerListenersForLetters();
        // Looked up before initializeGame runs, because each round enables this button when
        // checklayout is false.
        repeat_Sound = (Button) view.findViewById(R.id.repeat_sound);
        repeat_Sound.setOnClickListener(this);

        //instantiating a new instruction dialog instance
        instruction = (Button) view.findViewById(R.id.instruct);
        instruction.setOnClickListener(this);
        // The dialog takes the text from setInstructionDialogText, so that setter must run before
        // the view is created; it is shown only from onClick.
        instructionDialog = new InstructionsDialog(getActivity());
        instructionDialog.setTextViewString(instructionDialogText);

        scoreText = (TextView) view.findViewById(R.id.scoredsply);
        totalText = (TextView) view.findViewById(R.id.totaldsply);
        score = 0;
        totalScore = 0;
        scoreText.setText("" + score);
        totalText.setText("" + totalScore);
        // Both lists must exist before the first round; replacing mixedviewslist here discards any
        // list passed through setMixedviewslist.
        usedLettersList = new ArrayList<>();
        mixedviewslist = new ArrayList<>();

        // Starts round one at once, so lettersList and, depending on the display mode, imageslist,
        // videolist and audioList must already be set.
        initializeGame();

        //obtaining instance of header and resetting everything
        header = mainFragmentManager.getHeader();
        header.resetAll();

        header.setBackgroundUri(changableImage);
        //obtaining instance of footer and resetting all the screens
        footer = mainFragmentManager.getFooter();
        footer.resetAll();
        // Only launches from the launcher show the second footer button; main tags 1 and 11 also
        // disable the tell-me-more button, and the other visibility arguments are the same in
        // every branch.
        if (mainFragmentManager.isInitiatedFromLauncher()) {
            LoadScreen objLoadScreen = mainFragmentManager.getObjLoadScreen();
            if (objLoadScreen.getMainTag() == 1 || objLoadScreen.getMainTag() == 11) {
                footer.disableTellMeMoreButton(true);
                footer.buttonsVisibility(View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
            } else {
                footer.disableTellMeMoreButton(false);
                footer.buttonsVisibility(View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
            }
        } else {
            footer.disableTellMeMoreButton(false);
            footer.buttonsVisibility(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
        }
        return view;
    }


    /**
     * initializing the game
     */
    private void initializeGame() {
        if (!checklayout)
            repeat_Sound.setEnabled(true);
        game_On = true;
        gameCount++;
        // Round points depend on the list size: 20 letters give 5, 25 give 4 and 10 give 10;
        // otherwise score is left as it was. Example: with 20 letters, two wrong taps and then a
        // right one bank 5 - 2 = 3.
        if (lettersList.size() == 20)
            score = 5;
        else if (lettersList.size() == 25) {
            score = 4;
        } else if (lettersList.size() == 10) {
            score = 10;
        }
        // The next loop redraws four letters until at least one of them is unasked, and the loop
        // after it redraws the answer until it is unasked; both need four or more letters and an
        // unused index, which holds while gameCount stays within the list size.
        Log.d(TAG, "GameCount" + gameCount);

        while (!getFourLetters(lettersList)) ;

        // Each image's content description stores its lettersList index as text, and onClick
        // parses it back to compare with currentAudioIndex.
        updateContentDescriptionForImages(randomizedLetters);

        while (!getCurrentLetter(randomizedLetters)) ;

        // Recording the answer now keeps it from being the answer in later rounds, though it can
        // still appear among the four choices.
        usedLettersList.add(currentAudioIndex);

        // Entries of lettersList are URI strings; image k shows randomizedLetters.get(k), matching
        // the content description set above.
        first_Image.setImageURI(Uri.parse(lettersList.get(randomizedLetters.get(0))));
        second_Image.setImageURI(Uri.parse(lettersList.get(randomizedLetters.get(1))));
        third_Image.setImageURI(Uri.parse(lettersList.get(randomizedLetters.get(2))));
        fourth_Image.setImageURI(Uri.parse(lettersList.get(randomizedLetters.get(3))));
        // Clears the wrong-answer mark that gameLost may have left from the previous round.
        animatedImageForResult.setBackgroundResource(R.drawable.rectangledefault);

        // Appended again every round, images first and then videos; lookups use currentAudioIndex,
        // so with 10 images and 10 videos index 3 reads an image and index 12 a video.
        if (null != videolist) {
            if (null != imageslist)
                mixedviewslist.addAll(imageslist);
            mixedviewslist.addAll(videolist);

        }
        Log.i(TAG, "current audio index " + currentAudioIndex);
        // In audio mode with checklayout false, no prompt is shown here; the repeat button plays
        // audioList at currentAudioIndex instead.
        if (!(checklayout) && null != audioList) {
        } else if (checklayout && !hideimageview && !bothviews) {
            // Image-only prompt: the video view is hidden and the entry of imageslist at the
            // answer's index is shown, so imageslist must line up with lettersList.
            videoview.setVisibility(View.GONE);
            resulted_Image_Screen.setImageURI(Uri.parse(imageslist.get(currentAudioIndex)));
        } else if (hideimageview) {
            // Video-only prompt: videolist must line up with lettersList; the video starts once
            // prepared and loops until the next round replaces its URI.
            resulted_Image_Screen.setVisibility(View.GONE);
            if (null != videoview) {
                videoview.setVisibility(View.VISIBLE);
                videoview.setVideoURI(Uri.parse(videolist.get(currentAudioIndex)));
                videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        videoview.start();
                        mediaPlayer.setLooping(true);
                    }
                });
            }


        } else if (bothviews && checklayout && !hideimageview) {
            // Mixed prompt: videolist.contains decides whether the entry at the answer's index is
            // a video, looped in the video view, or an image, shown in the image view; both
            // branches need the video view to exist.
            if (videolist.contains(mixedviewslist.get(currentAudioIndex))) {
                if (null != videoview) {
                    resulted_Image_Screen.setVisibility(View.INVISIBLE);
                    videoview.setVisibility(View.VISIBLE);
                    videoview.setVideoURI(Uri.parse(mixedviewslist.get(currentAudioIndex)));
                    videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            videoview.start();
                            mediaPlayer.setLooping(true);
                        }
                    });
                }
            } else {
                if (null != videoview) {
                    videoview.setVisibility(View.INVISIBLE);
                    resulted_Image_Screen.setVisibility(View.VISIBLE);
                    resulted_Image_Screen.setImageURI(Uri.parse(mixedviewslist.get(currentAudioIndex)));
                }
            }
        }
    }

    @Override
    public void onPause() {
        // The player checked here may already have been released by its completion listener; the
        // IllegalStateException that isPlaying then throws is caught and the field cleared.
        try {
            if (null != mediaPlayer) {
                if (mediaPlayer.isPlaying())
                    mediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            mediaPlayer = null;
        }
        // Pausing rather than stopping keeps the video's position so onResume can continue it.
        try {
            if (null != videoview) {
                if (videoview.isPlaying())
                    videoview.pause();
            }
        } catch (IllegalStateException e) {
            mediaPlayer = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the last sound player if it is not playing; an IllegalStateException from a
        // player in an unusable state is caught and the field cleared so later lifecycle calls
        // skip it.
        try {
            if (null != mediaPlayer && !mediaPlayer.isPlaying())
                mediaPlayer.start();
        } catch (IllegalStateException e) {
            mediaPlayer = null;
        }
        try {
            // A failure here clears videoview, after which the null checks in onPause and onResume
            // skip it.
            if (null != videoview && !videoview.isPlaying())
                videoview.start();
        } catch (IllegalStateException e) {
            videoview = null;
        }
    }


    /**
     * To reset all the objects while navigating through different fragments
     */
    public void reset() {
        // The setters must supply these lists again before onCreateView runs next.
        lettersList = null;
        randomizedLetters = null;
        imageslist = null;
        videolist = null;
        audioList = null;
        mixedviewslist = null;
    }

    /**
     * method to update the content description for the
     * random images generated
     *
     * @param results
     */
    private void updateContentDescriptionForImages(ArrayList<Integer> results) {
        // Requires results to hold at least four entries, which getFourLetters ensures.
        first_Image.setContentDescription(String.valueOf(results.get(0)));
        second_Image.setContentDescription(String.valueOf(results.get(1)));
        third_Image.setContentDescription(String.valueOf(results.get(2)));
        fourth_Image.setContentDescription(String.valueOf(results.get(3)));
    }

    /**
     * method to set the corresponding layout which is current so as to display images at desired position
     *
     * @param layout
     */
    public void setLayout(int layout) {
        this.layout = layout;
    }

    /**
     * method to set the list of current videos for the current objects
     *
     * @param videolist
     */
    public void setVideolist(List<String> videolist) {
        this.videolist = videolist;
    }

    public void setLettersList(List<String> lettersList) {
        this.lettersList = lettersList;
    }

    public void setAudioList(List<String> audioList) {
        this.audioList = audioList;
    }

    public void setInstructionDialogText(String instructionDialogText) {
        this.instructionDialogText = instructionDialogText;
    }

    public void setImageslist(List<String> imageslist) {
        this.imageslist = imageslist;
    }

    public void setMixedviewslist(List<String> mixedviewslist) {
        this.mixedviewslist = mixedviewslist;
    }

    /**
     * To get four unique letters randomly selected from letterslist
     *
     * @param letterslist
     * @return false when all four letters have already been used
     */
    public boolean getFourLetters(List<String> letterslist) {
        // count ends up as the number of the four drawn indices already asked in earlier rounds.
        int count = 0;
        // The same list object is reused across rounds, so any holder of it sees the new draw.
        if (null != randomizedLetters)
            randomizedLetters.clear();
        else
            randomizedLetters = new ArrayList<Integer>();
        Random rand = new Random();
        // Draws until four distinct indices are collected, skipping duplicates, so lettersList
        // needs at least four entries for this to finish.
        do {
            int rand1 = rand.nextInt(letterslist.size());
            if (!randomizedLetters.contains(rand1)) {
                randomizedLetters.add(rand1);
                Log.d(TAG, "random Number " + rand1);
            }

        } while (randomizedLetters.size() != 4);
        // Uses the field i as its counter. Example: drawing [2, 7, 9, 14] with 7 and 9 already
        // used gives count 2, so the draw is kept; it is rejected only when all four were used.
        i = 0;
        while (i < randomizedLetters.size()) {
            Log.d(TAG, "" + usedLettersList);
            if (usedLettersList.contains(randomizedLetters.get(i)))
                count++;
            i++;
        }
        if (count == 4) {
            return false;
        } else
            return true;
    }

    /*
     * To get the current letter that would be played as a sound
	 */
    public boolean getCurrentLetter(ArrayList<Integer> results) {
        // Picks one of the four on-screen positions, then maps it to its lettersList index;
        // currentAudioIndex is set even when false is returned, and the caller loops until an
        // unused one comes up. Example: results [2, 7, 9, 14] and position 3 give index 14.
        Random rand = new Random();
        currentAudioIndex = rand.nextInt(results.size());
        currentAudioIndex = results.get(currentAudioIndex);
        if (usedLettersList.contains(currentAudioIndex))
            return false;
        else
            return true;
    }

    /**
     * @param id,   audio file id for the audio sound
     * @param path, audio file url for audio sound
     *              method for the sound for the current letter
     */
    public void playSound(int id, String path, final boolean isFinal) {
        // Each call makes a new player and overwrites the field, so onPause and onResume act only
        // on the most recent sound.
        mediaPlayer = new MediaPlayer();
        // setting stream class for the media player
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // A non-null path is parsed as a URI as given; otherwise the raw resource id is turned
            // into an android.resource URI under the app's package.
            if (null != path)
                mediaPlayer.setDataSource(getActivity(), Uri.parse(path));
            else
                mediaPlayer.setDataSource(getActivity(), Uri.parse("android.resource://" + mainFragmentManager.getPackageName() + "/" + id));
            // prepare runs synchronously; its exceptions are only printed, and start is still
            // called afterwards.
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
        // The completion listener releases the player; only a call with isFinal true, made by
        // gameWon, goes on to end the session or start the next round, so a new round begins only
        // after the right-answer sound finishes.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                if (isFinal) {
                    // The session ends when gameCount reaches a list size of 25, 10 or 20; header
                    // and footer taps are blocked, and 2000 ms later the task, on the Timer's own
                    // thread, hands totalScore to the activity, swaps this fragment for the score
                    // display and sends message 0 to re-enable those buttons.
                    if (gameCount >= 25 && lettersList.size() == 25) {
                        footer.disableClickForButtons(true);
                        header.disableClickForButtons(true);
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            public void run() {
                                mainFragmentManager.setScore(totalScore);
                                mainFragmentManager.removeListenAndTap();
                                mainFragmentManager.addScoreDisplay();
                                handler.sendEmptyMessage(0);
                                // Cancelling after the single run lets the Timer's thread end.
                                timer.cancel();
                            }
                        }, 2000);
                        Log.d(TAG, "" + totalScore);
                    } else if (gameCount >= 10 && lettersList.size() == 10) {
                        footer.disableClickForButtons(true);
                        header.disableClickForButtons(true);
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            public void run() {
                                mainFragmentManager.setScore(totalScore);
                                mainFragmentManager.removeListenAndTap();
                                mainFragmentManager.addScoreDisplay();
                                handler.sendEmptyMessage(0);
                                timer.cancel();
                            }
                        }, 2000);
                    } else if (gameCount >= 20 && lettersList.size() == 20) {
                        footer.disableClickForButtons(true);
                        header.disableClickForButtons(true);
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            public void run() {
                                mainFragmentManager.setScore(totalScore);
                                mainFragmentManager.removeListenAndTap();
                                mainFragmentManager.addScoreDisplay();
                                handler.sendEmptyMessage(0);
                                timer.cancel();
                            }
                        }, 2000);
                    } else {
                        // Otherwise the next round starts, with a fresh draw and a new round
                        // score.
                        initializeGame();
                    }
                }

            }
        });
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every tap, including repeat and instructions, is ignored while game_On is false, that is
        // from a right tap until the next round starts.
        if (game_On) {
            switch (v.getId()) {
                case R.id.img1:
                    // A match between the parsed index and currentAudioIndex is a right answer;
                    // gameLost leaves game_On true, so the player can keep tapping.
                    if (Integer.parseInt("" + first_Image.getContentDescription()) == currentAudioIndex) {
                        gameWon();
                    } else {
                        gameLost();
                    }
                    break;
                case R.id.img2:
                    if (Integer.parseInt("" + second_Image.getContentDescription()) == currentAudioIndex) {
                        gameWon();
                    } else {
                        gameLost();
                    }
                    break;
                case R.id.img3:
                    if (Integer.parseInt("" + third_Image.getContentDescription()) == currentAudioIndex) {
                        gameWon();
                    } else {
                        gameLost();
                    }
                    break;
                case R.id.img4:
                    if (Integer.parseInt("" + fourth_Image.getContentDescription()) == currentAudioIndex) {
                        gameWon();
                    } else {
                        gameLost();
                    }
                    break;
                case R.id.repeat_sound:
                    // Plays the answer's sound from audioList with isFinal false, so its
                    // completion does not advance the round; audioList must be set for this
                    // button.
                    playSound(0, audioList.get(currentAudioIndex), false);
                    break;
                case R.id.instruct:
                    instructionDialog.setCancelable(false);
                    instructionDialog.show();
                    break;
            }
        }
    }

    /**
     * when game won
     */
    public void gameWon() {
        // allWins is reported only while no wrong tap has happened in this view; gameLost reports
        // false itself.
        if (allWins)
            mainFragmentManager.setAllWins(allWins);
        // Blocks further taps until the right-answer sound completes and playSound starts the next
        // round.
        game_On = false;
        if (!checklayout)
            repeat_Sound.setEnabled(false);
        playSound(R.raw.right, null, true);
        if (null != audioList) {

            // In audio mode the prompt view now shows the answer's letter image.
            resulted_Image_Screen.setImageURI(Uri.parse(lettersList.get(currentAudioIndex)));
        }
        // The round score is shown before being added. Example: a total of 12 and a round score of
        // 3 show 3, then 15.
        scoreText.setText("" + score);
        totalScore += score;
        totalText.setText("" + totalScore);
    }

    /**
     * when game lost
     */
    public void gameLost() {
        // A wrong tap clears the clean-sweep flag for the rest of this view's run.
        allWins = false;
        mainFragmentManager.setAllWins(false);
        playSound(R.raw.wrong, null, false);
        animatedImageForResult.setBackgroundResource(R.drawable.wrong);
        // Each wrong tap costs one point, including repeated taps on the same image, and nothing
        // keeps the round score from going below zero.
        score = score - 1;
        scoreText.setText("" + score);
    }

    /**
     * Method called for registering listeners for star letters options
     */
    private void registerListenersForLetters() {
        // Register all the letters to listen for a click event
        first_Image.setOnClickListener(this);
        second_Image.setOnClickListener(this);
        third_Image.setOnClickListener(this);
        fourth_Image.setOnClickListener(this);
    }

    /**
     * To release all the objects of this fragment
     */
    public void releaseAllResources() {
        // Hands the images and buttons to the shared utility; it is skipped when onCreateView
        // never ran, since commonFunctionality is set only there.
        if (null != commonFunctionality) {
            commonFunctionality.releaseResource(first_Image);
            commonFunctionality.releaseResource(second_Image);
            commonFunctionality.releaseResource(third_Image);
            commonFunctionality.releaseResource(fourth_Image);
            commonFunctionality.releaseResource(animatedImageForResult);
            commonFunctionality.releaseResource(resulted_Image_Screen);
            commonFunctionality.releaseResource(instruction);
            commonFunctionality.releaseResource(repeat_Sound);
        }

        scoreText = null;
        totalText = null;


    }
}
