/*
 * Reads Lesson rows through ActiveAndroid's Select builder, returning either every row or the
 * single row whose lesson_number equals the argument.
 */
package minh095.vocabulary.toeicpractice.model.pojo;

import com.activeandroid.query.Select;

import java.util.List;

public class LessonDao {

    public static List<Lesson> getAllLessons(){
        return new Select().from(Lesson.class).execute();
    }

    public static Lesson getLessonByNumber(int lessonNumber){
        return new Select().from(Lesson.class).where("lesson_number = " + lessonNumber ).executeSingle();
    }
}
