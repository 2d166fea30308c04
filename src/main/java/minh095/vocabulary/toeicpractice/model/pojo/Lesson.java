/*
 * Maps one row of the ActiveAndroid table Lesson, storing a lesson's number, its score and a
 * learn_at text. The shown accessors only allow the score to be changed; the number and learn_at
 * are read-only here.
 */
package minh095.vocabulary.toeicpractice.model.pojo;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Lesson")
public class Lesson extends Model {

    @Column(name = "lesson_number")
    private int lessonNumber;

    @Column(name = "score")
    private int score;

    @Column(name = "learn_at")
    private String learnAt;

    public int getLessonNumber() {
        return lessonNumber;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getLearnAt() {
        return learnAt;
    }
}
