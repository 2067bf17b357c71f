/*
 * Pairs the fields of one image with the fields of its category, each behind a plain getter and
 * setter with no checks. It has the same ten fields as ItemLatest, declared in a different order.
 * It lacks the three address fields that Pojo and the favourites table hold: ImageAddress,
 * ImageThumbAddress and CategoryImageAddress. So those values cannot be carried in this class.
 */
package com.caltarel.wallpapers.uhdportrait.item;

public class ItemCategory {

    /**
     * Set only through setImageId; left alone it stays 0.
     */
    private int ImageId ;
    private String ImageUrl ;
    private String ImageThumb;
    private int ImageOrderNum;
    /**
     * An int, the same type Pojo uses for the matching favourites column.
     */
    private int ImageUploadedAt;
    /**
     * Duplicates the category identity for each image rather than holding a reference to a
     * category object.
     */
    private int CategoryId ;
    private String CategoryName ;
    private String CategoryFolder;
    private String CategoryImage;
    private int CategoryOrderNum;

    public int getImageId() {
        return ImageId;
    }

    public void setImageId(int imageid) {
        this.ImageId = imageid;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageurl) {
        this.ImageUrl = imageurl;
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
