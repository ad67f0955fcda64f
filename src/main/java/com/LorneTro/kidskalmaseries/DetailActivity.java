/*
 * Displays one of six kalmas either word by word, with a separate audio clip per word, or as a
 * whole recitation whose words are highlighted in turn as the full audio plays. onCreate picks a
 * layout, applies word-per-line settings, loads the kalma selected by the launching intent and
 * then applies fonts, colors and toggles. loadKalma reads three string or int resource arrays
 * named after the kalma, splits the Arabic text into words, and builds the word list. That list
 * build calls nextWord, which is where each word clip is created. wordIndex, highlightIndex,
 * audioPlaying and fullMode are shared by the button handlers, the MediaPlayer callbacks and the
 * lifecycle methods. Word and layout settings are also copied onto the GlobalClass application
 * object.
 */
package com.LorneTro.kidskalmaseries;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.text.DiacriticUtils;
import app.ui.adapter.WordAdapter;
import kalma.common.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The activity is the completion and error listener for both the word player and the whole-kalma
 * player, so those callbacks branch on fullMode to tell which player they concern.
 */
public class DetailActivity extends Activity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener{
	
	
	
	Context context = this;
	/**
	 * One-based kalma number, from 1 to maxKalma; kalmaNames[kalmaIndex-1] gives its title and
	 * "kalma_" + kalmaIndex names its audio.
	 */
	int kalmaIndex = 1;
	/**
	 * Matches the six entries of kalmaNames; updateWordsPerLine sets it to 6 again on every call.
	 */
	int maxKalma = 6;
	/**
	 * Fourth entry of the kalma array, holding per-word translations separated by single spaces.
	 */
	String wordTranslationLine;
	
	//Views

	TextView headerText;
	TextView englishWordText;
	TextView arabicWordText;
	TextView arabicKalmaText;
	TextView transliterationText;
	TextView translationText;
	TextView wordTranslationText;
	ProgressBar progressBar;
	Button transparentButton;
	Button wordButton;
	Button fullButton;
	ImageButton prevKalmaButton;
	ImageButton nextKalmaButton;
	ImageButton prevWordButton;
	ImageButton nextWordButton;
	ImageButton audioButton;
	ImageButton stopButton;
	ImageButton invisibleButton;
	RelativeLayout wordLayout;
	RelativeLayout mainLayout;
	ScrollView scrollView;
	LinearLayout translationLayout;
	LinearLayout transliterationLayout;
	LinearLayout autoLayout;
	/**
	 * Chosen per size in applySettings, but published to GlobalClass only when faceArabic is 2;
	 * the other faces publish 0.
	 */
	int wordListPaddingTop = 15;
	/**
	 * -1 means text sizes come from GlobalClass size tables chosen by the size name; any other
	 * value means fontArabic and fontEnglish are used directly.
	 */
	int fontIndex;
	int fontArabic;
	int fontEnglish;
	/**
	 * Selects the script face: 1 Arabic, 2 Hindi, 3 Urdu typeface, each with its own size and
	 * padding set in applySettings.
	 */
	int faceArabic = 1;
	/**
	 * An empty string here and in backgroundColor means the first entry of the GlobalClass color
	 * arrays is used.
	 */
	String fontColor;
	String backgroundColor;
		
	//Kalma Data
	String[] kalmaNames = {"First Kalma", "Second kalma", "Third Kalma", "Fourth Kalma", "Fifth Kalma", "Sixth Kalma"};
	String kalmaTitle;
	String kalmaArabic;
	int wordCount;
	/**
	 * Expected to hold at least four entries: Arabic text, transliteration, translation and the
	 * per-word translation line.
	 */
	String[] kalmaData = new String[0];
	/**
	 * Start time, in milliseconds of full-kalma playback, of each word; compared with
	 * kalmaPlayer's current position in advanceHighlight.
	 */
	int[] wordDelays = new int[0];
	/**
	 * Parallel to arabicWords by index; nextWord and previousWord read all three at wordIndex, so
	 * each needs at least wordCount entries.
	 */
	String[] wordTranslations = new String[0];
	String[] arabicWords = new String[0];
	String[] englishWords = new String[0];
		
	//Word lines
	int defaultSpeed = 1;
	int delayMillis = 3000;
	/**
	 * -1 means before the first word; buildWordLines calls nextWord, which moves it to 0.
	 */
	int wordIndex = -1;
	int wordsPerLine = 4;
	/**
	 * Index of the next word to highlight during full playback; reset to 0 on stop, on completion
	 * and on each kalma load.
	 */
	int highlightIndex = 0;
	/**
	 * Arabic words grouped into rows of wordsPerLine words for the list adapter.
	 */
	ArrayList<String> wordLines=new ArrayList<String>();
	WordAdapter wordAdapter;
	ListView wordListView;

	//Media players
	MediaPlayer wordPlayer;
	/**
	 * Plays the whole kalma in full mode, while wordPlayer plays only the current word's clip in
	 * word mode.
	 */
	MediaPlayer kalmaPlayer;
	
