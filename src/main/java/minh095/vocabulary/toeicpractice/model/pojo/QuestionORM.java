/*
 * ActiveAndroid maps each annotated field to a column of the Question table, and Model supplies
 * saving and identity. Rows are read through QuestionDao.getQuestionsByTest, and they are only
 * read here, since there are no setters. The practice and lock-screen tests find the right button
 * by exact string equality with getCorrectAnswer, so correct_answer must match one of the four
 * answer strings character for character.
 */
package minh095.vocabulary.toeicpractice.model.pojo;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * One question of a practice test: a sentence with a blank, four answers and the correct one.
 */
@Table(name = "Question")
public class QuestionORM extends Model {

    /**
     * Groups questions into tests. The tests look questions up under numbers 1 to 3.
     */
    @Column(name = "test_number")
    private int testNumber;

    @Column(name = "question")
    private String question;

    @Column(name = "answer_one")
    private String answerOne;

    @Column(name = "answer_two")
    private String answerTwo;

    @Column(name = "answer_three")
    private String answerThree;

    @Column(name = "answer_four")
    private String answerFour;

    @Column(name = "correct_answer")
    private String correctAnswer;

    public String getQuestion() {
        return question;
    }

    public String getAnswerOne() {
        return answerOne;
    }

    public String getAnswerTwo() {
        return answerTwo;
    }

    public String getAnswerThree() {
        return answerThree;
    }

    public String getAnswerFour() {
        return answerFour;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }
}
