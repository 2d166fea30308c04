/*
 * Runs one practice test: it loads the questions of the lesson number passed in the intent and
 * shows them one at a time with four answer buttons, grading each tap and collecting a result
 * list. onCreate posts the first advance with scheduleNextQuestion(0). A tap goes to onClick,
 * which grades the answer, colours the buttons and plays a sound whose prepared callback schedules
 * the next advance after the sound's duration. currentIndex, correctCount, results and the
 * handler/runnable pair are shared across these steps. onPause cancels a pending advance and
 * stores the best score, and onResume posts it again. Speech and translation of the question and
 * answers, into a language picked in the toolbar spinner, are side features.
 */
package minh095.vocabulary.toeicpractice.activity;

import android.annotation.TargetApi;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import minh095.vocabulary.toeicpractice.R;
import minh095.vocabulary.toeicpractice.adapter.CountryAdapter;
import minh095.vocabulary.toeicpractice.adapter.CountryAdapter.Country;
import minh095.vocabulary.toeicpractice.adapter.ResultAdapter;
import minh095.vocabulary.toeicpractice.util.AdRemovalChecker;
import minh095.vocabulary.toeicpractice.util.AppPreferences;
import minh095.vocabulary.toeicpractice.util.InterstitialHelper;
import minh095.vocabulary.toeicpractice.util.SoundPlayer;
import minh095.vocabulary.toeicpractice.model.pojo.AnswerChoice;
import minh095.vocabulary.toeicpractice.model.pojo.Lesson;
import minh095.vocabulary.toeicpractice.model.pojo.LessonDao;
import minh095.vocabulary.toeicpractice.model.pojo.QuestionDao;
import minh095.vocabulary.toeicpractice.model.pojo.QuestionORM;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;

import cz.msebera.android.httpclient.Header;

