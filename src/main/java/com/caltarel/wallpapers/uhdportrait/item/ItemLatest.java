/*
 * Pairs the fields of one image with the fields of its category, each behind a plain getter and
 * setter with no validation. Its ten fields and their types match ItemCategory exactly, and only
 * the declaration order differs. Like ItemCategory it lacks the three address fields that Pojo
 * stores. Any field left unset keeps the default of 0 or null.
 */
package com.caltarel.wallpapers.uhdportrait.item;

public class ItemLatest {

    /**
     * Declared ahead of ImageId, the reverse of ItemCategory; declaration order has no effect on
     * how the class behaves.
     */
    private String ImageUrl ;
    private int ImageId ;
    private String ImageThumb;
    private int ImageOrderNum;
    /**
     * An int, matching the type of the same field in Pojo and ItemCategory.
     */
    private int ImageUploadedAt;
    /**
     * Repeats the category identity in every image entry; two entries from one category each hold
     * their own copy.
     */
    private int CategoryId ;
    private String CategoryName ;
    private String CategoryFolder;
    private String CategoryImage;
    private int CategoryOrderNum;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageurl) {
        this.ImageUrl = imageurl;
    }

    public int getImageId() {
        return ImageId;
    }

    public void setImageId(int imageid) {
        this.ImageId = imageid;
    }

    public String getImageThumb() {
        return ImageThumb;
    }

    public void setImageThumb(String imagethumb) {
        this.ImageThumb = imagethumb;
    }

    public int getImageOrderNum() {
        return ImageOrderNum;
    }

    public void setImageOrderNum(int imageordernum) {
        this.ImageOrderNum = imageordernum;
    }

    public int getImageUploadedAt() {
        return ImageUploadedAt;
    }

    public void setImageUploadedAt(int imageuploadedat) {
        this.ImageUploadedAt = imageuploadedat;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int categoryid) {
        this.CategoryId = categoryid;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryname) {
        this.CategoryName = categoryname;
    }

    public String getCategoryFolder() {
        return CategoryFolder;
    }

    public void setCategoryFolder(String categoryfolder) {
        this.CategoryFolder = categoryfolder;
    }

    public String getCategoryImage() {
        return CategoryImage;
    }

    public void setCategoryImage(String categoryimage) {
        this.CategoryImage = categoryimage;
    }

    public int getCategoryOrderNum() {
        return CategoryOrderNum;
    }

    public void setCategoryOrderNum(int categoryordernum) {
        this.CategoryOrderNum = categoryordernum;
    }
}
