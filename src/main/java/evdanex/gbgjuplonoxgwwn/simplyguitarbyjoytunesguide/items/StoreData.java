/*
 * Holds one store entry as four public strings (subject name, link, type and image), which callers
 * can read directly or through getters and setters that do no checking.
 */
package evdanex.gbgjuplonoxgwwn.simplyguitarbyjoytunesguide.items;

public class StoreData {

    public String SubjectName, Link, Type;
    public String Image;

    /**
     * Leaves all four fields null until they are set.
     */
    public StoreData() {
    }

    /**
     * Stores the arguments as given, with no null or empty checks.
     */
    public StoreData(String SubjectName, String Link, String Type, String Image) {
        this.SubjectName = SubjectName;
        this.Link = Link;
        this.Type = Type;
        this.Image = Image;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String SubjectName) {
        this.SubjectName = SubjectName;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String Link) {
        this.Link = Link;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

}
