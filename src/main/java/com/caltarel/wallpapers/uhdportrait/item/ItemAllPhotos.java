/*
 * Holds only the fields that describe a category: its id, name, folder, image, image address and
 * order number. Each field has a plain getter and setter that copy the value with no checks.
 * Unlike ItemCategory and ItemLatest it has no fields for a single image, and any field left unset
 * defaults to 0 or null.
 */
package com.caltarel.wallpapers.uhdportrait.item;

public class ItemAllPhotos {

    private int CategoryId ;
    private String CategoryName ;
    private String CategoryFolder;
    private String CategoryImage;
    /**
     * The only address field among the three item classes; ItemCategory and ItemLatest have
     * nothing that matches it.
     */
    private String CategoryImageAddress;
    /**
     * Stored as an int; this class never reads it to sort or compare anything.
     */
    private int CategoryOrderNum;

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

    public String getCategoryImageAddress() {
        return CategoryImageAddress;
    }

    public void setCategoryImageAddress(String categoryimageaddress) {
        this.CategoryImageAddress = categoryimageaddress;
    }

    public int getCategoryOrderNum() {
        return CategoryOrderNum;
    }

    public void setCategoryOrderNum(int categoryordernum) {
        this.CategoryOrderNum = categoryordernum;
    }
}