public class PracticeTestActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Handler and runnable of the most recent scheduled advance; runnable is null once that
     * advance has run.
     */
    protected Handler handler;
    protected Runnable runnable;
    /**
     * Index of the question on screen; -1 means none has been shown, so the first advance moves it
     * to 0.
     */
    protected int currentIndex = -1;
    /**
     * Count of correct taps in this run of the activity; it is both the dialog score and the value
     * onPause compares with the stored lesson score.
     */
    protected int correctCount = 0;
    /**
     * True until the spinner's first selection callback, which then applies the stored language
     * instead of the reported position.
     */
    public boolean isFirstLanguageSelect = true;
    TextView questionView, questionNumberView;
    Button answerOneButton, answerTwoButton, answerThreeButton, answerFourButton;
    TextToSpeech tts;
    QuestionORM currentQuestion;
    private ArrayList<QuestionORM> questions = new ArrayList<>();
    /**
     * One entry per answered question, in answer order; its size is the denominator of the result
     * title.
     */
    public ArrayList<AnswerChoice> results = new ArrayList<>();
    RecyclerView resultRecycler;
    AlertDialog resultDialog;
    int lessonNumber;
    private TextView answerOneTranslate;
    private TextView answerTwoTranslate;
    private TextView answerThreeTranslate;
    private TextView answerFourTranslate;
    private AVLoadingIndicatorView translateLoader;
    private TextView questionTranslate;
    private ArrayList<Country> languages;
    private ViewGroup adContainer;

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Fills the toolbar spinner from the languages string array and keeps the stored CURRENT_LANG
     * preference in step with the user's choice.
     */
    private void setupLanguageSpinner(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_lang);
        final Spinner spinner = (Spinner) item.getActionView();

        languages = new ArrayList<>();
        String[] langs = getResources().getStringArray(R.array.languages);
        Country language = new Country();
        // The stored code defaults to "vi" when no language has been chosen yet.
        String langCode = AppPreferences.getPreferences(getApplicationContext()).getString("CURRENT_LANG", "vi");
        for (String lang : langs) {
            // Each array entry is split on "|" into at least three fields: field 0 becomes the
            // translation (the code written back to preferences), field 1 the name and field 2 the
            // country code.
            String name = lang.split("\\|")[0];
            Country country = new Country();
            country.setTranslation(name);
            country.setName(lang.split("\\|")[1]);
            country.setCountryCode(lang.split("\\|")[2]);
            languages.add(country);

            // Matching on code plus "|" picks the entry whose first field equals the stored code;
            // without a match, language stays the empty Country created above.
            if (lang.startsWith(langCode + "|"))
                language = country;
        }

        final CountryAdapter adapter = new CountryAdapter(this, android.R.layout.simple_list_item_1, languages);
        final int selected = adapter.selectCountry(language);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinner.setSelection(i);
                // The first callback, fired when the spinner is set up, saves the country at the
                // preselected index; later callbacks save the country at the tapped position.
                Country country = isFirstLanguageSelect ? adapter.getCountry(selected) : adapter.getCountry(i);
                AppPreferences.getPreferences(getApplicationContext())
                        .edit()
                        .putString("CURRENT_LANG", country.getTranslation())
                        .commit();
                isFirstLanguageSelect = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The adapter is set before setSelection so the preselected index refers to its list.
        spinner.setAdapter(adapter);
        spinner.setSelection(selected);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled cases still fall through to super, whose return value is passed on.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_show_result:
                showResultDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_practice_result, menu);
        // The spinner lives in the inflated menu, so it can only be set up once the menu exists.
        setupLanguageSpinner(menu);
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_test);
        setupToolbar();
        questionView = findViewById(R.id.tvQuestion);
        questionNumberView = findViewById(R.id.tvNumberQuestion);
        answerOneButton = findViewById(R.id.btnAnswerOne);
        answerTwoButton = findViewById(R.id.btnAnswerTwo);
        answerThreeButton = findViewById(R.id.btnAnswerThree);
        answerFourButton = findViewById(R.id.btnAnswerFour);
        // Defaults to test 1 when the intent carries no lesson number.
        lessonNumber = getIntent().getIntExtra("lesson_number", 1);
        setTitle("Test " + lessonNumber);

        questions.addAll(QuestionDao.getQuestionsByTest(lessonNumber));
        adContainer = findViewById(R.id.native_ad_container);

        // Views that showQuestion and the translate handlers use are looked up here, before the
        // first advance is posted.
        setupSpeech();
        setupTranslateButtons();
        setupTranslate();
        // A zero delay still posts to the main thread, so the first question appears after
        // onCreate returns.
        scheduleNextQuestion(0);
    }

    private void setupTranslateButtons() {
        MaterialIconView btnTranslateOne = findViewById(R.id.btnAnswerOneTranslate);
        MaterialIconView btnTranslateTwo = findViewById(R.id.btnAnswerTwoTranslate);
        MaterialIconView btnTranslateThree = findViewById(R.id.btnAnswerThreeTranslate);
        MaterialIconView btnTranslateFour = findViewById(R.id.btnAnswerFourTranslate);

        answerOneTranslate = findViewById(R.id.tvAnswerOneTranslate);
        answerTwoTranslate = findViewById(R.id.tvAnswerTwoTranslate);
        answerThreeTranslate = findViewById(R.id.tvAnswerThreeTranslate);
        answerFourTranslate = findViewById(R.id.tvAnswerFourTranslate);

        // One listener serves all four translate icons; it chooses the answer text and output view
        // by the id of the clicked icon.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read on every tap, so a language changed in the spinner applies at once; the
                // fallback here is "en".
                String lang = AppPreferences.getPreferences(PracticeTestActivity.this).getString("CURRENT_LANG", "en");
                switch (view.getId()) {
                    case R.id.btnAnswerOneTranslate:
                        AppPreferences.translate(answerOneButton.getText().toString(), answerOneTranslate, lang, false);
                        break;

                    case R.id.btnAnswerTwoTranslate:
                        AppPreferences.translate(answerTwoButton.getText().toString(), answerTwoTranslate, lang, false);
                        break;

                    case R.id.btnAnswerThreeTranslate:
                        AppPreferences.translate(answerThreeButton.getText().toString(), answerThreeTranslate, lang, false);
                        break;

                    case R.id.btnAnswerFourTranslate:
                        AppPreferences.translate(answerFourButton.getText().toString(), answerFourTranslate, lang, false);
                        break;
                }
            }
        };
        btnTranslateOne.setOnClickListener(listener);
        btnTranslateTwo.setOnClickListener(listener);
        btnTranslateThree.setOnClickListener(listener);
        btnTranslateFour.setOnClickListener(listener);
    }

    private void setupTranslate() {
        translateLoader = findViewById(R.id.indicatorTranslate);
        questionTranslate = findViewById(R.id.tvQuestionTranslate);
        ImageView btnTranslate = findViewById(R.id.btnTranslate);

        // Sends the question text as parameter q in a GET request whose source language is fixed
        // to English and whose target is the stored language code (default "vi").
        btnTranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = AppPreferences.getTranslateUrl(getApplicationContext()) + "?client=gtx&sl=en&tl=";
                url += AppPreferences.getPreferences(getApplicationContext()).getString("CURRENT_LANG", "vi");
                url += "&dt=t";
                AsyncHttpClient httpClient = new AsyncHttpClient();
                httpClient.get(url, new RequestParams("q", questionView.getText().toString()), new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart and onFinish bracket the request, so the loader is visible only
                        // while it is in flight; onFinish also runs after a failed request.
                        translateLoader.setVisibility(View.VISIBLE);
                        translateLoader.show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        translateLoader.hide();
                        translateLoader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                        // Only a successful response updates and reveals the translation; on
                        // failure the text view keeps its previous state.
                        String translated = AppPreferences.joinSegments(response);
                        questionTranslate.setText(translated);
                        questionTranslate.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    @Override
    public void finish() {
        // Stops any speech in progress and releases the engine before the activity finishes.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Also releases the speech engine when the activity is destroyed without finishing, as on
        // a rotation.
        if (tts != null) tts.shutdown();
        super.onDestroy();
    }

    private void setupSpeech() {
        // The engine starts asynchronously; the US English locale is applied only if
        // initialisation did not report ERROR.
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.US);
                }
            }
        });
        ImageView btnSpeakQuestion = findViewById(R.id.btnSpeakVocabularyQuestion);
        btnSpeakQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each speak icon reads the current text of its view at tap time, so it follows
                // the question on screen.
                speak((String) questionView.getText());
            }
        });

        ImageView btnSpeakOne = findViewById(R.id.btnSpeakVocabularyOne);
        btnSpeakOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speak((String) answerOneButton.getText());
            }
        });

        ImageView btnSpeakTwo = findViewById(R.id.btnSpeakVocabularyTwo);
        btnSpeakTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speak((String) answerTwoButton.getText());
            }
        });

        ImageView btnSpeakThree = findViewById(R.id.btnSpeakVocabularyThree);
        btnSpeakThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speak((String) answerThreeButton.getText());
            }
        });

        ImageView btnSpeakFour = findViewById(R.id.btnSpeakVocabularyFour);
        btnSpeakFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speak((String) answerFourButton.getText());
            }
        });
    }

    /**
     * Chooses the speak overload by platform level; both paths use QUEUE_FLUSH, so a new tap cuts
     * off speech already playing.
     */
    @SuppressWarnings("deprecation")
    public void speak(String text) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            speakLollipop(text);
        } else {
            speakPreLollipop(text);
        }
    }

    /**
     * {@link TextToSpeech#speak(String, int, HashMap)} is a deprecated method.
     * Use {@link TextToSpeech#speak(String, int, Bundle, String)} instead.
     */
    @SuppressWarnings("deprecation")
    private void speakPreLollipop(String text) {
        HashMap<String, String> speakParameter = new HashMap<>();
        speakParameter.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, speakParameter);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void speakLollipop(String text) {
        // The utterance id is this activity's hash code, the same for every call.
        String utteranceId = this.hashCode() + "";
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }

    /**
     * Resets all translation views, so translations of the previous question do not stay on screen
     * with the new one.
     */
    protected void showQuestion(String question) {
        questionView.setText(question);
        questionTranslate.setVisibility(View.GONE);
        answerOneTranslate.setVisibility(View.GONE);
        answerTwoTranslate.setVisibility(View.GONE);
        answerThreeTranslate.setVisibility(View.GONE);
        answerFourTranslate.setVisibility(View.GONE);
    }

    protected void setProgressText(String progressText) {
        questionNumberView.setText(progressText);
    }

    /**
     * Each call makes a new Handler and replaces handler/runnable. onPause can only cancel the
     * most recently posted run, and onResume posts it again.
     */
    public void scheduleNextQuestion(int delay) {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Cleared once run, so onResume re-posts only an advance that onPause cancelled.
                runnable = null;
                // Worked example with 10 questions: the first run moves currentIndex from -1 to 0
                // and shows "1/10", and when the tenth question (index 9 = size - 1) has been
                // answered the next run takes the else branch. An empty list has size - 1 = -1, so
                // the first run goes straight to completion.
                if (currentIndex < questions.size() - 1) {
                    //enable answer buttons
                    enableAnswerButtons();
                    // show next question
                    currentIndex++;
                    setProgressText((currentIndex + 1) + "/" + questions.size());
                    currentQuestion = questions.get(currentIndex);
                    showQuestion(currentQuestion.getQuestion());
                    answerOneButton.setText(currentQuestion.getAnswerOne());
                    answerTwoButton.setText(currentQuestion.getAnswerTwo());
                    answerThreeButton.setText(currentQuestion.getAnswerThree());
                    answerFourButton.setText(currentQuestion.getAnswerFour());

                } else {
                    setProgressText("Complete");
                    // The indefinite snackbar with a blank message stays up until the user chooses
                    // Return, which leaves the activity.
                    Snackbar.make(findViewById(android.R.id.content), " ", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Return", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PracticeTestActivity.this.onBackPressed();
                                }
                            })
                            .show();
                    // On an empty question list no answers were recorded, so showResultDialog
                    // shows nothing.
                    showResultDialog();
                }

                // The native ad is requested after every advance, including completion, unless ads
                // have been removed.
                if (!AdRemovalChecker.isAdRemoved(PracticeTestActivity.this))
                    InterstitialHelper.showNativeAd(PracticeTestActivity.this, adContainer, getString(R.string.facebook_native_ad_all), true);
            }
        };
        handler.postDelayed(runnable, delay);
    }

    /**
     * Attaches the activity as click listener and restores the neutral background on all four
     * answer buttons.
     */
    public void enableAnswerButtons() {
        answerOneButton.setOnClickListener(this);
        answerTwoButton.setOnClickListener(this);
        answerThreeButton.setOnClickListener(this);
        answerFourButton.setOnClickListener(this);

        answerOneButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button_circle));
        answerTwoButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button_circle));
        answerThreeButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button_circle));
        answerFourButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button_circle));
    }

    /**
     * Clearing the listeners makes further taps do nothing, so each question is graded once and
     * results and correctCount grow by at most one per question.
     */
    public void disableAnswerButtons() {
        answerOneButton.setOnClickListener(null);
        answerTwoButton.setOnClickListener(null);
        answerThreeButton.setOnClickListener(null);
        answerFourButton.setOnClickListener(null);
    }

    /**
     * Locks the answers, then plays the correct sound; the next advance is scheduled from the
     * prepared callback, delayed by the sound's length in milliseconds.
     */
    public void playCorrectSound() {
        disableAnswerButtons();
        MediaPlayer player = SoundPlayer.getCorrectSound(this);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
                scheduleNextQuestion(mediaPlayer.getDuration());
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Each answer gets its own player, released here once playback ends.
                mediaPlayer.release();
            }
        });

    }

    /**
     * Same flow as playCorrectSound with the wrong-answer sound: lock, play, advance after its
     * duration, release on completion.
     */
    public void playWrongSound() {
        disableAnswerButtons();
        MediaPlayer player = SoundPlayer.getWrongSound(this);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
                scheduleNextQuestion(mediaPlayer.getDuration());
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Stays empty for an unknown id, which never equals a correct answer and is graded wrong.
        String userAnswer = "";
        switch (v.getId()) {
            case R.id.btnAnswerOne:
                userAnswer = answerOneButton.getText().toString();
                break;
            case R.id.btnAnswerTwo:
                userAnswer = answerTwoButton.getText().toString();
                break;
            case R.id.btnAnswerThree:
                userAnswer = answerThreeButton.getText().toString();
                break;
            case R.id.btnAnswerFour:
                userAnswer = answerFourButton.getText().toString();
                break;
        }
        // The correct button is coloured for both outcomes; a wrong answer additionally colours
        // the other three.
        highlightCorrectAnswer();
        // Grading is exact string equality between the tapped button's text and the stored correct
        // answer.
        if (userAnswer.equals(currentQuestion.getCorrectAnswer())) {
            correctCount++;
            playCorrectSound();
            // Example entry for a correct tap: the question text, a newline, then "Result : " and
            // the answer.
            results.add(new AnswerChoice(currentQuestion.getQuestion() + "\nResult : " + currentQuestion.getCorrectAnswer(), true));
        } else {
            highlightWrongAnswers();
            playWrongSound();
            results.add(new AnswerChoice(currentQuestion.getQuestion() + "\nYou choose : " + userAnswer
                    + "\nResult : " + currentQuestion.getCorrectAnswer(), false));
        }
    }

    /**
     * Colours every button except the one showing the correct answer; if no button matches,
     * nothing changes. With duplicate texts, e.g. buttons one and two both showing the correct
     * answer, the checks on buttons two and one together paint all four wrong.
     */
    private void highlightWrongAnswers() {
        if (answerFourButton.getText().toString().equals(currentQuestion.getCorrectAnswer())) {
            answerOneButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button_check_wrong));
            answerTwoButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button_check_wrong));
            answerThreeButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button_check_wrong));
        }
        if (answerThreeButton.getText().toString().equals(currentQuestion.getCorrectAnswer())) {
            answerOneButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button_check_wrong));
            answerTwoButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button_check_wrong));
            answerFourButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button_check_wrong));
        }

        if (answerTwoButton.getText().toString().equals(currentQuestion.getCorrectAnswer())) {
            answerOneButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button_check_wrong));
            answerFourButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button_check_wrong));
            answerThreeButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button_check_wrong));
        }

        if (answerOneButton.getText().toString().equals(currentQuestion.getCorrectAnswer())) {
            answerFourButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button_check_wrong));
            answerTwoButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button_check_wrong));
            answerThreeButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button_check_wrong));
        }
    }

    /**
     * Marks every button whose text equals the correct answer, so duplicate texts light up more
     * than once.
     */
    private void highlightCorrectAnswer() {
        if (answerFourButton.getText().toString().equals(currentQuestion.getCorrectAnswer()))
            answerFourButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button_check_correct));

        if (answerThreeButton.getText().toString().equals(currentQuestion.getCorrectAnswer()))
            answerThreeButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button_check_correct));


        if (answerTwoButton.getText().toString().equals(currentQuestion.getCorrectAnswer()))
            answerTwoButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button_check_correct));

        if (answerOneButton.getText().toString().equals(currentQuestion.getCorrectAnswer()))
            answerOneButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button_check_correct));
    }

    /**
     * Builds a new dialog on each call; with no recorded answers it shows nothing. Example: 7
     * correct out of 10 answered gives the title "Result : 7/10".
     */
    public void showResultDialog() {
        if (results.size() > 0) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_result_practice, null);
            dialog.setView(view);
            dialog.setTitle("Result : " + correctCount + "/" + results.size());
            resultRecycler = view.findViewById(R.id.rcvResultPractice);
            resultRecycler.setHasFixedSize(true);
            resultRecycler.setLayoutManager(new LinearLayoutManager(this));
            resultRecycler.setAdapter(new ResultAdapter(results));
            resultDialog = dialog.create();
            resultDialog.show();
        }
    }

    @Override
    protected void onPause() {
        // Cancels only an advance that has not run yet; runnable is non-null only in that case.
        if (handler != null && runnable != null)
            handler.removeCallbacks(runnable);

        // Stores a best score: the lesson's score only rises, e.g. stored 6 with correctCount 8
        // saves 8, while a stored 9 is kept.
        Lesson lesson = LessonDao.getLessonByNumber(lessonNumber);
        if (lesson.getScore() < correctCount) {
            lesson.setScore(correctCount);
            lesson.save();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cancelled advance is posted again without its original delay, so the next question
        // appears as soon as the activity resumes.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
    }
}
