/*
 * Fills the host activity's reusable fragments with resource ids read from array resources, then
 * asks MainFragmentManager to show them. load picks one of ten lessons by flow. For each lesson it
 * sets a heading, five resource lists, a factor of 2, the same feature flags and the instruction
 * text before adding the learn-word fragment. gameOne and gameTwo set up the drag-and-drop
 * fragment the same way with different arrays and layouts, tellMeMoreOne gives the TellMeMore
 * fragment its image list, and gameThree only changes the activity's heading. Every array goes
 * through storeInList, which copies the ids and recycles the TypedArray.
 */
package com.calrolin.maintopics.Samyukthaksharani;

import android.content.res.TypedArray;
import android.util.Log;

import com.calrolin.baalaamodinipremium.Samyukthaksharani.MainFragmentManager;
import com.calrolin.frameworkfragments.Samyukthaksharani.DragandDrop;
import com.calrolin.frameworkfragments.Samyukthaksharani.LearnWordFramwork;
import com.calrolin.frameworkfragments.Samyukthaksharani.TellMeMore;
import com.calrolin.samyukthaksharani.R;

import java.util.ArrayList;

public class Samyukthaksharani {
	/**
	 * The single shared instance; it is created lazily by getInstance and holds no other state, so
	 * all calls share only the fragments reached through the activity.
	 */
	private static Samyukthaksharani samyukthaksharani;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static Samyukthaksharani getInstance() {
		if(samyukthaksharani == null) {
			samyukthaksharani = new Samyukthaksharani();
		}
		return samyukthaksharani;
	}
	
