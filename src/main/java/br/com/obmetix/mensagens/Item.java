package br.com.obmetix.mensagens;

import android.graphics.Bitmap;

/** One cell of the apps grid: an icon and its label. */
public class Item {
	Bitmap image;
	String title;

	public Item(Bitmap image, String title) {
		this.image = image;
		this.title = title;
	}
}
