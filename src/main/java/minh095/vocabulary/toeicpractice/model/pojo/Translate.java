/*
 * Maps one row of the ActiveAndroid table Translate, pairing an English text and a language value
 * with the translated text. TranslationDao finds a row by the first two columns and returns the
 * third.
 */
package minh095.vocabulary.toeicpractice.model.pojo;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Translate")
public class Translate extends Model {

    @Column(name = "lang")
    private String lang;

    @Column(name = "text_en")
    private String textEn;

    @Column(name = "text_translate")
    private String textTranslate;

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setTextEn(String textEn) {
        this.textEn = textEn;
    }

    public String getTextTranslate() {
        return textTranslate;
    }

    public void setTextTranslate(String textTranslate) {
        this.textTranslate = textTranslate;
    }
}