	public void load(int flow,MainFragmentManager mainFragmentManager) {
		// The fragments are refreshed before any setter runs, so the setters below act on the
		// fragment that getLearnWordFramework returns afterwards; a flow outside 0 to 9 still
		// refreshes but adds no fragment.
		mainFragmentManager.refreshFragments();
		LearnWordFramwork learnWordFramework = mainFragmentManager.getLearnWordFramework();
		// The cases differ only in the heading drawable and the Lesson arrays, both numbered flow
		// + 1; for example, flow 3 uses heading4 and the samyukthaksharaniLesson4 arrays.
		switch(flow) {
		case 0:
			learnWordFramework.setChangableImage(R.drawable.heading1);
			setResources(mainFragmentManager, null, learnWordFramework, R.array.samyukthaksharaniLesson1Images, R.array.samyukthaksharaniLesson1Videos, R.array.samyukthaksharaniLesson1HindiAudio, R.array.samyukthaksharaniLesson1EnglishAudio, R.array.samyukthaksharaniLesson1EnglishStringResources);
			learnWordFramework.setFactor(2);
			// All eight flags are positional booleans: hideInstructionButton false,
			// hideImageOnRight true, hideTranslateIntoEnglish true, vertical false, hideNextSet
			// true, hideShowVideoView false, hideColumntwoLayout false, mixed true.
			setFeatures(false, true, true, false, true, false, false, true, learnWordFramework);
			learnWordFramework.setInstructionDialogText(mainFragmentManager.getResources().getString(R.string.samyukthaksharaniInstruction));
			// The fragment is added only after its heading, resources, factor, flags and
			// instruction text are all set, so it has its data when it is created.
			mainFragmentManager.addLearnWordFramework();
			break;
		case 1:
			learnWordFramework.setChangableImage(R.drawable.heading2);
			setResources(mainFragmentManager, null, learnWordFramework, R.array.samyukthaksharaniLesson2Images, R.array.samyukthaksharaniLesson2Videos, R.array.samyukthaksharaniLesson2HindiAudio, R.array.samyukthaksharaniLesson2EnglishAudio, R.array.samyukthaksharaniLesson2EnglishStringResources);
			learnWordFramework.setFactor(2);
			setFeatures(false, true, true, false, true, false, false, true, learnWordFramework);
			learnWordFramework.setInstructionDialogText(mainFragmentManager.getResources().getString(R.string.samyukthaksharaniInstruction));
			mainFragmentManager.addLearnWordFramework();
			break;
		case 2:
			learnWordFramework.setChangableImage(R.drawable.heading3);
			setResources(mainFragmentManager, null, learnWordFramework, R.array.samyukthaksharaniLesson3Images, R.array.samyukthaksharaniLesson3Videos, R.array.samyukthaksharaniLesson3HindiAudio, R.array.samyukthaksharaniLesson3EnglishAudio, R.array.samyukthaksharaniLesson3EnglishStringResources);
			learnWordFramework.setFactor(2);
			setFeatures(false, true, true, false, true, false, false, true, learnWordFramework);
			learnWordFramework.setInstructionDialogText(mainFragmentManager.getResources().getString(R.string.samyukthaksharaniInstruction));
			mainFragmentManager.addLearnWordFramework();
			break;
		case 3:
			learnWordFramework.setChangableImage(R.drawable.heading4);
			setResources(mainFragmentManager, null, learnWordFramework, R.array.samyukthaksharaniLesson4Images, R.array.samyukthaksharaniLesson4Videos, R.array.samyukthaksharaniLesson4HindiAudio, R.array.samyukthaksharaniLesson4EnglishAudio, R.array.samyukthaksharaniLesson4EnglishStringResources);
			learnWordFramework.setFactor(2);
			setFeatures(false, true, true, false, true, false, false, true, learnWordFramework);
			learnWordFramework.setInstructionDialogText(mainFragmentManager.getResources().getString(R.string.samyukthaksharaniInstruction));
			mainFragmentManager.addLearnWordFramework();
			break;
		case 4:
			learnWordFramework.setChangableImage(R.drawable.heading5);
			setResources(mainFragmentManager, null, learnWordFramework, R.array.samyukthaksharaniLesson5Images, R.array.samyukthaksharaniLesson5Videos, R.array.samyukthaksharaniLesson5HindiAudio, R.array.samyukthaksharaniLesson5EnglishAudio, R.array.samyukthaksharaniLesson5EnglishStringResources);
			learnWordFramework.setFactor(2);
			setFeatures(false, true, true, false, true, false, false, true, learnWordFramework);
			learnWordFramework.setInstructionDialogText(mainFragmentManager.getResources().getString(R.string.samyukthaksharaniInstruction));
			mainFragmentManager.addLearnWordFramework();
			break;
		case 5:
			learnWordFramework.setChangableImage(R.drawable.heading6);
			setResources(mainFragmentManager, null, learnWordFramework, R.array.samyukthaksharaniLesson6Images, R.array.samyukthaksharaniLesson6Videos, R.array.samyukthaksharaniLesson6HindiAudio, R.array.samyukthaksharaniLesson6EnglishAudio, R.array.samyukthaksharaniLesson6EnglishStringResources);
			learnWordFramework.setFactor(2);
			setFeatures(false, true, true, false, true, false, false, true, learnWordFramework);
			learnWordFramework.setInstructionDialogText(mainFragmentManager.getResources().getString(R.string.samyukthaksharaniInstruction));
			mainFragmentManager.addLearnWordFramework();
			break;
		case 6:
			learnWordFramework.setChangableImage(R.drawable.heading7);
			setResources(mainFragmentManager, null, learnWordFramework, R.array.samyukthaksharaniLesson7Images, R.array.samyukthaksharaniLesson7Videos, R.array.samyukthaksharaniLesson7HindiAudio, R.array.samyukthaksharaniLesson7EnglishAudio, R.array.samyukthaksharaniLesson7EnglishStringResources);
			learnWordFramework.setFactor(2);
			setFeatures(false, true, true, false, true, false, false, true, learnWordFramework);
			learnWordFramework.setInstructionDialogText(mainFragmentManager.getResources().getString(R.string.samyukthaksharaniInstruction));
			mainFragmentManager.addLearnWordFramework();
			break;
		case 7:
			learnWordFramework.setChangableImage(R.drawable.heading8);
			setResources(mainFragmentManager, null, learnWordFramework, R.array.samyukthaksharaniLesson8Images, R.array.samyukthaksharaniLesson8Videos, R.array.samyukthaksharaniLesson8HindiAudio, R.array.samyukthaksharaniLesson8EnglishAudio, R.array.samyukthaksharaniLesson8EnglishStringResources);
			learnWordFramework.setFactor(2);
			setFeatures(false, true, true, false, true, false, false, true, learnWordFramework);
			learnWordFramework.setInstructionDialogText(mainFragmentManager.getResources().getString(R.string.samyukthaksharaniInstruction));
			mainFragmentManager.addLearnWordFramework();
			break;
		case 8:
			learnWordFramework.setChangableImage(R.drawable.heading9);
			setResources(mainFragmentManager, null, learnWordFramework, R.array.samyukthaksharaniLesson9Images, R.array.samyukthaksharaniLesson9Videos, R.array.samyukthaksharaniLesson9HindiAudio, R.array.samyukthaksharaniLesson9EnglishAudio, R.array.samyukthaksharaniLesson9EnglishStringResources);
			learnWordFramework.setFactor(2);
			setFeatures(false, true, true, false, true, false, false, true, learnWordFramework);
			learnWordFramework.setInstructionDialogText(mainFragmentManager.getResources().getString(R.string.samyukthaksharaniInstruction));
			mainFragmentManager.addLearnWordFramework();
			break;
		case 9:
			learnWordFramework.setChangableImage(R.drawable.heading10);
			setResources(mainFragmentManager, null, learnWordFramework, R.array.samyukthaksharaniLesson10Images, R.array.samyukthaksharaniLesson10Videos, R.array.samyukthaksharaniLesson10HindiAudio, R.array.samyukthaksharaniLesson10EnglishAudio, R.array.samyukthaksharaniLesson10EnglishStringResources);
			learnWordFramework.setFactor(2);
			setFeatures(false, true, true, false, true, false, false, true, learnWordFramework);
			learnWordFramework.setInstructionDialogText(mainFragmentManager.getResources().getString(R.string.samyukthaksharaniInstruction));
			mainFragmentManager.addLearnWordFramework();
			break;
		}
	}
	
