/*
 * Looks up the translated text stored for an English text and a language, binding both as ?
 * arguments, and returns null when no Translate row matches.
 */
package minh095.vocabulary.toeicpractice.model.pojo;

import com.activeandroid.query.Select;

public class TranslationDao {

    public static String getTranslation(String textEn, String lang){
        String textTranslate = null;

        Translate t = new Select()
                .from(Translate.class)
                .where("lang = ? AND text_en = ?", lang, textEn)
                .executeSingle();

        if(t != null) textTranslate = t.getTextTranslate();

        return textTranslate;
    }
}
