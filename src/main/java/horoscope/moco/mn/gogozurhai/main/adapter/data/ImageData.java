/*
 * Plain holder for an id, an mImageRes value and a description, stored unchecked in public mutable
 * fields.
 */
package horoscope.moco.mn.gogozurhai.main.adapter.data;

public class ImageData {
    public int mId;
    public int mImageRes;
    public String mDesc;

    public ImageData(int id, int imageRes, String desc) {
        this.mId = id;
        this.mImageRes = imageRes;
        this.mDesc = desc;
    }
}