	//Booleans
	Boolean paused = false;
	/**
	 * autoPlay is the stored setting, while autoAdvance is what nextWord and previousWord check to
	 * start the new word's clip at once; kalma changes clear it briefly.
	 */
	Boolean autoAdvance = false;
	Boolean autoPlay = false;
	Boolean wordAudioReady = false;
	Boolean kalmaAudioReady = false;
	Boolean fullMode = false;
	/**
	 * Set just before opening settings so onResume knows to run applySettings again.
	 */
	Boolean returningFromSettings = false;
	/**
	 * Drives the play/pause toggle and icon; both players share this one flag.
	 */
	Boolean audioPlaying = false;
	
	//Settings
	private PreferenceStore preferences;
	Boolean showTranslation = true;
	Boolean showTransliteration = true;
	ImageView autoImage;

	//Word playback timer
	final Handler handler = new Handler();
	/**
	 * Posted on handler when full playback starts and removed whenever it pauses, stops,
	 * completes, switches to word view or the activity is destroyed.
	 */
	private Runnable highlightTask =  new PeriodicRefresher(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window flags and the no-title request come before setContentView, because a window
		// feature cannot be requested once content has been added.
		getWindow().setFlags(
		        WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		
		
		// Screen size picks the layout: 720x1280, 540x960 or any width of 1080 or more with height
		// up to 1920 (such as 1080x1920) use the s3 layout; others, such as 1440x2560 or 800x1280,
		// use the default one.
		if((width==720 && height==1280) || (width>=1080 && height<=1920) || (width==540 && height==960)){
		setContentView(R.layout.activity_detail_s3);	
		} else {
		setContentView(R.layout.activity_detail);
		}
		Intent intent 	= getIntent();
		// Without an INDEX extra the first kalma is shown.
		kalmaIndex 	= intent.getIntExtra("INDEX", 1);
		preferences 	= new PreferenceStore(this);
		autoImage 		= (ImageView) findViewById(R.id.img_auto);
		wordListView 	= (ListView) findViewById(R.id.listView);
		progressBar 	= (ProgressBar) findViewById(R.id.progressBar);
		transparentButton = (Button) findViewById(R.id.btn_transparent);
		scrollView 		= (ScrollView) findViewById(R.id.scroll_view);
		translationLayout = (LinearLayout) findViewById(R.id.layout_translation);
		transliterationLayout = (LinearLayout) findViewById(R.id.layout_transliteration);
		autoLayout 		= (LinearLayout) findViewById(R.id.layout_auto);
		wordLayout 		= (RelativeLayout) findViewById(R.id.word_layout);
		mainLayout 		= (RelativeLayout) findViewById(R.id.main_detail);
		headerText 		= (TextView) findViewById(R.id.tv_header);
		englishWordText = (TextView) findViewById(R.id.tv_english_word);
		arabicWordText 	= (TextView) findViewById(R.id.tv_arabic_word);
		arabicKalmaText = (TextView) findViewById(R.id.tv_arabic_kalma);
		transliterationText = (TextView) findViewById(R.id.tv_transliteration);
		translationText	= (TextView) findViewById(R.id.tv_translation);
		wordTranslationText	= (TextView) findViewById(R.id.tv_word_trans);
		wordButton 		= (Button) findViewById(R.id.btn_word);
		fullButton 		= (Button) findViewById(R.id.btn_full);
		prevKalmaButton = (ImageButton) findViewById(R.id.btn_prev_kalma);
		nextKalmaButton = (ImageButton) findViewById(R.id.btn_next_kalma);
		prevWordButton 	= (ImageButton) findViewById(R.id.btn_prev_word);
		nextWordButton 	= (ImageButton) findViewById(R.id.btn_next_word);
		audioButton 	= (ImageButton) findViewById(R.id.btn_audio);
		stopButton 		= (ImageButton) findViewById(R.id.btn_stop);
		invisibleButton = (ImageButton) findViewById(R.id.btn_invisible);
		
		((GlobalClass)this.getApplication()).loadTypefaces(getApplicationContext());
		// wordsPerLine is set before loadKalma because buildWordLines groups the words by it.
		updateWordsPerLine();
		
		// loadKalma runs first because it creates wordAdapter through buildWordLines, and
		// applySettings ends by refreshing that adapter.
		loadKalma();
		applySettings();
	}
	//---------------------------------------------------------------
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only recomputes wordsPerLine; the rows in wordLines keep their old grouping until the
		// next loadKalma rebuilds them.
		if (resultCode == RESULT_OK && requestCode == 1) {
				updateWordsPerLine();
		}
	}
	//---------------------------------------------------------------
	// Loads a kalma
	//---------------------------------------------------------------
	public void loadKalma() {
		
		wordIndex = -1;
		highlightIndex = 0;
		audioPlaying = false;
		
		// For kalmaIndex 2 the title "Second kalma" becomes "second_kalma", giving the arrays
		// second_kalma, second_kalma_english and second_kalma_time_delay.
		kalmaTitle = kalmaNames[kalmaIndex-1];
		headerText.setText(kalmaTitle);
		// Locale.US keeps the lowercasing independent of the device language, so the resource
		// names always match.
		kalmaTitle = kalmaTitle.toLowerCase(Locale.US);
		kalmaTitle = kalmaTitle.replace(" ","_");
		// getIdentifier returns 0 when no resource has that name, which the check below relies on.
		int arrayId = getResources().getIdentifier(kalmaTitle, "array", getPackageName());
		int englishArrayId = getResources().getIdentifier(kalmaTitle+"_english", "array", getPackageName());
		int delayArrayId = getResources().getIdentifier(kalmaTitle+"_time_delay", "array", getPackageName());
		
		// All three arrays must exist; otherwise only a toast is shown and the word arrays keep
		// their previous contents.
		if(arrayId>0 && englishArrayId>0 && delayArrayId>0	){
			kalmaData 		= getResources().getStringArray(arrayId);
			englishWords 	= getResources().getStringArray(englishArrayId);
			wordDelays 		= getResources().getIntArray(delayArrayId);
			kalmaArabic 	= DiacriticUtils.convertText(kalmaData[0]);
			// Words are split on single spaces; wordCount from this split bounds word navigation.
			arabicWords 	= kalmaArabic.split(" ");
			wordCount 		= arabicWords.length;
			transliterationText.setText(kalmaData[1]);
			translationText.setText(kalmaData[2]);
			arabicKalmaText.setText(kalmaArabic);
			wordTranslationLine = kalmaData[3];
			wordTranslations = wordTranslationLine.split(" ");
			buildWordLines();
			arabicKalmaText.setText(kalmaArabic);
		} else {
			showToast("Data Not Found");
		}
		// The kalma buttons are only disabled here; onButtonClick re-enables the opposite button
		// when moving away from an end.
		if(kalmaIndex<=1){
			prevKalmaButton.setEnabled(false);	
			prevKalmaButton.setImageResource(R.drawable.back_kalma_h);
		}
		
		// The kalmaIndex>1 clause matters only if maxKalma were 1 or less; with 6 the next button
		// is disabled on the sixth kalma.
		if( kalmaIndex>1  && (kalmaIndex >= maxKalma)){
			nextKalmaButton.setEnabled(false);	
			nextKalmaButton.setImageResource(R.drawable.next_kalma_h);
		}
		// These run after buildWordLines, so they override the button state nextWord left for the
		// first word: previous is disabled and next is enabled.
		nextWordButton.setEnabled(true);
		prevWordButton.setEnabled(false);
		prevWordButton.setImageResource(R.drawable.back_h);
		nextWordButton.setImageResource(R.drawable.btn_next);
		if(scrollView.getVisibility()==View.VISIBLE) scrollToTop();
		
		// The old player is released before being replaced so its native resources are freed.
		if(kalmaPlayer!=null){
			kalmaPlayer.pause();
			kalmaPlayer.stop();
			kalmaPlayer.release();
		}
		// An empty player is kept when no "kalma_N" raw resource exists; when one does, the empty
		// player is released and replaced by a prepared player with listeners.
		kalmaPlayer = new MediaPlayer();
		String uri = "kalma_"+kalmaIndex;
		int audioResourceId = getResources().getIdentifier(uri, "raw", getPackageName());
		if(audioResourceId>0){
			kalmaPlayer.release();
			kalmaPlayer = MediaPlayer.create(this, audioResourceId);
			kalmaPlayer.setOnCompletionListener(this);
			kalmaPlayer.setOnErrorListener(this);
		}
	}
	//---------------------------------------------------------------
	// Groups the words into lines of wordsPerLine words
	//---------------------------------------------------------------
	public void buildWordLines() {

		// Example: 10 words with wordsPerLine 4 give rows of 4, 4 and 2 words; every word keeps a
		// trailing space.
		wordLines.clear();
		int i=0, j=0;
		String line="";
		for(i=0; i<arabicWords.length; i++){
			line += arabicWords[i] + " ";j++;
			if(j==wordsPerLine){ wordLines.add(line); line=""; j=0; }
		}
		if(j!=0) wordLines.add(line);
		wordAdapter = new WordAdapter(this, wordLines);
		wordListView.setAdapter(wordAdapter);
		// Moves wordIndex from -1 to 0 and prepares the first word's clip.
		nextWord();
	}
	//---------------------------------------------------------------
	// When button is clicked
	//---------------------------------------------------------------
	public void onButtonClick(View v) {
		
		// The tag string of each button selects the action: 1 and 2 change kalma, 3 and 4 switch
		// views, 5 and 6 step words, 7 plays or pauses, 8 stops, 9 opens settings, 10 toggles
		// auto-play.
		Integer tag = Integer.parseInt(v.getTag().toString());
		if(tag==null) return;
		switch (tag.intValue()) {
		case 1:
			kalmaIndex--;
			// Going below the first kalma is undone and leaves the previous button disabled.
			if(kalmaIndex<1) {
				kalmaIndex=1; 
				prevKalmaButton.setEnabled(false);
				prevKalmaButton.setImageResource(R.drawable.back_kalma_h);
			} else {
				// autoAdvance is cleared so the nextWord inside loadKalma does not start the new
				// kalma's first word clip, then restored from autoPlay.
				autoAdvance = false;
				// Called before loadKalma while fullMode still shows which player is active, so
				// that player is rewound before the players are replaced.
				stopAudio("stop");
				loadKalma();
				autoAdvance = autoPlay;
				if(!nextKalmaButton.isEnabled()){
					nextKalmaButton.setEnabled(true);	
					nextKalmaButton.setImageResource(R.drawable.btn_next_kalma);
				}
			
			}
			break;
		case 2:
			kalmaIndex++;
			
			// Going past maxKalma is undone and leaves the next button disabled.
			if(kalmaIndex>maxKalma){
				kalmaIndex=maxKalma;
				nextKalmaButton.setEnabled(false);
				nextKalmaButton.setImageResource(R.drawable.next_kalma_h);
			} else {
				autoAdvance = false;
				stopAudio("stop");
				loadKalma();
				autoAdvance = autoPlay;
				if(!prevKalmaButton.isEnabled()){
					prevKalmaButton.setEnabled(true);	
					prevKalmaButton.setImageResource(R.drawable.btn_back_kalma);
				}
			
			}
			break;
		case 3:
			// Acts only when the full view is showing, so tapping the already active mode does
			// nothing.
			if(wordLayout.getVisibility() == View.GONE ){
				if(kalmaPlayer !=null){
					// Switching to word view pauses the full kalma and its highlighting without
					// rewinding.
					handler.removeCallbacks(highlightTask);
					if(audioPlaying){ kalmaPlayer.pause(); audioButton.setImageResource(R.drawable.play_btn);}
				} 
				audioPlaying = false;
				wordButton.setBackgroundColor(Color.parseColor("#FC6526"));
				fullButton.setBackgroundColor(Color.parseColor("#E2C048"));
				wordLayout.setVisibility(View.VISIBLE);
				scrollView.setVisibility(View.GONE);
				fullMode = false;
				stopButton.setVisibility(View.GONE);
				invisibleButton.setVisibility(View.GONE);
				autoLayout.setVisibility(View.VISIBLE);
			}
			break;
		case 4:
			// Unlike the switch to word view, the word clip is rewound to its start here.
			if(wordLayout.getVisibility() == View.VISIBLE ){
				if(wordPlayer!=null){
					if(audioPlaying){wordPlayer.pause(); wordPlayer.seekTo(0);  audioButton.setImageResource(R.drawable.play_btn);}
				}
				audioPlaying = false;
				fullButton.setBackgroundColor(Color.parseColor("#FC6526"));
				wordButton.setBackgroundColor(Color.parseColor("#E2C048"));
				wordLayout.setVisibility(View.GONE);
				scrollView.setVisibility(View.VISIBLE);
				fullMode = true;
				stopButton.setVisibility(View.VISIBLE);
				invisibleButton.setVisibility(View.INVISIBLE);
				autoLayout.setVisibility(View.GONE);
			}
			break;
		case 5:
			previousWord();
			break;
		case 6:
			nextWord();
			break;
		case 7:
			toggleAudio();
			break;
		case 8:
			stopAudio("stop");
			break;
		case 9:
			returningFromSettings = true;
			Intent settingsPage = new Intent(this, SettingsActivity.class);
			startActivity(settingsPage);
			break;
		// The toggle is saved through preferences and applied at once to autoAdvance, so the next
		// word step follows it.
		case 10:
			if(autoPlay){ autoPlay = false; autoImage.setImageResource(R.drawable.btn_auto_uncheck);}
			else { autoPlay = true; autoImage.setImageResource(R.drawable.btn_auto_check);}
			autoAdvance = autoPlay;
			preferences.setAutoPlay(autoPlay);
			break;
		default:
			break;
		}
	}
	//---------------------------------------------------------------
	//Toggles between playing and pausing the audio
	//---------------------------------------------------------------
	public void toggleAudio(){
		// The icon becomes pause before the null check, so with no player the icon changes while
		// audioPlaying stays false.
		if(!audioPlaying) {
			audioButton.setImageResource(R.drawable.pause_btn);
			if(fullMode){
				// Any pending highlight task is removed before reposting with no delay, so only
				// one copy is queued.
				handler.removeCallbacks(highlightTask);
				handler.postDelayed(highlightTask, 0);
				stopButton.setEnabled(true);
				if(kalmaPlayer !=null){
					audioPlaying = true;
					kalmaPlayer.start();
				}
			} else {
				if(wordPlayer !=null){
					audioPlaying = true;
					wordPlayer.start();
				}	
			}
		} else {
			audioPlaying = false; 
			audioButton.setImageResource(R.drawable.play_btn);
			if(fullMode){
				handler.removeCallbacks(highlightTask);
				if(kalmaPlayer !=null) kalmaPlayer.pause();
			} else {
				if(wordPlayer !=null) wordPlayer.pause();
			}
		}
	}
	//---------------------------------------------------------------
	//Stop/pause audio and reset stop it
	//---------------------------------------------------------------
	public void stopAudio(String type){
		// Stops the player of the current mode only. "stop" also rewinds and clears the highlight,
		// while any other value, as used by onPause, just pauses and keeps the position.
		if(fullMode){
			if(kalmaPlayer !=null) {
				handler.removeCallbacks(highlightTask);
				kalmaPlayer.pause();
				if(type.equals("stop")){
					arabicKalmaText.setText(kalmaArabic);
					kalmaPlayer.seekTo(0);
					highlightIndex =0;
					stopButton.setEnabled(false);
				}
			}
		} else {
			if(wordPlayer!=null){
				wordPlayer.pause();
				if(type.equals("stop")) wordPlayer.seekTo(0);
			}
		}
		audioPlaying = false;
		audioButton.setImageResource(R.drawable.play_btn);
	}
	//---------------------------------------------------------------
	// Play next word
	//---------------------------------------------------------------
	public void nextWord()
	{
		
	// The index moves first; the block below runs only if it is still in range, and the check
	// after the block pulls it back to the last word.
	wordIndex++;
	// wordsPerLine and currentWordIndex are published on the application object before the adapter
	// is told to refresh.
	if( wordIndex >= 0 && wordIndex < wordCount ){
	((GlobalClass)getApplicationContext()).wordsPerLine = wordsPerLine;
	((GlobalClass)getApplicationContext()).currentWordIndex = wordIndex;
	wordAdapter.notifyDataSetChanged();
	String wordA = arabicWords[wordIndex];
	String wordE = englishWords[wordIndex];
	arabicWordText.setText(wordA);
	wordTranslationText.setText(wordTranslations[wordIndex]);
	englishWordText.setText(wordE);
	
	// On the last word the next button is disabled.
	if( wordIndex >= wordCount-1 ) {
		nextWordButton.setEnabled(false);	
		nextWordButton.setImageResource(R.drawable.next_h);}
	
	if(!prevWordButton.isEnabled()) {
		prevWordButton.setEnabled(true);	
		prevWordButton.setImageResource(R.drawable.btn_back);}
	
	if(wordPlayer!=null){
		wordPlayer.pause();
		wordPlayer.stop();
		wordPlayer.release();
	}
	
	// Same replace-and-release pattern as loadKalma; the clip for word N of kalma K is the raw
	// resource "kalma_K_N", with N one-based.
	wordPlayer = new MediaPlayer();
	String uri = "kalma_"+kalmaIndex+"_"+(wordIndex+1);
	int audioResourceId = getResources().getIdentifier(uri, "raw", getPackageName());
	if(audioResourceId>0){
		wordPlayer.release();
		wordPlayer = MediaPlayer.create(this, audioResourceId);
		wordPlayer.setOnCompletionListener(this);
		wordPlayer.setOnErrorListener(this);
	}
	// With auto-advance on, the new word's clip starts at once and the icon shows pause.
	if(autoAdvance) { 
		wordPlayer.start();
		audioPlaying = true;
		audioButton.setImageResource(R.drawable.pause_btn);}
	else {
		audioPlaying = false;
		audioButton.setImageResource(R.drawable.play_btn);}
	// wordIndex/wordsPerLine is integer division, so the value is already whole before ceil:
	// wordIndex 5 with 4 per line gives row 1, the second row, which holds words 4 to 7.
	int line = (int)Math.ceil(wordIndex/wordsPerLine);
	wordListView.setSelection(line);
	
	}
	if( wordIndex >= wordCount) { 
		wordIndex = wordCount-1;
		nextWordButton.setEnabled(false);
	}
	}
	//---------------------------------------------------------------
	// Play previous word
	//---------------------------------------------------------------
	public void previousWord() {
	// Mirrors nextWord; the block below runs only while the index is still in range.
	wordIndex--;
	if( wordIndex >= 0 && wordIndex < wordCount  ){
		((GlobalClass)getApplicationContext()).wordsPerLine = wordsPerLine;
		((GlobalClass)getApplicationContext()).currentWordIndex = wordIndex;
		wordAdapter.notifyDataSetChanged();
		String wordA = arabicWords[wordIndex];
		String wordE = englishWords[wordIndex];
		arabicWordText.setText(wordA);
		wordTranslationText.setText(wordTranslations[wordIndex]);
		englishWordText.setText(wordE);
		// At the first word the previous button is disabled.
		if( wordIndex<=0  ) {prevWordButton.setEnabled(false);	 prevWordButton.setImageResource(R.drawable.back_h);}
		if(!nextWordButton.isEnabled()) {nextWordButton.setEnabled(true);	 nextWordButton.setImageResource(R.drawable.btn_next);};
		
		if(wordPlayer!=null){
			wordPlayer.pause();
			wordPlayer.stop();
			wordPlayer.release();
		}
		wordPlayer = new MediaPlayer();
		String uri = "kalma_"+kalmaIndex+"_"+(wordIndex+1);
		int audioResourceId = getResources().getIdentifier(uri, "raw", getPackageName());
		if(audioResourceId>0){
			wordPlayer.release();
			wordPlayer = MediaPlayer.create(this, audioResourceId);
			wordPlayer.setOnCompletionListener(this);
			wordPlayer.setOnErrorListener(this);
		}
		if(autoAdvance) { 
			wordPlayer.start();
			audioPlaying = true;
			audioButton.setImageResource(R.drawable.pause_btn);}
		else {
			audioPlaying = false;
			audioButton.setImageResource(R.drawable.play_btn);}
		int line = (int)Math.ceil(wordIndex/wordsPerLine);
		wordListView.setSelection(line);
	}
	
	// Stepping back from word 0 leaves the index at -1, so it is set back to 0 here.
	if( wordIndex < 0  ) { 
		wordIndex=0;
		prevWordButton.setEnabled(false);
	}
	
	}
	//---------------------------------------------------------------
	// Apply words per line settings
	//---------------------------------------------------------------
	public void updateWordsPerLine() {
		// Also sets maxKalma back to 6 each time it is called.
		maxKalma = 6;

		String size = new PreferenceStore(this).getSizeName();
		// "small" gives 4 words per line, "medium" 5 and "large" 6; any other name, such as
		// "small_s3", leaves the current value unchanged.
		if		(size.equals("small"))	wordsPerLine = 4;
		else if	(size.equals("medium"))	wordsPerLine = 5;
		else if	(size.equals("large"))	wordsPerLine = 6;
		else return;
	}
	//---------------------------------------------------------------
	// Highlights the next word once its start time has been reached
	//---------------------------------------------------------------
	final void advanceHighlight() {
		// Highlights at most one word per call once playback reaches that word's start time. With
		// delays {0, 800, 1500} and highlightIndex 1, a position of 900 highlights word 1 and
		// moves the index to 2, while a position of 1000 on the next call changes nothing.
		// highlightIndex must stay below wordDelays.length.
		if(kalmaPlayer.getCurrentPosition()>= wordDelays[highlightIndex]) {
		   // Verbose log using the playback position as the tag and the word's delay and index as
		   // the message.
		   Log.v(String.valueOf(kalmaPlayer.getCurrentPosition()), String.valueOf(wordDelays[highlightIndex]) +"---"+String.valueOf(highlightIndex));
		   highlightWord();
		   highlightIndex++;
		}
	}
	//---------------------------------------------------------------
	// Highlight a word while playing entire kalma
	//---------------------------------------------------------------
	public void highlightWord(){ 
		// The whole kalma is rebuilt as HTML each time, with the word at highlightIndex wrapped in
		// a colored font tag and followed by two spaces.
		String html="";
		for (int i = 0; i < arabicWords.length; i++) {
			if( i == (highlightIndex) ) html+= "<font color='#EE0000'>"+arabicWords[i]+"</font>  ";
			else  html += arabicWords[i] + " ";
		}
		arabicKalmaText.setText(Html.fromHtml(html));
	}
	
