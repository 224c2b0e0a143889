/*
 * Plain data holder for one local image group: its name, count, list of images and a selection
 * flag.
 */
package com.dorromex.singlegroup.ui.multiimage.addpic;

import java.util.List;

/**
 * 本地图片总体对象
 */
public class ImageBucket {
	public int count = 0;
	public boolean selected = false;//是否被选中
	public String bucketName;
	public List<ImageItem> imageList;
	
}
