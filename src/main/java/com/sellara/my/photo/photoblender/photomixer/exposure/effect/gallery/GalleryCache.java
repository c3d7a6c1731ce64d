/*
 * Holds two shared, static, untyped lists of image paths, which the gallery's loadGallery refills.
 */
package com.sellara.my.photo.photoblender.photomixer.exposure.effect.gallery;

import java.util.ArrayList;

public class GalleryCache {
	public static ArrayList thumbPaths;
	public static ArrayList filePaths;
}