	//---------------------------------------------------------------
	// When audio playback completed
	//---------------------------------------------------------------
	@Override
	public void onCompletion(MediaPlayer mp) {
		// Runs for either player. In full mode it stops the highlight task and restores the plain
		// text, but does not rewind kalmaPlayer.
		audioPlaying = false;
		if(fullMode){
			handler.removeCallbacks(highlightTask);
			highlightIndex = 0;
			arabicKalmaText.setText(kalmaArabic);
			stopButton.setEnabled(false);
		}
		audioButton.setImageResource(R.drawable.play_btn);
	}
	//---------------------------------------------------------------
	// When audio playback error
	//---------------------------------------------------------------
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// While not paused, the active player is rebuilt from its resource and restarted from the
		// start. Returning true marks the error as handled, so MediaPlayer does not also call
		// onCompletion.
		if(!paused){
			MediaPlayer player;
			if(fullMode){
				if(kalmaPlayer!=null){
					kalmaPlayer.pause();
					kalmaPlayer.stop();
					kalmaPlayer.release();
				}
				
				kalmaPlayer = new MediaPlayer();
				String uri = "kalma_"+kalmaIndex;
				int audioResourceId = getResources().getIdentifier(uri, "raw", getPackageName());
				
				if(audioResourceId>0){
					kalmaPlayer.release();
					kalmaPlayer = MediaPlayer.create(this, audioResourceId);
					kalmaPlayer.setOnCompletionListener(this);
					kalmaPlayer.setOnErrorListener(this);
				}
				player = kalmaPlayer;
			} else {
				if(wordPlayer!=null){
					wordPlayer.pause();
					wordPlayer.stop();
					wordPlayer.release();
				}
				
				wordPlayer = new MediaPlayer();
				String uri = null;
				// If the word layout is hidden, the whole-kalma clip is loaded into wordPlayer
				// instead of the current word's clip.
				if(wordLayout.getVisibility()==View.VISIBLE){
					uri = "kalma_"+kalmaIndex+"_"+(wordIndex+1);
				} else {
					uri = "kalma_"+kalmaIndex;
				}
				int audioResourceId = getResources().getIdentifier(uri, "raw", getPackageName());
				if(audioResourceId>0){
					wordPlayer.release();
					wordPlayer = MediaPlayer.create(this, audioResourceId);
					wordPlayer.setOnCompletionListener(this);
					wordPlayer.setOnErrorListener(this);
				}
				player = wordPlayer;

			}
			player.start();
			audioPlaying = true;
			audioButton.setImageResource(R.drawable.pause_btn);
			return true;
		}
		
