/*
 * Orders File objects newest first by last-modified time, and equal times compare as 0. A non-File
 * argument throws ClassCastException, and the SavedImages argument is ignored.
 */
package app.editor.ui;

import java.io.File;
import java.util.Comparator;

import photoframe.photo.art.frame.editor.SavedImages;

public class FileDateComparator implements Comparator<Object> {
	@SuppressWarnings("unused")
	public FileDateComparator(SavedImages savedImages) {
		super();
	}
	@Override
	public int compare(Object o1, Object o2) {
		if (((File) o1).lastModified() > ((File) o2).lastModified()) {
			return -1;
		} else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
			return 1;
		} else {
			return 0;
		}
	}
}
