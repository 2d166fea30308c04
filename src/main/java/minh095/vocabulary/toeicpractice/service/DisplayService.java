/*
 * Shows a quiz overlay above other apps: a random question from QuestionDao, with its four answers
 * on buttons. onCreate builds the view in initViews, hides the navigation bar, adds the view
 * through WindowManager, then starts listening for calls. initViews must come first because the
 * later steps all use lockView. A correct answer, an incoming ring, or OK in the disable dialog
 * each ends in dismissLockScreen, which restores the bar, removes the view and stops the service.
 */
package minh095.vocabulary.toeicpractice.service;

import android.app.Service;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import minh095.vocabulary.toeicpractice.R;
import minh095.vocabulary.toeicpractice.activity.LessonActivity;
import minh095.vocabulary.toeicpractice.model.pojo.QuestionDao;
import minh095.vocabulary.toeicpractice.model.pojo.QuestionORM;

public class DisplayService extends Service implements View.OnClickListener {

    WindowManager windowManager;
    /**
     * Overlay root: inflated in initViews, attached in onCreate and detached in dismissLockScreen.
     */
    View lockView;


    private Button btnLockOne;
    private Button btnLockTwo;
    private Button btnLockThree;
    private Button btnLockFour;

    private Button btnDisableLockScreen;
    private TextView tvQuestion;


    /**
     * Picked once per service instance; checkAnswer compares button text against this question's
     * correct answer.
     */
    private QuestionORM currentQuestion;
    /**
     * Kept so that onDestroy can unregister the same listener that listenForCalls registered.
     */
    private CallStateListener phoneListener;

