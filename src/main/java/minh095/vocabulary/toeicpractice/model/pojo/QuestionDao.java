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
        // nextInt(899) yields 0 to 898 inclusive, so only rows whose Id falls in that range can be
        // picked.
        int random = new Random().nextInt(899 - 0 ) + 0;
        return  new Select()
                .from(QuestionORM.class)
                .where("Id = \"" + random +"\"")
                .executeSingle();
    }

}
