/*
 * Plain holder for one guide entry. HomeResponseHandler fills its fields from the JSON keys of the
 * same names.
 */
package app.guide;

public class GuideItem {
    public int id;
    public String title;
    public String body;
    public String image;
    public String type;
    public String link;

    public GuideItem(int id, String title, String body, String image, String type, String link) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.image = image;
        this.type = type;
        this.link = link;
    }
}