    public DisplayService() {    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Binding is not supported; the service runs only as a started service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {

        super.onCreate();

        //Init Views
        initViews();

        //Hide System UI
        hideSystemUi();

        //Display
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        // TYPE_PRIORITY_PHONE puts the view above other apps. FLAG_NOT_TOUCH_MODAL lets touches
        // outside its bounds reach the windows behind it, while FLAG_WATCH_OUTSIDE_TOUCH still
        // reports them as ACTION_OUTSIDE. This constructor makes the window MATCH_PARENT in both
        // directions.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_PRIORITY_PHONE,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);

        params.gravity = Gravity.TOP | Gravity.RIGHT;
        windowManager.addView(lockView, params);

        listenForCalls();
    }

    /**
     * On API 19 and newer, this hides the navigation bar and lays content out under the system
     * bars; IMMERSIVE_STICKY lets a swipe show the bars only briefly. Older versions keep the
     * bars.
     */
    private void hideSystemUi(){
        // Navigation Bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            lockView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * LISTEN_NONE unregisters the call listener, so a ring after the service stops no longer
     * reaches dismissLockScreen.
     */
    @Override
    public void onDestroy() {
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }


    /**
     * Listen for incoming calls and assure that locker is dismissed
     */
    private void listenForCalls() {
        phoneListener = new CallStateListener();
        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(DisplayService.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Only CALL_STATE_RINGING has an effect; the idle and off-hook states fall through the switch
     * unused.
     */
    private class CallStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            switch (state){
                case TelephonyManager.CALL_STATE_RINGING:
                    dismissLockScreen();
                    break;
            }
        }
    }

    /**
     * The view is inflated with a null parent because it is added directly to the WindowManager.
     * Its background is the current system wallpaper, and all five buttons send their clicks to
     * this service's onClick.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        lockView = inflater.inflate(R.layout.activity_lockscreen, null);

        btnLockOne = lockView.findViewById(R.id.btnLockOne);
        btnLockTwo = lockView.findViewById(R.id.btnLockTwo);
        btnLockThree = lockView.findViewById(R.id.btnLockThree);
        btnLockFour = lockView.findViewById(R.id.btnLockFour);
        btnDisableLockScreen = lockView.findViewById(R.id.btnDisableLockScreen);

        tvQuestion = lockView.findViewById(R.id.tvQuestionLockScreen);

        ImageView wallpaper = lockView.findViewById(R.id.wallpaper);



        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        wallpaper.setBackground(wallpaperManager.getDrawable());



        //listener
        btnLockOne.setOnClickListener(this);
        btnLockTwo.setOnClickListener(this);
        btnLockThree.setOnClickListener(this);
        btnLockFour.setOnClickListener(this);
        btnDisableLockScreen.setOnClickListener(this);

        currentQuestion = QuestionDao.getRandomQuestion();

        // Each button shows one answer as plain text, which checkAnswer later matches literally.
        tvQuestion.setText(currentQuestion.getQuestion());
        btnLockOne.setText(currentQuestion.getAnswerOne());
        btnLockTwo.setText(currentQuestion.getAnswerTwo());
        btnLockThree.setText(currentQuestion.getAnswerThree());
        btnLockFour.setText(currentQuestion.getAnswerFour());
    }

    /**
     * Keeps the other two flags but drops HIDE_NAVIGATION, so the navigation bar returns before
     * the overlay is removed.
     */
    private void showSystemUi(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            lockView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }


    /**
     * getWindowToken is non-null only while the view is attached, so a repeat call skips removal,
     * and the catch absorbs a view that is already detached. stopSelf runs even when the fields
     * are null, ending the service and leading to onDestroy.
     */
    public void dismissLockScreen(){
        if (windowManager != null && lockView != null) {

            //Show System UI
            showSystemUi();

            //Remove LockView
            if (lockView.getWindowToken() != null) {
                try {
                    windowManager.removeView(lockView);
                } catch (IllegalArgumentException ex) {
                    // view was already detached from the window manager
                }
            }
        }

        //Stop This Service
        this.stopSelf();
    }

    @Override
    public void onClick(View v) {
        // The answer buttons go to checkAnswer; the disable button asks for confirmation first.
        switch (v.getId()) {
            case R.id.btnLockOne:
                checkAnswer(btnLockOne);
                break;

            case R.id.btnLockTwo:
                checkAnswer(btnLockTwo);
                break;

            case R.id.btnLockThree:
                checkAnswer(btnLockThree);
                break;

            case R.id.btnLockFour:
                checkAnswer(btnLockFour);
                break;

            case R.id.btnDisableLockScreen:
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK opens LessonActivity with open_drawer set to true, then dismisses the
                        // overlay; Cancel only closes the dialog and leaves the quiz showing.
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                Intent intent = new Intent(DisplayService.this, LessonActivity.class);
                                // A service has no task of its own, so NEW_TASK is required;
                                // CLEAR_TASK drops any activities already in that task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra("open_drawer", true);
                                DisplayService.this.startActivity(intent);
                                dismissLockScreen();
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                        }
                    }
                };

                AlertDialog dialog = new AlertDialog.Builder(this,R.style.myDialog)
                        .setTitle(getString(R.string.app_name))
                        .setIcon(R.drawable.logo_app)
                        .setMessage("\nYou can enable / disable in the application .OK to confirm redirected .")
                        .setPositiveButton("OK", dialogClickListener).setNegativeButton("Cancel", dialogClickListener).create();

                // A dialog built from a service context has no activity window token, so it needs
                // the system-alert window type to be shown.
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

                dialog.show();
                break;
        }
    }

    private void checkAnswer(Button button){
        // Compares the button's current text with currentQuestion.getCorrectAnswer(); after a miss
        // the text becomes "Wrong ^^!", so tapping that button again never matches.
        if(button.getText().toString().equals(currentQuestion.getCorrectAnswer())){
            //dismiss lockSreen
            dismissLockScreen();
        }else{
            // A miss keeps the overlay up and marks only the tapped button, so the other answers
            // can still be tried.
            button.setText("Wrong ^^!");

            button.setBackground(ContextCompat.getDrawable(this, R.drawable.border_question_false));
        }
    }



}
