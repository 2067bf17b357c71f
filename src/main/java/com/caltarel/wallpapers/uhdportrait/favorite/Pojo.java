/*
 * Carries one favourite between DatabaseHandler and its callers. Its fields match the FavoriteList
 * columns one for one, including the id that SQLite assigns, and each field has a plain getter and
 * setter with no checks. The readers fill every field through the setters. The two shorter
 * constructors set only one or two fields, and every field left unset keeps Java's default of 0 or
 * null.
 */
package com.caltarel.wallpapers.uhdportrait.favorite;

public class Pojo {

    /**
     * The table's primary key; AddtoFavorite never writes it, so it only has a value on objects
     * built by getAllData or getFavRow.
     */
    private int id;
    private int ImageId ;
    private String ImageUrl;
    /**
     * DatabaseHandler matches favourites on this field, both when looking them up in getFavRow and
     * when deleting them in RemoveFav.
     */
    private String ImageAddress;
    private String ImageThumb;
    private String ImageThumbAddress;
    private int ImageOrderNum;
    /**
     * Held as an int and read back with Integer.parseInt, so a stored value outside the int range
     * throws when the row is read.
     */
    private int ImageUploadedAt;
    private int CategoryId;
    private String CategoryName ;
    private String CategoryFolder;
    private String CategoryImage;
    private String CategoryImageAddress;
    private int CategoryOrderNum;

    public Pojo() {
    }

    /**
     * Sets only CategoryName and ImageUrl; ImageAddress stays null, and so do the other fields
     * that hold text.
     */
    public Pojo(String categoryname, String imageurl) {
        this.CategoryName = categoryname;
        this.ImageUrl = imageurl;
    }

    /**
     * Sets only ImageAddress, the one field RemoveFav reads from its argument.
     */
    public Pojo(String imageaddress) {
        this.ImageAddress = imageaddress;
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getImageAddress() {
        return ImageAddress;
    }

    public void setImageAddress(String imageaddress) {
        this.ImageAddress = imageaddress;
    }

    public String getImageThumb() {
        return ImageThumb;
    }

    public void setImageThumb(String imagethumb) {
        this.ImageThumb = imagethumb;
    }

    public String getImageThumbAddress() {
        return ImageThumbAddress;
    }

    public void setImageThumbAddress(String imagethumbaddress) {
        this.ImageThumbAddress = imagethumbaddress;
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