		// Returning false while paused lets MediaPlayer go on to call onCompletion, which resets
		// the play icon.
		return false;
	}
	//---------------------------------------------------------------
	// When application paused. Will stop an audio
	//---------------------------------------------------------------
	@Override
	protected void onPause() {
		super.onPause();
		// The flag is set before pausing so any error that comes in while in the background does
		// not restart audio.
		paused = true;
		// Uses "pause", so the playback position survives the trip to the background.
		stopAudio("pause");
	}
	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		// Settings are only re-read after the settings screen, not on every resume.
		if(returningFromSettings){
			returningFromSettings = false;
			applySettings();
			
		}
	}
	//---------------------------------------------------------------
	// Releases both audio players and stops the highlighting
	//---------------------------------------------------------------
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The highlight task is removed first so it cannot run against released players.
		handler.removeCallbacks(highlightTask);
		if(wordPlayer !=null){
		wordPlayer.stop();
		wordPlayer.release();
		}
		if(kalmaPlayer !=null){
		kalmaPlayer.stop();
		kalmaPlayer.release();
		}
	}
	//---------------------------------------------------------------
	// Applies all app settings (fonts, colors etc)
	//---------------------------------------------------------------
	public void applySettings(){
		// The toggle, color and font values come from maps in PreferenceStore and are unboxed, so
		// each key must be present.
		String size = preferences.getSizeName();
		HashMap<String, Boolean> toggleSettings = preferences.getToggleSettings();
		HashMap<String, String> colourMap = preferences.getColorSettings();
		HashMap<String, Integer> fontMap = preferences.getFontSettings();
		
		showTranslation = toggleSettings.get("translation"); 
		showTransliteration = toggleSettings.get("transliteration");
		autoPlay = toggleSettings.get("autoplay"); 
		fontColor = colourMap.get("fontColor");
		backgroundColor = colourMap.get("backgrndColor");
		fontIndex = fontMap.get("fontIndex");
		fontArabic = fontMap.get("fontArabic");
		fontEnglish = fontMap.get("fontEnglish");
		faceArabic = fontMap.get("faceArabic");
		
		
		// With fontIndex -1, sizes come from the GlobalClass tables for the size name: index 4 for
		// the kalma text and index 2 for the word list.
		if(fontIndex==-1) {
		
			if(size.equals("small")) {
				if(faceArabic==1){
					arabicKalmaText.setTextSize(((GlobalClass)getApplication()).fontSizesLarge[4]);
					((GlobalClass)getApplication()).wordListTextSize = ((GlobalClass)getApplication()).fontSizesLarge[2];
				} else {
					arabicKalmaText.setTextSize(((GlobalClass)getApplication()).fontSizesNormal[4]);
					((GlobalClass)getApplication()).wordListTextSize = ((GlobalClass)getApplication()).fontSizesNormal[2];
				}
				translationText.setTextSize(((GlobalClass)getApplication()).fontSizesSmall[4]);
				transliterationText.setTextSize(((GlobalClass)getApplication()).fontSizesSmall[4]);
				
			} else if (size.equals("small_s3")) {
				if(faceArabic==1){
					arabicKalmaText.setTextSize(((GlobalClass)getApplication()).mediumFontSizesLarge[4]);
					((GlobalClass)getApplication()).wordListTextSize = ((GlobalClass)getApplication()).mediumFontSizesLarge[2];
				}else{
					arabicKalmaText.setTextSize(((GlobalClass)getApplication()).mediumFontSizesNormal[4]);
					((GlobalClass)getApplication()).wordListTextSize = ((GlobalClass)getApplication()).mediumFontSizesNormal[2];
				}
				translationText.setTextSize(((GlobalClass)getApplication()).mediumFontSizesSmall[0]);
				transliterationText.setTextSize(((GlobalClass)getApplication()).mediumFontSizesSmall[0]);
			} else if (size.equals("medium")) {
					if(faceArabic==1){
						arabicKalmaText.setTextSize(((GlobalClass)getApplication()).mediumFontSizesLarge[4]);
						((GlobalClass)getApplication()).wordListTextSize = ((GlobalClass)getApplication()).mediumFontSizesLarge[2];
					}else{
						arabicKalmaText.setTextSize(((GlobalClass)getApplication()).mediumFontSizesNormal[4]);
						((GlobalClass)getApplication()).wordListTextSize = ((GlobalClass)getApplication()).mediumFontSizesNormal[2];
					}
					translationText.setTextSize(((GlobalClass)getApplication()).mediumFontSizesSmall[2]);
					transliterationText.setTextSize(((GlobalClass)getApplication()).mediumFontSizesSmall[2]);
				} else if (size.equals("large")) {
					if(faceArabic==1){
						arabicKalmaText.setTextSize(((GlobalClass)getApplication()).largeFontSizesLarge[4]);
						((GlobalClass)getApplication()).wordListTextSize = ((GlobalClass)getApplication()).largeFontSizesLarge[2];
					}else{
						arabicKalmaText.setTextSize(((GlobalClass)getApplication()).largeFontSizesSmall[4]);
						((GlobalClass)getApplication()).wordListTextSize = ((GlobalClass)getApplication()).largeFontSizesSmall[2];
					}
						translationText.setTextSize(((GlobalClass)getApplication()).largeFontSizesNormal[2]);
						transliterationText.setTextSize(((GlobalClass)getApplication()).largeFontSizesNormal[2]);
				}
		} else {
		
		arabicKalmaText.setTextSize(fontArabic);
		translationText.setTextSize(fontEnglish);
		transliterationText.setTextSize(fontEnglish);
		((GlobalClass)getApplication()).wordListTextSize = fontArabic;
		}
		// Defaults used when the size name matches none of the branches below.
		int 	arabicKalmaSize = 38, 
			translationSize = 30, 
			transliterationSize = 30, 
			arabicKalmaPadding = 5, 
			translationPadding = 5, 
			transliterationPadding = 3;
		
		
		if(size.equals("small") || size.equals("small_s3")){
			wordListPaddingTop = 40;
			arabicKalmaSize = 38;		
			arabicKalmaPadding = 5;
			translationSize = 30;		
			translationPadding = 20;
			transliterationSize = 30;		
			transliterationPadding = 10;
		} else if (size.equals("medium")){
			wordListPaddingTop = 50;
			arabicKalmaSize = 50;		
			arabicKalmaPadding = 7;
			translationSize = 45;		
			translationPadding = 18;
			transliterationSize = 45;		
			transliterationPadding = 10;
		} else if (size.equals("large")){
			wordListPaddingTop = 30;
			arabicKalmaSize = 60;		
			arabicKalmaPadding = 7;
			translationSize = 50;		
			translationPadding = 15;
			transliterationSize = 50;		
			transliterationPadding = 10;
		}
		
		
		
		// The face picks which set of size and padding the single-word text uses. For example,
		// "medium" with face 2 gives word text size 45, top padding 18, and word list padding 50
		// published to GlobalClass.
		if(faceArabic==1){
			arabicWordText.setTextSize(arabicKalmaSize);
			arabicWordText.setPadding(0, arabicKalmaPadding, 0, 0);
			arabicKalmaText.setPadding(10, 10, 10, 0);
			arabicKalmaText.setLineSpacing(1.5f, 1f);
			arabicKalmaText.setTypeface(((GlobalClass)getApplication()).arabicTypeface);
			arabicWordText.setTypeface(((GlobalClass)getApplication()).arabicTypeface);
			((GlobalClass)getApplication()).wordListPaddingTop=0;
			((GlobalClass)getApplication()).currentTypeface = ((GlobalClass)getApplication()).arabicTypeface;
		} else if(faceArabic==2){
			arabicWordText.setTextSize(translationSize);
			arabicWordText.setPadding(0, translationPadding, 0, 0);
			arabicKalmaText.setPadding(10, 20, 10, 0);
			arabicKalmaText.setLineSpacing(1.5f, 1.5f);
			arabicKalmaText.setTypeface(((GlobalClass)getApplication()).hindiTypeface);
			arabicWordText.setTypeface(((GlobalClass)getApplication()).hindiTypeface);
			((GlobalClass)getApplication()).wordListPaddingTop = wordListPaddingTop;
			((GlobalClass)getApplication()).currentTypeface = ((GlobalClass)getApplication()).hindiTypeface;
		} else if(faceArabic==3){
			arabicWordText.setTextSize(transliterationSize);
			arabicWordText.setPadding(0, transliterationPadding, 0, 0);
			arabicKalmaText.setPadding(10, 10, 10, 0);
			arabicKalmaText.setLineSpacing(1.5f, 1f);
			arabicKalmaText.setTypeface(((GlobalClass)getApplication()).urduTypeface);
			arabicWordText.setTypeface(((GlobalClass)getApplication()).urduTypeface);
			((GlobalClass)getApplication()).wordListPaddingTop=0;
			((GlobalClass)getApplication()).currentTypeface = ((GlobalClass)getApplication()).urduTypeface;
		}


		
		// An empty color falls back to the first entry of textColors; the chosen color is also
		// published for the word list.
		if( fontColor.equals("")  ) {
			arabicKalmaText.setTextColor(Color.parseColor(((GlobalClass)getApplication()).textColors[0]));
			translationText.setTextColor(Color.parseColor(((GlobalClass)getApplication()).textColors[0]));
			transliterationText.setTextColor(Color.parseColor(((GlobalClass)getApplication()).textColors[0]));
			
			((GlobalClass)getApplication()).wordListTextColor = ((GlobalClass)getApplication()).textColors[0];
			
		} else {
			arabicKalmaText.setTextColor(Color.parseColor(fontColor));
			translationText.setTextColor(Color.parseColor(fontColor));
			transliterationText.setTextColor(Color.parseColor(fontColor));
			((GlobalClass)getApplication()).wordListTextColor = fontColor;
		}
		if( backgroundColor.equals("")  ) {
			mainLayout.setBackgroundColor(Color.parseColor(((GlobalClass)getApplication()).backgroundColors[0]));
		} else {
			mainLayout.setBackgroundColor(Color.parseColor(backgroundColor));
		}
		
		
		if(showTranslation) translationLayout.setVisibility(View.VISIBLE);
		else translationLayout.setVisibility(View.GONE);
		if(showTransliteration) transliterationLayout.setVisibility(View.VISIBLE);
		else transliterationLayout.setVisibility(View.GONE);
		// autoAdvance follows the saved auto-play setting, and the checkbox image follows both.
		if(autoPlay) {autoAdvance=true; autoImage.setImageResource(R.drawable.btn_auto_check);}
		else {autoAdvance=false; autoImage.setImageResource(R.drawable.btn_auto_uncheck);}
		// The word list is refreshed after the shared size, color, padding and typeface values
		// have been set.
		wordAdapter.notifyDataSetChanged();
	}
	//---------------------------------------------------------------
	private final void scrollToTop() {
		// Posted to the scroll view's queue, so it runs later on the UI thread rather than during
		// loadKalma's view changes.
		scrollView.post(new ScrollToCurrentRunnable(this));
	}
	//---------------------------------------------------------------
	// Shows toast alerts
	//---------------------------------------------------------------
	public void showToast(String message) {
		// A short toast, centered on screen.
		Toast alert = Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT);
		alert.setGravity(Gravity.CENTER, 0, 0);
		alert.show();
	}
}
