/*
 * Holds one answer option's text together with a flag that tells whether this option is the
 * correct one.
 */
package minh095.vocabulary.toeicpractice.model.pojo;

public class AnswerChoice {

    public AnswerChoice(String text, boolean correct){
        this.text = text;
        this.correct = correct;
    }

    private String text;
    private boolean correct;


    public String getText() {
        return text;
    }

    public boolean isCorrect() {
        return correct;
    }
}
