/*
 * Keys for intent extras and SharedPreferences used by the image-picking code, plus the maximum
 * number of images.
 */
package com.dorromex.singlegroup.ui.multiimage.addpic;

public class CustomConstants {
	
	/**
	 * Used as the name of the private SharedPreferences file where NoAddImagePublishAdapter stores
	 * the list of temporary images.
	 */
	public static final String APPLICATION_NAME = "myApp";
	/** 当前图片的序号 */
	public static final String EXTRA_CURRENT_IMG_POSITION = "current_img_position";
	/** 需要传入的图片地址集合 */
	public static final String EXTRA_IMAGE_LIST = "image_list";
	public static final String EXTRA_CAN_ADD_IMAGE_SIZE = "can_add_image_size";

	public static final String EXTRA_BUCKET_NAME = "buck_name";
	/** 缓存临时图片列表的键 */
	public static final String PREF_TEMP_IMAGES = "pref_temp_images";
	/**
	 * This field is not final, so code can change the limit of 6 while the app runs.
	 */
	public static int MAX_IMAGE_SIZE = 6;
}
