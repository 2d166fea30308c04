package minh095.vocabulary.toeicpractice.model.pojo;

import com.activeandroid.query.Select;

import java.util.List;
import java.util.Random;

public class QuestionDao {

    public static List<QuestionORM> getQuestionsByTest(int testNumber){
        return  new Select()
                .from(QuestionORM.class)
                .where("test_number = \"" + testNumber +"\"")
                .execute();
    }

    public static QuestionORM getRandomQuestion(){
        // Ids run from 1 to the number of questions, so the pick is always an existing row.
        int random = new Random().nextInt(new Select().from(QuestionORM.class).count()) + 1;
        return  new Select()
                .from(QuestionORM.class)
                .where("Id = \"" + random +"\"")
                .executeSingle();
    }

}
