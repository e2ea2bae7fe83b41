/*
 * A mutable holder for one category or tag row: a numeric id, a display name, a tag string and an
 * optional bitmap. TagRepository builds it with placeholder values and then fills fields from a
 * cursor. The adapters read the name, image and id, and the image may stay null.
 */
package branotra.autoliker.com.autoliker;

import android.graphics.Bitmap;

public class TagItem {

    private int id;
    private String name;
    private String tags;
    private Bitmap image;

    public TagItem(int id, String name, String tags, Bitmap image) {
        this.id = id;
        this.name = name;
        this.tags = tags;
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }
}