	/**
	 * The typedArray argument is ignored; storeInList recycles each array after copying.
	 */
	public void setResources(MainFragmentManager mainFragmentManager,TypedArray typedArray,LearnWordFramwork learnWordFramework,int imagesRes,int videosRes,int hindiAudioRes,int englishAudioRes,int englishStringsRes) {
		// Each of the five arrays gets its own TypedArray that storeInList recycles once, and each
		// list keeps the entry order of its array resource.
		learnWordFramework.setWordResources(storeInList(getTypedArray(mainFragmentManager, imagesRes)));
		learnWordFramework.setWordVideoResources(storeInList(getTypedArray(mainFragmentManager, videosRes)));
		learnWordFramework.setAudioResources(storeInList(getTypedArray(mainFragmentManager, hindiAudioRes)));
		learnWordFramework.setEnglishAudioResources(storeInList(getTypedArray(mainFragmentManager, englishAudioRes)));
		learnWordFramework.setEnglishStringResources(storeInList(getTypedArray(mainFragmentManager, englishStringsRes)));
	}
	
	public void setFeatures(boolean hideInstructionButton,boolean hideImageOnRight, boolean hideTranslateIntoEnglish, boolean vertical, boolean hideNextSet,boolean hideShowVideoView, boolean hideColumntwoLayout, boolean mixed, LearnWordFramwork learnWordFramework) {
		// Each flag goes straight to its matching setter; since all eight parameters are booleans,
		// callers must keep the argument order exactly, because a swap still compiles.
		learnWordFramework.setHideInstrunctionButton(hideInstructionButton);
		learnWordFramework.setHideImageOnRight(hideImageOnRight);
		learnWordFramework.setHideTranslateInEnglish(hideTranslateIntoEnglish);
		learnWordFramework.setVertical(vertical);
		learnWordFramework.setHideNextSet(hideNextSet);
		learnWordFramework.setHideShowVideoView(hideShowVideoView);
		learnWordFramework.setHideColumnTwoLayout(hideColumntwoLayout);
		learnWordFramework.setMixed(mixed);
	}
	
	public void gameOne(MainFragmentManager mainFragmentManager,TypedArray typedArray) {
		DragandDrop dragandDrop = mainFragmentManager.getDragAndDrop();
		dragandDrop.setChangableImage(R.drawable.heading11);
		dragandDrop.setChangableBackground(R.drawable.selectedbox);
		// resetAllLists runs before the resources are set; the 0 arguments below for actual words
		// and audio leave those two lists as resetAllLists left them.
		dragandDrop.resetAllLists();
		// The typedArray argument is passed along, but setResourcesForDragAndDrop obtains its own
		// arrays; this game uses the formletter layout and sets the fill background to true.
		setResourcesForDragAndDrop(mainFragmentManager, typedArray, R.array.Samyugame1leftsideimageres, R.array.Samyugame1hintres, 0,0, mainFragmentManager.getResources().getString(R.string.samyugame1), R.layout.formletter, true);
		mainFragmentManager.addDragAndDrop();
	}
	
