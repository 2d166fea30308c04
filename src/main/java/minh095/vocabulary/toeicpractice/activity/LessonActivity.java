/*
 * The lesson list reads every lesson through LessonDao when it is created and keeps its adapter in
 * a field. When a test started with request code 100 returns, the list reloads from the database,
 * so scores saved by the test appear. The drawer switch writes LOCK_SCREEN, the same key that
 * App's screen-off receiver checks through AppPreferences.
 */
package minh095.vocabulary.toeicpractice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.Switch;

import minh095.vocabulary.toeicpractice.R;
import minh095.vocabulary.toeicpractice.adapter.LessonAdapter;
import minh095.vocabulary.toeicpractice.model.pojo.LessonDao;
import minh095.vocabulary.toeicpractice.util.AppPreferences;

/**
 * The launcher screen: one card per lesson, and a drawer whose switch enables the lock-screen quiz.
 * Started with open_drawer true, it opens with the drawer shown.
 */
public class LessonActivity extends AppCompatActivity {

    LessonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson);
        setSupportActionBar(findViewById(R.id.toolbar));

        RecyclerView lessonRecycler = findViewById(R.id.rcvLesson);
        lessonRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter field outlives onCreate because onActivityResult hands it a fresh lesson
        // list.
        adapter = new LessonAdapter(this, LessonDao.getAllLessons());
        lessonRecycler.setAdapter(adapter);

        Switch lockScreenSwitch = findViewById(R.id.switchLockScreen);
        // The stored value is set before the listener is attached, so showing it never triggers a
        // write back to preferences.
        lockScreenSwitch.setChecked(AppPreferences.isLockScreenEnabled(this));
        lockScreenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Writes the key that AppPreferences.isLockScreenEnabled reads, with the same
                // default of false. apply() updates the in-memory preferences at once, so the next
                // screen-off already sees the change.
                AppPreferences.getPreferences(LessonActivity.this).edit().putBoolean("LOCK_SCREEN", checked).apply();
            }
        });
        // The lock-screen quiz's disable flow sends this extra, so the user lands on the switch.
        if (getIntent().getBooleanExtra("open_drawer", false))
            ((DrawerLayout) findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 triggers a reload, and that is the code the lesson cards use to
        // start a test, as PracticeTestTest checks. Other codes leave the list as it is.
        super.onActivityResult(requestCode, resultCode, data);
        // Back from a test: its score may have been saved when it paused.
        if (requestCode == 100)
            adapter.replaceLessons(LessonDao.getAllLessons());
    }
}
