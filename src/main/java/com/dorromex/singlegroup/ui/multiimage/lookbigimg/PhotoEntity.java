package com.dorromex.singlegroup.ui.multiimage.lookbigimg;

import java.io.Serializable;

/**
 * One picture for LookBigImgActivity: a URL, or a local file when bendi is 1.
 */
public class PhotoEntity implements Serializable {

    private String id;
    private String img_url;
    public int bendi;

    public void setId(String id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