	public void gameTwo(MainFragmentManager mainFragmentManager,TypedArray typedArray) {
		DragandDrop dragandDrop = mainFragmentManager.getDragAndDrop();
		dragandDrop.setChangableImage(R.drawable.heading12);
		dragandDrop.setChangableBackground(R.drawable.selectedbox);
		dragandDrop.resetAllLists();
		// Same steps as gameOne, but with heading12, the game 2 image and hint arrays, and the
		// matchimagewithletter layout.
		setResourcesForDragAndDrop(mainFragmentManager, typedArray, R.array.Samyugame2leftsideimageres, R.array.Samyugame2hintres, 0,0, mainFragmentManager.getResources().getString(R.string.samyugame2), R.layout.matchimagewithletter, true);
		mainFragmentManager.addDragAndDrop();
	}
	
	public void gameThree(MainFragmentManager mainFragmentManager,TypedArray typedArray){
		// Only the activity's heading changes here; no fragment is configured or added.
		mainFragmentManager.setChangableImage(R.drawable.commonheading);
	}
	
	public void tellMeMoreOne(MainFragmentManager mainFragmentManager,TellMeMore tellMeMore,TypedArray typedArray) {
		// The image list is set before addTellMeMore because TellMeMore reads its first image as
		// soon as its view is created.
		setTellMeMoreResources(R.array.samyutell1, tellMeMore, typedArray, mainFragmentManager);
		mainFragmentManager.addTellMeMore();
	}
	
	public TypedArray getTypedArray(MainFragmentManager mainFragmentManager,int res) {
		// Each call returns a new TypedArray that must be recycled after use; every caller in this
		// class hands it straight to storeInList, which does so.
		return mainFragmentManager.getResources().obtainTypedArray(res);
	}
	
	/**
	 * Copies the resource ids and recycles the TypedArray, so it must not be used afterwards. An
	 * entry that is not a resource reference becomes 0, and an empty array gives an empty list.
	 */
	public ArrayList<Integer> storeInList(TypedArray typedArray) {
		ArrayList<Integer> tempList = new ArrayList<Integer>();
		for(int i = 0 ; i < typedArray.length(); i++) {
			// getResourceId returns the default 0 for an entry that is not a resource reference,
			// so the list always has as many entries as the array.
			tempList.add(typedArray.getResourceId(i, 0));
		}
		Log.i("list----",tempList + "");
		typedArray.recycle();
		return tempList;
	}
	
	public void setTellMeMoreResources(int res,TellMeMore tellMeMore,TypedArray typedArray,MainFragmentManager mainFragmentManager) {
		// The typedArray parameter is not read; a fresh array is obtained from res instead.
		tellMeMore.setResources(storeInList(getTypedArray(mainFragmentManager,res)));
	}
	
	/**
	 * The images are always read. The hints, actual words and audio are optional, and a value of 0
	 * leaves that list as it was. The change-hint flag is always set to true here.
	 */
	public void setResourcesForDragAndDrop(MainFragmentManager mainFragmentManager,TypedArray typedArray,int imagesRes,int hintsRes,int actualWordsRes,int audioRes,String instruction,int formLayout,boolean changeBG) {
		DragandDrop dragandDrop = mainFragmentManager.getDragAndDrop();
		// The layout, hint flag, instruction and fill background are set before the lists, all on
		// the fragment fetched from the activity, not on one passed in.
		dragandDrop.setLayoutToInflate(formLayout);
		dragandDrop.setChangeHint(true);
		dragandDrop.setInstruction(instruction);
		dragandDrop.setFillBackground(changeBG);
		dragandDrop.setImageResources(storeInList(getTypedArray(mainFragmentManager, imagesRes)));
		// For example, gameOne passes a hint array but 0 for actual words and audio, so only the
		// image and hint lists are replaced.
		if(hintsRes != 0) {
			dragandDrop.setHintsList(storeInList(getTypedArray(mainFragmentManager, hintsRes)));
		}
		if(actualWordsRes != 0) {
			dragandDrop.setActualWordsList(storeInList(getTypedArray(mainFragmentManager, actualWordsRes)));
		}
		if(audioRes != 0) {
			dragandDrop.setAudioList(storeInList(getTypedArray(mainFragmentManager, audioRes)));
		}
	}

}
