package ai.zile.app.login.bean;

/**
 * One country or area of the raw resource {@code area}: its Chinese name, the name's pinyin and
 * pinyin initials (searched by AreaSearchFilter) and its calling code without "+".
 */
public class AreaInfo {
    private String chinese;
    private String pinyin;
    private String pinyinFirstChars;
    private String code;

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyinFirstChars() {
        return pinyinFirstChars;
    }

    public void setPinyinFirstChars(String pinyinFirstChars) {
        this.pinyinFirstChars = pinyinFirstChars;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return chinese + " +" + code;
    }
}
